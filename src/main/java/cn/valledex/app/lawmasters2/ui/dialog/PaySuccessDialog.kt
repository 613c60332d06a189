/*
 * Single-button payment-success dialog. Tapping confirm calls the optional callback set through
 * setListener, then dismisses with dismissAllowingStateLoss, so a click after state saving does
 * not throw.
 */
package cn.valledex.app.lawmasters2.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.DialogPaySuccessBinding
import com.melmezo.core.base.BaseBindingCenterDialogFragment
import com.melmezo.core.listener.DialogAction

class PaySuccessDialog: BaseBindingCenterDialogFragment() {

    private lateinit var binding: DialogPaySuccessBinding

    /**
     * Null until setListener runs, and not restored if the system recreates the fragment; in that
     * case confirm only closes the dialog.
     */
    private var confirmListener: DialogAction.ActionListener? = null

    fun setListener(confirmListener: DialogAction.ActionListener) {
        this.confirmListener = confirmListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_pay_success, container, false)
        return binding.root
    }

    override fun initView() {

    }

    override fun initListener() {
        binding.tvConfirm.setOnClickListener {
            confirmListener?.onClick()
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {

    }
}

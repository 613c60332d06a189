/*
 * Payment-failure dialog with cancel and confirm buttons, each calling its own optional callback
 * and then closing the dialog. setListener must supply both callbacks at once. They live in
 * ordinary fields, so they are lost when the system recreates the fragment, leaving buttons that
 * only dismiss.
 */
package cn.valledex.app.lawmasters2.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.DialogPayFailedBinding
import com.melmezo.core.base.BaseBindingCenterDialogFragment
import com.melmezo.core.listener.DialogAction

class PayFailedDialog: BaseBindingCenterDialogFragment() {

    private lateinit var binding: DialogPayFailedBinding

    private var confirmListener: DialogAction.ActionListener? = null
    private var cancelListener: DialogAction.ActionListener? = null

    /**
     * Parameter order is cancel then confirm; swapping the arguments swaps which button triggers
     * which action.
     */
    fun setListener(cancelListener: DialogAction.ActionListener, confirmListener: DialogAction.ActionListener) {
        this.cancelListener = cancelListener
        this.confirmListener = confirmListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_pay_failed, container, false)
        return binding.root
    }

    override fun initView() {

    }

    override fun initListener() {
        binding.tvCancel.setOnClickListener {
            cancelListener?.onClick()
            // The callback runs while the dialog is still showing, and the state-loss variant
            // keeps a late click from throwing.
            dismissAllowingStateLoss()
        }
        binding.tvConfirm.setOnClickListener {
            confirmListener?.onClick()
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {

    }
}

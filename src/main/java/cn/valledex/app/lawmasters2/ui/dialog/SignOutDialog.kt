/*
 * Sign-out confirmation dialog. The negative button only dismisses, while the positive button runs
 * the callback from setListener and then dismisses. Its width hook returns 0.9f, compared with
 * 0.85f in LawStoryDialog.
 */
package cn.valledex.app.lawmasters2.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.DialogSignOutBinding
import com.melmezo.core.base.BaseBindingCenterDialogFragment
import com.melmezo.core.listener.DialogAction

class SignOutDialog : BaseBindingCenterDialogFragment() {

    private lateinit var binding: DialogSignOutBinding

    /**
     * Plain field, so it is null after system recreation, and the positive button then only closes
     * the dialog.
     */
    private var listener: DialogAction.ActionListener? = null

    fun setListener(listener: DialogAction.ActionListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_sign_out, container, false)
        return binding.root
    }

    override fun initView() {

    }

    override fun initListener() {
        // Cancelling never reaches the listener; only the positive button calls it.
        binding.tvNegative.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.tvPositive.setOnClickListener {
            listener?.onClick()
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {

    }

    override fun initDialogWidth(): Float {
        return 0.9f
    }
}

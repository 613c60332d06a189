/*
 * Lawyer profile screen whose content comes only from its layout binding. It shifts the back
 * button below the status bar and wires it to close the screen; initData does nothing.
 */
package cn.valledex.app.lawmasters2.ui.activity

import cn.valledex.app.lawmasters2.databinding.ActivityLawyerDetailBinding
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate

class LawyerDetailActivity : BaseBindingActivity() {
    private val binding: ActivityLawyerDetailBinding by ActivityDataBindingDelegate(
        ActivityLawyerDetailBinding::class.java,
        this
    )

    override fun initListener() {

        binding.ivBack.setOnClickListener {
            finish()
        }
    }


    override fun initView() {
        CommonUtils.addMarginStatusBar(binding.ivBack, this)

    }

    override fun initData() {

    }
}

/*
 * Shows the profile screen; it only sets the toolbar title, with nothing loaded and no listeners
 * registered.
 */
package cn.valledex.app.lawmasters2.ui.activity

import cn.valledex.app.lawmasters2.databinding.ActivityUserInfoBinding
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate

class UserInfoActivity:BaseBindingActivity() {
    private val binding : ActivityUserInfoBinding by ActivityDataBindingDelegate(
        ActivityUserInfoBinding::class.java,this)
    override fun initView() {
        binding.toolBar.tvTitle.text = "个人资料"
    }

    override fun initData() {

    }

    override fun initListener() {

    }
}

/*
 * Entry screen for the law quiz. It shows a background image and links to the rules page. Start
 * records an analytics event, opens the quiz screen and closes this one, so back from the quiz
 * skips it.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Intent
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityLawTestWelcomeBinding
import cn.valledex.app.lawmasters2.util.umEvent
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate

class LawTestWelcomeActivity : BaseBindingActivity() {
    private val binding: ActivityLawTestWelcomeBinding by ActivityDataBindingDelegate(
        ActivityLawTestWelcomeBinding::class.java,
        this
    )

    override fun initListener() {
        binding.tvActivityRule.setOnClickListener {
            WebViewActivity.start(this, WebViewActivity.LAW_TEST_RULE)
        }
        binding.ivBack.setOnClickListener { finish() }

        binding.tvStart.setOnClickListener {
            umEvent("A10StartAnsweringButton")
            startActivity(Intent(this, LawTestActivity::class.java))
            finish()
        }
    }

    override fun initData() {
        // Because the screen draws full-screen, flTop is pushed below the status bar.
        CommonUtils.addMarginStatusBar(binding.flTop, this)

    }

    override fun initView() {
        GlideUtils.load(this, R.drawable.law_test_welcome_bg, binding.ivBg)
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}

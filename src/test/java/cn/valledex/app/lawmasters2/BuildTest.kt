/*
 * Checks that the activity rule screen's data binding fills its title and rule text, and that the
 * title bar's back view finishes the activity. The binding is read from the first child of the
 * content view, which is the root passed to setContentView.
 */
package cn.valledex.app.lawmasters2

import cn.valledex.app.lawmasters2.databinding.ActivityRuleBinding
import cn.valledex.app.lawmasters2.ui.activity.ActivityRuleActivity
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BuildTest : AppTest() {

    @Test
    fun ruleScreenBindsItsTextAndTitleBarAndBackFinishes() {
        val driver = open(ActivityRuleActivity::class.java)
        val activity = driver.current()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        val binding = DataBindingUtil.getBinding<ActivityRuleBinding>(content)!!
        assertEquals("活动规则", binding.toolBar.tvTitle.text.toString())
        assertTrue(binding.tvContent.text.startsWith("1、"))
        assertTrue("the last rule is whole", binding.tvContent.text.endsWith("。"))
        binding.toolBar.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }
}

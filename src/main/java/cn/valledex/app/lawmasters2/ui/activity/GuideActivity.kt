/*
 * Shows a horizontal pager of three guide images with a confirm button. The button moves to the
 * next page, or on the last page leaves for MainActivity. A page-change callback keeps the button
 * label and the three indicator views in step with the current page, and logs an event for each
 * page. Leaving also stores first_open as false.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Intent
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityGuideBinding
import cn.valledex.app.lawmasters2.util.umEvent
import com.melmezo.core.base.CommBaseAdapter
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.SPStaticUtils
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate

class GuideActivity : BaseBindingActivity() {

    private val binding by ActivityDataBindingDelegate(ActivityGuideBinding::class.java, this)

    override fun initListener() {
        binding.tvConfirm.setOnClickListener {
            // This is the last-page test. With three drawables itemCount is 3, so only index 2
            // leaves the activity. With no adapter the target is -1, so a tap just advances.
            if (binding.viewPager.currentItem == (binding.viewPager.adapter?.itemCount ?: 0) - 1) {
                umEvent("SlidePic3into")
                finish()
                // finish() only schedules teardown, so this write and the startActivity call still
                // run.
                SPStaticUtils.put("first_open", false)
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
            }
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // All indicators are cleared first so exactly one stays selected. A position above
                // 2 would leave none selected and the label unchanged.
                unSelectAll()
                when (position) {
                    0 -> {
                        umEvent("SlidePic1")
                        binding.tvConfirm.text = "下一步"
                        binding.view1.isSelected=true
                    }
                    1 -> {
                        umEvent("SlidePic2")
                        binding.tvConfirm.text = "下一步"
                        binding.view2.isSelected=true
                    }
                    2 -> {
                        umEvent("SlidePic3")
                        binding.tvConfirm.text = "进入"
                        binding.view3.isSelected=true
                    }
                }
            }
        })
    }

    private fun unSelectAll(){
        binding.view1.isSelected=false
        binding.view2.isSelected=false
        binding.view3.isSelected=false
    }

    override fun initView() {

    }

    override fun statusBarDarkFont(): Boolean? {
        return false
    }

    override fun initData() {
        val listData = arrayListOf(R.drawable.guide_bg1,
            R.drawable.guide_bg2,
            R.drawable.guide_bg3)
        val adapter = CommBaseAdapter(R.layout.adapter_guide_item, { helper, item ->
            GlideUtils.load(this@GuideActivity, item, helper.getView<ImageView>(R.id.imageView))
        },listData)
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.adapter = adapter
        // The first indicator is marked here so it shows even before any page-change callback
        // arrives.
        binding.view1.isSelected=true
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}

/*
 * Top-level fragment with two child pages that share frameLayout2 and are switched by hiding one
 * and showing the other. The article page is created with the fragment and added in initData, and
 * the follow page is created on the first tap of its tab. selectTab only recolours the two labels
 * and moves the indicator; the click handlers do the switching.
 */
package cn.valledex.app.lawmasters2.ui.fragment

import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.FragmentLawKonwledgeBinding
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.FragmentUtils
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.databinding.FragmentBindingDelegate
import com.melmezo.core.utils.invisible
import com.melmezo.core.utils.visible

/**
 * 法律百科 tab: lawyer articles (RecommendLawFragment, whose header holds the encyclopedia, ask and
 * course links) and recommended lawyers (FollowFragment), switched by the two tabs on top.
 */
class LawKnowledgeFragment : BaseTabFragment(R.layout.fragment_law_konwledge) {
    private val binding by FragmentBindingDelegate(FragmentLawKonwledgeBinding::class.java, this)

    /**
     * Created with the fragment, so the recommend tab always has a page to show.
     */
    private val recommendLawFragment = RecommendLawFragment()

    /**
     * Created on the first tap of its tab.
     */
    private var followFragment: FollowFragment? = null

    override fun initData() {
        // The ask-a-lawyer entry checks login through this tab fragment.
        recommendLawFragment.setFragment(this)
        // Both child pages are added to this same container; later switches only hide and show
        // them and never replace them.
        FragmentUtils.add(childFragmentManager, recommendLawFragment, R.id.frameLayout2)
    }

    override fun initView() {
        CommonUtils.addMarginStatusBar(binding.llTop, this)
        // The recommend tab starts highlighted, matching the page added in initData.
        selectTab(true)
    }

    override fun initListener() {
        binding.llRecommend.setOnClickListener {
            selectTab(true)
            // followFragment is null until the follow tab is first tapped, so there may be nothing
            // to hide.
            followFragment?.let { FragmentUtils.hide(it) }
            FragmentUtils.show(recommendLawFragment)
        }
        binding.llFollow.setOnClickListener {
            selectTab(false)
            FragmentUtils.hide(recommendLawFragment)
            // The first tap adds the page and later taps only show it again, so its state is kept
            // between switches.
            if (followFragment == null) {
                followFragment = FollowFragment()
                FragmentUtils.add(childFragmentManager, followFragment!!, R.id.frameLayout2)
            } else {
                FragmentUtils.show(followFragment!!)
            }
        }
    }

    private fun selectTab(recommend: Boolean) {
        binding.tvRecommend.setTextColor(colorInt(if (recommend) R.color.main_text_color else R.color.second_text_color))
        binding.tvFollow.setTextColor(colorInt(if (recommend) R.color.second_text_color else R.color.main_text_color))
        // invisible keeps the hidden indicator's space in the layout, so the tabs do not move when
        // switching.
        if (recommend) {
            binding.tabView1.visible()
            binding.tabView2.invisible()
        } else {
            binding.tabView1.invisible()
            binding.tabView2.visible()
        }
    }
}

/*
 * Shows the signed-in user's profile page: a header with avatar and name, plus follower and
 * like/collect counts for lawyer accounts, and a tab strip that switches between news lists.
 * initData puts an otherwise empty RecyclerView into the container and adds the inflated profile
 * layout as its header. getInfo then fetches the user detail, fills the header, builds the tabs
 * and adds the liked-news fragment. Like and collect live-data events fetch the detail again but
 * only relabel tab 0 or 1. Tab fragments are created on first selection and afterwards only hidden
 * and shown inside flFragment; the nested list fragment pages one lawyer's news.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityUserDetailBinding
import cn.valledex.app.lawmasters2.databinding.MineInfoLayoutBinding
import cn.valledex.app.lawmasters2.livedata.CollectNewsLiveData
import cn.valledex.app.lawmasters2.livedata.LikeNewsLiveData
import cn.valledex.app.lawmasters2.livedata.ViewNewsLiveData
import cn.valledex.app.lawmasters2.model.LawKnowledge
import cn.valledex.app.lawmasters2.model.LawNewsResponse
import cn.valledex.app.lawmasters2.model.UserDetailInfo
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.MyApplication
import cn.valledex.app.lawmasters2.util.request
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.melmezo.core.UserInfoLiveData
import com.melmezo.core.base.BaseListFragment
import com.melmezo.core.base.adapter.BaseAdapter
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.SpanUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.addText
import com.melmezo.core.utils.argOrDefault
import com.melmezo.core.utils.dp2Px
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.logD
import com.melmezo.core.utils.setup
import com.melmezo.core.utils.linear
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.visible
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

class MineDetailInfoActivity: BaseBindingActivity() {
    private val binding: ActivityUserDetailBinding by ActivityDataBindingDelegate(ActivityUserDetailBinding::class.java, this)
    /**
     * Assigned only in initData, so any read before initData has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headBinding: MineInfoLayoutBinding
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Reads headBinding, so this listener can only be wired after initData has inflated the
        // header.
        headBinding.tvEdit.setOnClickListener {
            startActivity(Intent(this, EditUserInfoActivity::class.java))
        }
    }

    override fun initData() {
        // Captured from the setup receiver so the header view can be added after the block
        // returns.
        var mAdapter : BaseAdapter<String>?=null
        val rv = RecyclerView(this)
        rv.linear().setup<String>(R.layout.adapter_follow_item) {
            mAdapter = this
            onBind { holder, item ->

            }
        }
        binding.flContainer.addView(rv)
        // rv.parent is flContainer only because of the addView just above; swapping the two lines
        // would cast null and fail. attachToRoot is false because the adapter, not the container,
        // takes the header.
        headBinding = MineInfoLayoutBinding.inflate(LayoutInflater.from(this), rv.parent as ViewGroup, false)
        mAdapter?.addHeaderView(headBinding.root)
        // The retry action on the loading view runs the same fetch as the first load.
        binding.loadingView.setListener {
            getInfo()
        }
        getInfo()
        // Keeps name and avatar in step with every value this live data emits, separately from the
        // getInfo fetch.
        UserInfoLiveData.get().observe(this) {
            headBinding.tvName.text = it.name
            GlideUtils.load(this, it.image, headBinding.ivAvatar)
        }
        LikeNewsLiveData.get().observeInActivity(this) {
            // Fetches the whole detail again to read only loveNumber. getTabAt(0)!! and the
            // TextView cast both rely on getInfo having already built the tabs with custom views.
            // Example: loveNumber 3 gives "点赞·3", and 0 gives plain "点赞".
            request(Api.getUserDetailInfo(UserDataManager.getInstance().userInfo.id.toLong()))
                .compose(RxUtils.rxTranslate2Bean(UserDetailInfo::class.java))
                .transform(this)
                .subscribeTo {
                    val text = if (it.loveNumber > 0) "点赞·${it.loveNumber}" else "点赞"
                    headBinding.tabLayout.getTabAt(0)!!.customView
                        .apply {
                            (this as TextView).text = text
                        }
                }
        }
        CollectNewsLiveData.get().observeInActivity(this) {
            // Same pattern as the like observer, relabelling tab 1 from collectNumber. Example: 5
            // gives "收藏·5".
            request(Api.getUserDetailInfo(UserDataManager.getInstance().userInfo.id.toLong()))
                .compose(RxUtils.rxTranslate2Bean(UserDetailInfo::class.java))
                .transform(this)
                .subscribeTo {
                    val text = if (it.collectNumber > 0) "收藏·${it.collectNumber}" else "收藏"
                    headBinding.tabLayout.getTabAt(1)!!.customView
                        .apply {
                            (this as TextView).text = text
                        }
                }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun getInfo() {
        // When logged out, the method returns without calling showLoading or showError, so the
        // loading view keeps its current state.
        if (!UserDataManager.getInstance().isLogin()){
            return
        }
        request(Api.getUserDetailInfo(UserDataManager.getInstance().userInfo.id.toLong()))
            .compose(RxUtils.rxTranslate2Bean(UserDetailInfo::class.java))
            .transform(this)
            .subscribeTo(
                onError = {
                    binding.loadingView.showError(it.message ?: "")
                },
                onSubscribe = {
                    binding.loadingView.showLoading()
                }
            ) {
                    binding.loadingView.hideLoading()
                    // Only lawyer accounts show the count line. Example: fanNumber 12 and
                    // loveAndCollectNumber 30 give "12 粉丝    30 获赞与收藏", with the numbers bold at
                    // size 15 and the labels at size 13.
                    if (it.isLawyer == 1) {
                        headBinding.tvNum.visible()
                        SpanUtils.with(headBinding.tvNum)
                            .addText("${it.fanNumber}",15,R.color.main_text_color)
                            .setBold()
                            .addText(" 粉丝",13, R.color.second_text_color)
                            .addText("    ${it.loveAndCollectNumber}",15,R.color.main_text_color)
                            .setBold()
                            .addText(" 获赞与收藏",13, R.color.second_text_color)
                            .create()
                    } else {
                        headBinding.tvNum.gone()
                    }
                    // 获取用户信息,填充用户界面数据
                    headBinding.tvName.text = it.name
                    GlideUtils.load(this, it.image, headBinding.ivAvatar)

                    // 准备Tab文字信息
                    val likeFragment: MineLikeActivity.MineLikeListFragment
                    // Null until its tab is first selected; the listener creates and adds it then.
                    var collectFragment: MineCollectActivity.MineCollectListFragment? = null
                    var publishFragment : UserNewsListFragment?=null
                    // Labels go in the order like, collect, published, so list indices match the
                    // tab positions 0, 1 and 2 that the listener checks.
                    val tabTextList = mutableListOf<String>()
                    val likeNum = it.loveNumber
                    if (likeNum > 0) {
                        tabTextList.add("点赞·$likeNum")
                    } else {
                        tabTextList.add("点赞")
                    }
                    val collectNum = it.collectNumber
                    if (collectNum > 0) {
                        tabTextList.add("收藏·$collectNum")
                    } else {
                        tabTextList.add("收藏")
                    }
                    // 为律师则添加tab
                    if (it.isLawyer == 1) {
                        // Example: lawyerNewsNumber 2 gives "已发布·2". Non-lawyers never get this
                        // third tab, so position 2 cannot be selected for them.
                        val publish = it.lawyerNewsNumber
                        if (publish>0){
                            tabTextList.add("已发布·$publish")
                        }else{
                            tabTextList.add("已发布")
                        }
                    }

                    // TabLayout selects the first tab added. That happens before the selection
                    // listener is registered below, so the listener never sees this first
                    // selection.
                    for (str in tabTextList) {
                        headBinding.tabLayout.addTab(headBinding.tabLayout.newTab().setText(str))
                    }
                    // Each tab gets its own TextView so the colour selector, size and typeface can
                    // be switched per tab.
                    for (i in tabTextList.indices) {
                        val tabAt = headBinding.tabLayout.getTabAt(i)
                        val customView = TextView(this)
                        customView.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        customView.text = tabTextList[i]
                        customView.textSize = 15f
                        // The colour state list is read from the selector XML, so the text colour
                        // follows the view's selected state.
                        customView.setTextColor(
                            ColorStateList.createFromXml(
                                this.resources,
                                MyApplication.context.resources.getXml(
                                    R.color.tab_text_color_selector
                                )
                            )
                        )
                        customView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        tabAt?.customView = customView
                        tabAt?.tag = i
                        if (i == 0) {
                            // Marks the first view selected so its selector colour matches the tab
                            // TabLayout has already selected.
                            customView.isSelected = true
                        }
                    }

                    // 点赞
                    likeFragment = MineLikeActivity.MineLikeListFragment.newInstance(
                        UserDataManager.getInstance().userInfo?.id
                    )
                    // Added straight away because the listener will not fire for the initially
                    // selected tab 0.
                    addFragment(likeFragment)
                    headBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            // The cast assumes every tab carries the TextView custom view set
                            // above.
                            tab.customView.let { view ->
                                view as TextView
                                view.typeface = Typeface.DEFAULT_BOLD
                                view.textSize = 20f
                            }
                            // 隐藏全部，展示当前
                            hideFragment(likeFragment)
                            collectFragment?.also { hideFragment(it) }
                            publishFragment?.also { hideFragment(it) }
                            if (tab.position == 0) {
                                showFragment(likeFragment)
                            } else if (tab.position == 1) {
                                // On first visit the fragment is added, and an added fragment is
                                // visible. Later visits only show the existing instance.
                                if (collectFragment == null) {
                                    collectFragment =
                                        MineCollectActivity.MineCollectListFragment.newInstance(
                                            UserDataManager.getInstance().userInfo?.id
                                        )
                                    addFragment(collectFragment!!)
                                } else {
                                    collectFragment?.also {
                                        showFragment(
                                            it
                                        )
                                    }
                                }
                            } else if (tab.position==2){
                                if (publishFragment==null){
                                    publishFragment = UserNewsListFragment.newInstance(UserDataManager.getInstance().userInfo?.id)
                                    addFragment(publishFragment!!)
                                }else{
                                    publishFragment?.also {
                                        showFragment(it)
                                    }
                                }
                            }
                        }

                        // Reverts the style that onTabSelected applied: default typeface at 15sp.
                        override fun onTabUnselected(tab: TabLayout.Tab) {
                            tab.customView.let { view ->
                                view as TextView
                                view.typeface = Typeface.DEFAULT
                                view.textSize = 15f
                            }
                        }

                        override fun onTabReselected(tab: TabLayout.Tab) {

                        }
                    })
                    // Applies the selected style by hand to tab 0, because that tab became
                    // selected before the listener existed.
                    headBinding.tabLayout.getTabAt(0)!!.customView
                        .apply {
                            (this as TextView).typeface = Typeface.DEFAULT_BOLD
                            textSize = 20f
                        }
            }
    }

    /**
     * The queued commit allows state loss, so it does not throw after state is saved, but the
     * change may be missing on restore.
     */
    fun addFragment(fragment: Fragment) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(R.id.flFragment, fragment)
        ft.commitAllowingStateLoss()
    }

    fun showFragment(fragment: Fragment) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.show(fragment)
        ft.commitAllowingStateLoss()

    }

    /**
     * Commits synchronously, unlike add and show, so the following add or show runs after this
     * hide has finished.
     */
    fun hideFragment(fragment: Fragment) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.hide(fragment)
        ft.commitNowAllowingStateLoss()
    }

    override fun initView() {
        // Pushes the back button below the status bar, since the page is drawn full screen.
        CommonUtils.addMarginStatusBar(binding.ivBack, this)
        GlideUtils.load(this, R.drawable.home_top_bg, binding.ivBg)
    }

    /**
     * Paged list of one lawyer's news. BaseListFragment drives the paging, parsing and row binding
     * through the overrides below.
     */
    class UserNewsListFragment:BaseListFragment<LawKnowledge,LawNewsResponse>(){
        /**
         * Set by newInstance and falls back to the given default when unset.
         */
        private var lawyerId : String by argOrDefault("")
        override fun getServiceData(): Observable<String> {
            // Page number and size come from the base class, so each call returns the page the
            // base currently asks for.
            return request(Api.getOtherLawyerNews(lawyerId,mCurrentPage, mPageSize))
        }

        override fun getData(model: LawNewsResponse): List<LawKnowledge>? {
            // A missing list is treated as an empty page rather than null.
            return model.list?: ArrayList()
        }

        override fun onItemClick(): OnItemClickListener? {
            return OnItemClickListener { _, _, position ->
                val item = mAdapter.getItem(position)
                NewsDetailActivity.start(context, item, false)
            }
        }

        override fun getBundle(arguments: Bundle?) {
            // Tells the base class which types to parse rows and pages into.
            mClass = LawKnowledge::class.java
            mPageClass = LawNewsResponse::class.java
            // Each emitted value is a viewed news id. The first row with a matching id gets its
            // readNumber raised by one and only that row is refreshed. Example: a match at index 4
            // with readNumber 9 becomes 10, then notifyItemChanged(4) runs.
            ViewNewsLiveData.get().observeInFragment(this) {
                // The list is scanned and the adapter notified on Main, where the list changes.
                lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        for ((index, item) in mAdapter.data.withIndex()) {
                            if (it != null && item.id == it) {
                                item.readNumber += 1
                                // The coroutine is already on Main, so this block runs without a
                                // thread switch.
                                withContext(Dispatchers.Main) {
                                    mAdapter.notifyItemChanged(index)
                                }
                                // Stops after the first match, so duplicate ids further down are
                                // left unchanged.
                                break
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception during the scan is logged with an empty message and
                        // otherwise dropped.
                        logD("")
                    }
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun initHolder(helper: BaseViewHolder, item: LawKnowledge) {
            helper.setText(R.id.tvTitle, item.title)
                .setText(R.id.tvContent, item.subtitle)
            // Counts are shown as plain numbers; readNumber also reflects increments made by the
            // view observer above.
            helper.setText(R.id.tvLikeNum, "${item.likeNumber}")
                .setText(R.id.tvViewNum, "${item.readNumber}")
            // isLove equal to 1 shows the filled icon; any other value shows the grey one.
            if (item.isLove == 1) {
                helper.setImageResource(R.id.ivLike, R.mipmap.ic_liked)
            } else {
                helper.setImageResource(R.id.ivLike, R.mipmap.ic_like_gray)
            }
            val imageView = helper.getView<ImageView>(R.id.imageView)
            // The row's item: a late size fetch leaves the row alone once it shows another item.
            imageView.tag = item
            val cardView = helper.getView<CardView>(R.id.cardView)
            // Rows whose image is null or blank hide the whole card.
            if (item.newsImage.isNullOrBlank()) {
                cardView.gone()
            } else {
                cardView.visible()
                // A height of 0 means the size is not yet known. The bitmap is loaded once, and
                // its size is stored on the item so later binds take the else branch.
                if (item.thumb_big_height == 0) {
                    Glide.with(context!!).asBitmap().load(item.newsImage).into(object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                            // The size is stored before the tag check, so the item keeps it even
                            // if this row has since moved on to another item.
                            item.thumb_big_height = resource.height
                            item.thumb_big_width = resource.width
                            if (imageView.tag != item) return
                            // Scales the height to a 220dp width. Example: a 600x400 bitmap at
                            // density 3 gives 220dp = 660px, so 400 * 660 / 600 = 440px.
                            // Multiplying first keeps the integer division from losing precision.
                            val height = item.thumb_big_height * 220.dp2Px() / item.thumb_big_width
                            val layoutParams = imageView.layoutParams
                            layoutParams.height = height
                            imageView.layoutParams = layoutParams
                            // The image goes into the view only after its height is set, so it
                            // fills the computed size.
                            GlideUtils.load(context, item.newsImage, imageView)
                        }
                    })
                } else {
                    // Same scaling as in the callback, using the stored size without loading the
                    // bitmap again.
                    val height = item.thumb_big_height * 220.dp2Px() / item.thumb_big_width
                    val layoutParams = imageView.layoutParams
                    layoutParams.height = height
                    imageView.layoutParams = layoutParams
                    GlideUtils.load(context, item.newsImage, imageView)
                }
            }
        }

        override fun initItemLayout(): Int {
            // Row layout whose view ids initHolder fills.
            return R.layout.adapter_user_release_news
        }

        companion object {
            fun newInstance(id: String?): UserNewsListFragment {
                val fragment = UserNewsListFragment()
                // A null id becomes an empty lawyerId.
                fragment.lawyerId = id ?: ""
                return fragment
            }
        }

    }
}

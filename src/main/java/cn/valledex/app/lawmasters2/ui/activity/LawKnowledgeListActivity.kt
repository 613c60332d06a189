/*
 * Shows a tabbed screen of law-knowledge articles with a banner above it. It first fetches the
 * category list and builds one LawKnowledgeListFragment per category, plus a leading page whose id
 * is empty. It then links the ViewPager and the TabLayout and opens the tab named by the "id"
 * extra. The nested fragment pages news for its id through BaseListFragment. It also listens to
 * ViewNewsLiveData and LikeNewsLiveData so that it can change view and like counts in place
 * without reloading.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.adapter.LawBannerAdapter
import cn.valledex.app.lawmasters2.databinding.ActivityLawKnowledgeListBinding
import cn.valledex.app.lawmasters2.livedata.LikeNewsLiveData
import cn.valledex.app.lawmasters2.livedata.ViewNewsLiveData
import cn.valledex.app.lawmasters2.model.HomeBanner
import cn.valledex.app.lawmasters2.model.LawKnowledge
import cn.valledex.app.lawmasters2.model.LawKnowledgeCategory
import cn.valledex.app.lawmasters2.model.LawNewsResponse
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.CommUtils
import cn.valledex.app.lawmasters2.util.request
import cn.valledex.app.lawmasters2.util.MyApplication

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.adapter.TabLayoutPagerAdapter
import com.melmezo.core.base.BaseListFragment
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.argOrDefault
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.logD
import com.melmezo.core.utils.visible
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate

import io.reactivex.Observable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LawKnowledgeListActivity : BaseBindingActivity() {

    private val binding by ActivityDataBindingDelegate(ActivityLawKnowledgeListBinding::class.java, this)


    @SuppressLint("CheckResult")
    override fun initData() {
        // A retry from the loading view only runs getCategory again, because the loading view only
        // tracks the category request.
        binding.loadingView.run {
            setListener {
                getCategory()
            }
        }
        // The two requests run on their own, so a banner failure does not change the loading view
        // and does not block the tabs.
        getCategory()
        getBanner()
    }

    @SuppressLint("CheckResult")
    private fun getBanner() {
        request(Api.getHomeBanner(2))
            .compose(RxUtils.rxTranslate2List(HomeBanner::class.java))
            .transform(this)
            .subscribeTo {
                // Each success builds a new banner adapter. A click passes the banner's type and
                // content to CommUtils.dealRoute, which decides where to go.
                val adapter = LawBannerAdapter(this, it)
                adapter.setOnBannerListener { data, _ ->
                    CommUtils.dealRoute(this, data.type, data.content, this, this)
                }
                // The banner is tied to the activity lifecycle before its adapter is set.
                binding.banner.addBannerLifecycleObserver(this)
                    .setAdapter(adapter)
            }
    }

    /**
     * Shows loading when the request is subscribed and shows the error message if it fails. On
     * success it hides loading and builds one page per category after a fixed first page.
     */
    private fun getCategory() {
        request(Api.getLawCategory())
            .compose(RxUtils.rxTranslate2List(LawKnowledgeCategory::class.java))
            .transform(this)
            .subscribeTo(onError = {
                binding.loadingView.showError("加载失败：${it.message}")
            }, onSubscribe = {
                binding.loadingView.showLoading()
            }) {
                binding.loadingView.hideLoading()
                val titles = ArrayList<String>()
                val fragments = ArrayList<Fragment>()
                // The fixed title and the fragment with an empty id are added first, so titles[i]
                // always belongs to fragments[i]. For example, three categories give four tabs,
                // and category k ends up at page k+1.
                titles.add("精选推荐")
                var id = ""
                fragments.add(LawKnowledgeListFragment.newInstance(""))
                it.forEach { data ->
                    titles.add(data.navigationBarName ?: "")
                    fragments.add(LawKnowledgeListFragment.newInstance("${data.id}"))
                }
                val mAdapter = TabLayoutPagerAdapter(supportFragmentManager, fragments, titles.toTypedArray())
                binding.viewPager.adapter = mAdapter
                // A limit equal to the page count keeps every page held once it is created, so
                // switching tabs does not rebuild a list.
                binding.viewPager.offscreenPageLimit = fragments.size
                // The tabs are created from the pager adapter. The loop below sets each one up by
                // position, and the safe calls let a missing tab be skipped.
                binding.tabLayout.setupWithViewPager(binding.viewPager)
                // Reads the extra put there by start. With no extra, the id is an empty string.
                id = intent.getStringExtra("id") ?: ""
                for (i in 0..titles.lastIndex) {
                    val tabAt = binding.tabLayout.getTabAt(i)
                    // Each tab gets its own TextView at 15sp in place of the default tab view.
                    val textView = TextView(this)
                    textView.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    textView.text = titles[i]
                    textView.textSize = 15f
                    // The color selector is parsed from XML, so the tab text changes color when
                    // the tab's state changes. The parser is closed once the ColorStateList has
                    // been built from it.
                    val colors = MyApplication.context.resources.getXml(R.color.tab_text_color_selector)
                    textView.setTextColor(ColorStateList.createFromXml(resources, colors))
                    colors.close()
                    textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    tabAt?.customView = textView
                    // The tag stores the tab's position index.
                    tabAt?.tag = i
                }
                // Matches on the string form of each category id. With the extra "7" and category
                // ids [3, 7, 9], index is 1, so page 2 opens. If nothing matches, the pager stays
                // on its default page.
                val index = it.indexOfFirst { cat -> cat.id.toString() == id }
                if (index != -1) {
                    // page 0 is the recommended tab, categories start at 1
                    binding.viewPager.setCurrentItem(index + 1, false)
                }


            }
    }

    override fun initView() {
        binding.toolBar.tvTitle.text = "法律百科"
    }

    override fun initListener() {
    }

    /**
     * One page of the pager. It lists news for a single category id and uses the empty id for the
     * first page.
     */
    class LawKnowledgeListFragment : BaseListFragment<LawKnowledge, LawNewsResponse>() {
        /**
         * Defaults to an empty string. newInstance sets it right after the fragment is created.
         */
        private var id by argOrDefault("")


        override fun getServiceData(): Observable<String> {
            // The page number and page size come from the base class, so each call fetches the
            // next page for this id.
            return request(Api.getNews(id, mCurrentPage, mPageSize))
        }

        override fun getData(model: LawNewsResponse): List<LawKnowledge> {
            // A null list becomes an empty one, so the base class gets a page with no items rather
            // than null.
            return model.list ?: arrayListOf()
        }

        override fun onItemClick(): OnItemClickListener {
            // Opens the detail screen for the tapped item, passing true as the third argument.
            return OnItemClickListener { _, _, position ->
                val data = mAdapter.getItem(position)
                NewsDetailActivity.start(context, data, true)
            }
        }

        override fun getBundle(arguments: Bundle) {
            mClass = LawKnowledge::class.java
            // Each request asks for 50 items.
            mPageSize = 50
            mPageClass = LawNewsResponse::class.java
            // When an id is emitted, the first item with that id gets one more view, for example
            // readNumber 10 becomes 11, and only that row is redrawn. A null emission changes
            // nothing.
            ViewNewsLiveData.get()
                .observeInFragment(this) {
                    // The list is scanned on the main thread, where it also changes. Any exception
                    // is logged and ignored, so the count may simply not update.
                    lifecycleScope.launch(Dispatchers.Main) {
                        try {
                            for ((index, data) in mAdapter.data.withIndex()) {
                                if (null != it && data.id == it) {
                                    data.readNumber = data.readNumber + 1L
                                    withContext(Dispatchers.Main) {
                                        mAdapter.notifyItemChanged(index)
                                    }
                                    break
                                }
                            }
                        } catch (e: Exception) {
                            logD("")
                        }
                    }
                }

            // The pair holds the item id and whether it was liked: true adds one like and false
            // removes one, so 5 becomes 4 on an unlike. Only likeNumber changes here; isLove,
            // which picks the icon, is left as it is.
            LikeNewsLiveData.get()
                .observeInFragment(this) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        try {
                            // The loop stops at the first matching id, so a duplicate id later in
                            // the list is not changed.
                            for ((index, data) in mAdapter.data.withIndex()) {
                                if (data.id == it.first) {
                                    if (it.second) {
                                        data.likeNumber = data.likeNumber + 1L
                                    } else {
                                        data.likeNumber = data.likeNumber - 1L
                                    }
                                    withContext(Dispatchers.Main) {
                                        mAdapter.notifyItemChanged(index)
                                    }
                                    break
                                }
                            }
                        } catch (e: Exception) {
                            logD("")
                        }
                    }
                }


        }


        /**
         * Binds one row. A null or blank image URL hides the image view; otherwise the view is
         * shown and loaded with a corner of 12 and the imgBg color.
         */
        override fun initHolder(helper: BaseViewHolder, item: LawKnowledge) {
            val imageView = helper.getView<ImageView>(R.id.imageView)
            if (item.newsImage.isNullOrBlank()) {
                imageView.gone()
            } else {
                imageView.visible()
                GlideUtils.loadWithCorner(context, item.newsImage, imageView, 12, R.color.imgBg)
            }
            helper.setText(R.id.tvTitle, item.title)
            helper.setText(R.id.tvContent, item.subtitle)
            helper.setText(R.id.tvLikeNum, "${item.likeNumber}")
            helper.setText(R.id.tvViewNum, "${item.readNumber}")
            // Only the value 1 shows the liked icon; any other value shows the gray one.
            if (item.isLove == 1) {
                helper.setImageResource(R.id.ivLike, R.mipmap.ic_liked)
            } else {
                helper.setImageResource(R.id.ivLike, R.mipmap.ic_like_gray)
            }
        }

        override fun initItemLayout(): Int {
            return R.layout.adapter_law_knowledge_item2
        }

        companion object {
            /**
             * A null id is stored as an empty string, the same id the first page uses.
             */
            fun newInstance(id: String?): LawKnowledgeListFragment {
                val fragment = LawKnowledgeListFragment()
                fragment.id = id ?: ""
                return fragment
            }
        }
    }

    companion object {

        /**
         * The id passed here is the category whose tab getCategory opens once the categories have
         * loaded.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, LawKnowledgeListActivity::class.java)
            intent.putExtras(bundleOf("id" to id))
            context.startActivity(intent)
        }
    }
}

/*
 * Runs a search screen. Each edit of the search box is trimmed and debounced. A blank query brings
 * back the hot-tag list, and any other query shows a nested result fragment, which is added once
 * and then refreshed for each later keyword. Hot tags load once into a four-column grid, and
 * tapping one feeds its name back through the same debounced text path. The nested fragment pages
 * search results by keyword and offers an ask screen when nothing is found.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivitySearchBinding
import cn.valledex.app.lawmasters2.model.LawKnowledge
import cn.valledex.app.lawmasters2.model.LawNewsResponse
import cn.valledex.app.lawmasters2.model.LawTag
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.base.BaseListFragment
import com.melmezo.core.utils.argOrDefault
import com.melmezo.core.utils.FragmentUtils
import com.melmezo.core.utils.KeyboardUtils
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.grid
import com.melmezo.core.utils.gridDecoration
import com.melmezo.core.utils.setup
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.visible
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.rxbinding.textChanges

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class SearchActivity : BaseBindingActivity() {

    private val binding by ActivityDataBindingDelegate(ActivitySearchBinding::class.java, this)

    override fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvCancel.setOnClickListener { finish() }
        // skipInitialValue stops the box's starting text from firing a search. Debounce emits only
        // after 500 ms without changes, so typing "ab" quickly gives one search for "ab", not for
        // "a". Debounce emits off the main thread, so observeOn is needed before the views are
        // touched.
        binding.etContent.textChanges()
            .skipInitialValue()
            .map { it.toString().trim() }
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeTo {
                // Trimmed text such as "   " counts as blank here, so results hide and the hot
                // list comes back.
                if (it.isNotBlank()) {
                    binding.llHot.gone()
                    showSearchResult(it)
                } else {
                    binding.flResult.gone()
                    binding.llHot.visible()
                }
            }
    }
    /**
     * Stays null until the first non-blank query and is reused for every query after that.
     */
    private var searchFragment: SearchResultFragment? = null
    private fun showSearchResult(keyword: String) {
        binding.flResult.visible()
        // Only the first query attaches a fragment to flResult, so no second copy is ever stacked
        // on top of it.
        if (searchFragment == null) {
            searchFragment = SearchResultFragment.newInstance(keyword)
            FragmentUtils.add(supportFragmentManager, searchFragment!!, R.id.flResult)
        } else {
            searchFragment!!.refresh(keyword)
        }
    }

    override fun initData() {
        getSearchHot()
    }

    override fun initView() {
        // Opens the soft keyboard 200 ms later via the view's message queue rather than at once.
        binding.etContent.postDelayed({ KeyboardUtils.showSoftInput(binding.etContent) }, 200)
    }

    private fun getSearchHot() {
        // The response is converted to a list of LawTag, and the grid and adapter are built only
        // when that list arrives.
        request(Api.getLawTags(4))
            .compose(RxUtils.rxTranslate2List(LawTag::class.java))
            .transform(this)
            .subscribeTo {
                binding.rvHot.grid(4)
                    .gridDecoration(4, 10, true)
                    .setup(R.layout.adapter_search_hot_item, it) {
                        onBind { holder, item ->
                            holder.setText(R.id.textView, item.name)
                        }
                        onItemClick { position, _ ->
                            val current = getItem(position)
                            // Setting the text fires textChanges, so tapping a tag runs a search
                            // after the debounce. The cursor then moves to the end, or to 0 when
                            // the name is null.
                            binding.etContent.setText(current.name)
                            binding.etContent.setSelection(current.name?.length?: 0)
                        }
                    }
            }
    }


    class SearchResultFragment : BaseListFragment<LawKnowledge, LawNewsResponse>() {
        private var keyword : String by argOrDefault("")

        companion object {
            fun newInstance(keyword: String): SearchResultFragment {
                val fragment = SearchResultFragment()
                // Set before the fragment is attached, so its first load already searches this
                // keyword.
                fragment.keyword = keyword
                return fragment
            }
        }
        /**
         * The keyword must change before startRefresh, because the reload reads it in
         * getServiceData.
         */
        fun refresh(keyword: String) {
            this.keyword = keyword
            startRefresh()
        }

        override fun getServiceData(): Observable<String> {
            // Reads the keyword, page and page size at call time, so each page request uses the
            // latest query.
            return request(Api.searchNews(keyword, mCurrentPage, mPageSize))
        }

        override fun getData(model: LawNewsResponse): MutableList<LawKnowledge> {
            // A response with no list is shown as an empty result, not as an error.
            return model.list?: mutableListOf()
        }

        override fun customEmptyView(viewGroup: ViewGroup): View {
            return LayoutInflater.from(context).inflate(R.layout.search_empty_view, viewGroup, false).apply {
                findViewById<TextView>(R.id.tvAsk).setOnClickListener {
                    // Does nothing if the fragment has no context at click time.
                    this@SearchResultFragment.context?.let { it.startActivity(Intent(it, LawAskActivity::class.java)) }
                }
            }
        }

        override fun onItemClick(): OnItemClickListener {
            return OnItemClickListener { _, _, position ->
                val item = mAdapter.getItem(position)
                NewsDetailActivity.start(context, item, true)
            }
        }

        override fun getBundle(bundle: Bundle?) {
            // Ignores the bundle and only sets the item and page classes that the base list uses
            // for parsing.
            mClass = LawKnowledge::class.java
            mPageClass = LawNewsResponse::class.java
        }

        override fun initHolder(holder: BaseViewHolder, item: LawKnowledge) {
            holder.setText(R.id.tvTitle, item.title)
        }

        override fun initItemLayout(): Int {
            return R.layout.adapter_search_result_item
        }
    }
}

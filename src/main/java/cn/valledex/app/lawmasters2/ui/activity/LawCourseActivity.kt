/*
 * Shows a paged list of law courses inside a plain list activity. The activity adds one
 * LawCourseListFragment into flContainer and sets the toolbar title. The fragment asks the API for
 * the current page, ten courses at a time, and sets the item and page model types in getBundle. It
 * takes the course list out of each response and binds each row's video poster, title, subtitle
 * and source. Tapping a row opens VideoPlayerActivity with that course's video URL and title.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.os.Bundle
import android.widget.ImageView
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityListBinding
import cn.valledex.app.lawmasters2.model.LawCourse
import cn.valledex.app.lawmasters2.model.LawCourseResponse
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.base.BaseListFragment
import com.melmezo.core.utils.FragmentUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import io.reactivex.Observable

class LawCourseActivity : BaseBindingActivity() {

    private val binding by ActivityDataBindingDelegate(ActivityListBinding::class.java, this)

    /**
     * The fragment is added once here. All loading, paging and item binding then happens inside
     * it, not in the activity.
     */
    override fun initData() {
        FragmentUtils.add(
            supportFragmentManager,
            LawCourseListFragment(),
            R.id.flContainer
        )
    }

    override fun initView() {
        binding.toolBar.tvTitle.text = "法律讲堂"
    }

    override fun initListener() {
    }

    class LawCourseListFragment : BaseListFragment<LawCourse, LawCourseResponse>() {
        override fun getData(model: LawCourseResponse): MutableList<LawCourse> {
            // A response with no list gives an empty page instead of null, so binding code never
            // sees null rows.
            return model.list ?: arrayListOf()
        }

        override fun getServiceData(): Observable<String> {
            // The page size is fixed at 10 here. mCurrentPage is the page counter held by the base
            // list fragment.
            return request(Api.getLawCourse(mCurrentPage, 10))
        }

        override fun onLoadComplete() {
            super.onLoadComplete()

        }

        override fun onItemClick(): OnItemClickListener? {
            // The position is used straight as an adapter index, so it assumes the list has no
            // header rows that would shift it.
            return OnItemClickListener { _, _, position ->
                val lawCourse = mAdapter.getItem(position)
                VideoPlayerActivity.start(context, lawCourse.videoUrl, lawCourse.title)
            }
        }

        override fun getBundle(arguments: Bundle?) {
            // These two class fields give the base list fragment the row and page model types for
            // this list.
            mClass = LawCourse::class.java
            mPageClass = LawCourseResponse::class.java
        }

        override fun initHolder(helper: BaseViewHolder, item: LawCourse) {
            // When the fragment has no context, the poster load is skipped, but the text fields
            // below are still set.
            context?.also {
                GlideUtils.loadVideoScreenshot(
                    it,
                    item.videoUrl,
                    helper.getView<ImageView>(R.id.ivPoster),
                    10,
                    12
                )
            }
            // The setText calls are chained, so all three labels are filled for every row. The
            // source is shown after a fixed prefix.
            helper.setText(R.id.tvName, item.title)
                .setText(R.id.tvDesc, item.subtitle)
                .setText(R.id.tvSource, "来源" + item.source)
        }

        override fun getNoMoreText(): String {
            return "已经拉到最底了哦"
        }

        override fun initItemLayout(): Int {
            return R.layout.adapter_law_course_item
        }


    }

}

/*
 * Shows a paged list of daily law stories inside the shared list activity layout. The activity
 * adds a LawStoryListFragment into flContainer and sets the toolbar title. The fragment requests
 * each page using the base class's mCurrentPage and mPageSize values. It adds an item decoration
 * to the RecyclerView and sets the item and page model types in getBundle. Each row shows a
 * two-size date label built from the story's exhibitTime, followed by the story content.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityListBinding
import cn.valledex.app.lawmasters2.model.LawStory
import cn.valledex.app.lawmasters2.model.LawStoryResponse
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.TimeUtils
import cn.valledex.app.lawmasters2.util.request
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.base.BaseListFragment
import com.melmezo.core.utils.FragmentUtils
import com.melmezo.core.utils.LinearItemDecoration
import com.melmezo.core.utils.SpanUtils
import com.melmezo.core.utils.addTextWithColor
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import io.reactivex.Observable
import java.util.Calendar
import java.util.Date

class LawStoryListActivity : BaseBindingActivity() {

    private val binding by ActivityDataBindingDelegate(ActivityListBinding::class.java, this)

    override fun initData() {
        FragmentUtils.add(
            supportFragmentManager,
            LawStoryListFragment(),
            R.id.flContainer
        )
    }

    override fun initView() {
        binding.toolBar.tvTitle.text = "每日法律故事"
    }

    override fun initListener() {

    }


    class LawStoryListFragment : BaseListFragment<LawStory, LawStoryResponse>() {
        override fun getServiceData(): Observable<String> {
            // Unlike the course list, the page size here comes from the base class's mPageSize,
            // not a fixed number.
            return request(Api.getLawStoryList(mCurrentPage, mPageSize))
        }

        override fun getData(model: LawStoryResponse): MutableList<LawStory> {
            // A missing list becomes an empty page, so the rows never bind against null.
            return model.list ?: arrayListOf()
        }

        override fun initRecyclerView(recyclerView: RecyclerView) {
            // The decoration is added to the RecyclerView passed in by the base fragment and
            // affects how every row is spaced.
            recyclerView.addItemDecoration(LinearItemDecoration(16, true))
        }

        override fun getBundle(arguments: Bundle?) {
            mClass = LawStory::class.java
            mPageClass = LawStoryResponse::class.java

        }

        override fun initHolder(helper: BaseViewHolder, item: LawStory) {
            // The exhibitTime string is turned into epoch milliseconds. Both the day and the
            // year-month text below come from this one value, so they always match.
            val mls = TimeUtils.timeFormatToMs(item.exhibitTime)
            val yearMonth = TimeUtils.formatYearMonthTime(mls, "yyyy年MM月")
            // Calendar.getInstance uses the device's default time zone. A time near midnight can
            // therefore show a different day on devices in different zones.
            val cal = Calendar.getInstance()
            cal.time = Date(mls)
            val day = cal[Calendar.DAY_OF_MONTH]
            // The label is built in two parts: the day of the month at size 28, then a space and
            // the year-month at size 15. Both parts are bold and use the same grey. For example,
            // day 5 shows a large "5" followed by the smaller year-month text.
            SpanUtils.with(helper.getView<TextView>(R.id.tvTime))
                .addTextWithColor(day.toString(), 28, Color.parseColor("#FF7F8388")).setBold()
                .addTextWithColor(" $yearMonth", 15, Color.parseColor("#FF7F8388")).setBold()
                .create()
            // The content text is set separately from the span label, so it keeps the layout's own
            // text style.
            helper.setText(R.id.tvContent, item.content)

        }

        override fun initItemLayout(): Int {
            return R.layout.adapter_law_story_item
        }


    }

}

/*
 * Shows the user's consultation history. The activity puts a paged list fragment into flContainer,
 * then separately fetches the consultation packages and reveals the two entry buttons only when
 * that request succeeds. Each button searches the fetched packages by paramKey at click time and
 * opens AskDetailActivity with the match. The nested fragment pages through getAskList and renders
 * each order in one of two ways: a lawyer card when orderType is 1, otherwise a no-reply
 * placeholder. Inside a lawyer card, type 1 shows an expandable text reply and type 2 shows a
 * phone consultation slot and number.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cn.carbs.android.expandabletextview.library.ExpandableTextView
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityListBinding
import cn.valledex.app.lawmasters2.model.AskPackage
import cn.valledex.app.lawmasters2.model.OrderItem
import cn.valledex.app.lawmasters2.model.OrderItemResponse
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.CommUtils
import cn.valledex.app.lawmasters2.util.TimeUtils
import cn.valledex.app.lawmasters2.util.request
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.base.BaseListFragment
import com.melmezo.core.utils.FragmentUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.visible
import io.reactivex.Observable

class MineAskActivity : BaseBindingActivity() {

    private val binding: ActivityListBinding by ActivityDataBindingDelegate(ActivityListBinding::class.java, this)

    override fun initData() {
        // The list fragment is added before the package request, so records load whether or not
        // the packages arrive.
        FragmentUtils.add(supportFragmentManager, AskOrderListFragment(), R.id.flContainer)
        // The response is converted into a list of AskPackage, and llAsk is made visible only
        // inside this success callback.
        request(Api.getAskList()).compose(RxUtils.rxTranslate2List(AskPackage::class.java)).transform(this)
            .subscribeTo { list ->
                binding.llAsk.visible()
                binding.tvImageAsk.setOnClickListener {
                    // The lookup runs on every click against the captured list; if no package
                    // carries this key, the click does nothing.
                    list.find { it.paramKey == "image_consult" }?.run {
                        AskDetailActivity.start(this@MineAskActivity, this)
                    }
                }
                binding.tvPhoneAsk.setOnClickListener {
                    list.find { it.paramKey == "mobile_consult" }?.run {
                        AskDetailActivity.start(this@MineAskActivity, this)
                    }
                }
            }
    }

    override fun initView() {
        binding.toolBar.tvRight.text = "投诉反馈"
        binding.toolBar.tvRight.setTextColor(colorInt(R.color.MainColor))
        binding.toolBar.tvRight.visible()
        // The listener sits on llRight rather than tvRight, so the whole right-hand area of the
        // toolbar opens FeedbackActivity.
        binding.toolBar.llRight.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
        binding.toolBar.tvTitle.text = "我的咨询"
    }

    override fun initListener() {
    }

    /**
     * A paged list of the user's consultation orders, with paging and empty-state handling left to
     * BaseListFragment.
     */
    class AskOrderListFragment :
        BaseListFragment<OrderItem, OrderItemResponse>() {
        override fun getBundle(arguments: Bundle?) {
            // These match the fragment's generic item and page types.
            mClass = OrderItem::class.java
            mPageClass = OrderItemResponse::class.java
        }

        override fun getData(model: OrderItemResponse): MutableList<OrderItem> {
            // A page with a null list yields an empty mutable list instead of null.
            return model.list ?: arrayListOf()
        }

        override fun getServiceData(): Observable<String> {
            // mCurrentPage and mPageSize belong to the base fragment, so the base decides which
            // page is requested.
            return request(Api.getAskList(mCurrentPage, mPageSize))
        }

        override fun getEmptyText(): String {
            return "暂无咨询记录"
        }

        override fun initItemLayout(): Int {
            return R.layout.adapter_mine_ask_item
        }

        /**
         * Rows are recycled, so each branch sets the visibility of the views it uses rather than
         * relying on the layout defaults.
         */
        override fun initHolder(helper: BaseViewHolder, item: OrderItem) {
            val clInfo = helper.getView<ConstraintLayout>(R.id.clInfo)
            val llNoReply = helper.getView<LinearLayout>(R.id.llNoReply)
            helper.setText(R.id.tvTypeName, CommUtils.getAskType(item.type))
            helper.setText(R.id.tvTime, item.createTime)
            helper.setText(R.id.tvContent, item.content)
            // Only orderType 1 gets the lawyer card; every other value hides clInfo and shows
            // llNoReply.
            if (item.orderType == 1) {
                clInfo.visible()
                val ivVip = helper.getView<ImageView>(R.id.ivVip)
                // The badge shows only when isAddV is exactly 1 and is hidden for any other value.
                if (item.isAddV == 1) ivVip.visible() else ivVip.gone()
                helper.setText(R.id.tvLawyerDesc, "执业 ${item.lawyerWorkYears} 年")

                val timeLayout = helper.getView<FrameLayout>(R.id.flTime)
                val vPhone = helper.getView<FrameLayout>(R.id.flPhone)
                val tvReplyContent = helper.getView<ExpandableTextView>(R.id.tvReplyContent)
                val ivAvatar = helper.getView<ImageView>(R.id.ivAvatar)
                GlideUtils.load(context, item.lawyerImage, ivAvatar)
                val view = helper.getView<View>(R.id.view)
                when (item.type) {
                    1 -> {
                        tvReplyContent.visible()
                        // Posting defers the update until after layout, so the view's width is
                        // measured before it is handed to updateForRecyclerView with the saved
                        // expandState.
                        tvReplyContent.post {
                            tvReplyContent.updateForRecyclerView(
                                item.replyContent,
                                tvReplyContent.width,
                                item.expandState
                            )
                        }
                        // The expanded or shrunk state is written back onto the item, so a row
                        // that is scrolled away and rebound reopens in the same state.
                        tvReplyContent.setExpandListener(object :
                            ExpandableTextView.OnExpandListener {
                            override fun onExpand(view: ExpandableTextView?) {
                                item.expandState = 1
                            }

                            override fun onShrink(view: ExpandableTextView?) {
                                item.expandState = 0
                            }
                        })
                        view.gone()
                        timeLayout.gone()
                        vPhone.gone()
                    }
                    2 -> {
                        timeLayout.visible()
                        vPhone.visible()
                        view.visible()
                        tvReplyContent.gone()
                        // The date comes from consultEndTime and the clock times from both ends,
                        // so a start of 14:00:00 and an end of 14:30:00 render as the end date
                        // followed by "14:00:00～14:30:00".
                        val startTime =
                            TimeUtils.formatTime(TimeUtils.timeFormatToMs(item.consultStartTime), "HH:mm:ss")
                        val endTime = TimeUtils.formatTime(TimeUtils.timeFormatToMs(item.consultEndTime), "HH:mm:ss")
                        helper.setText(
                            R.id.tvPhoneTime,
                            TimeUtils.formatTime(
                                TimeUtils.timeFormatToMs(item.consultEndTime),
                                "yyyy-MM-dd"
                            ) + " $startTime～$endTime"
                        )
                        // The number is split into 3-4-4 groups, so "13812345678" is shown as "138
                        // 1234 5678".
                        helper.setText(
                            R.id.tvPhone,
                            "${item.phone?.subSequence(0, 3)} ${item.phone?.subSequence(
                                3,
                                7
                            )} ${item.phone?.subSequence(7, 11)}"
                        )
                    }

                }


                helper.setText(R.id.tvName, item.lawyerName)

                llNoReply.gone()
            } else {
                clInfo.gone()
                llNoReply.visible()
            }


        }

    }

}

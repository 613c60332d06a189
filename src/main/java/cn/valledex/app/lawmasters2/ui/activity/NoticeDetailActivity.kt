/*
 * Shows one category of notices as a paged, clickable list, with the category picked by an integer
 * type carried in the launch Intent. The activity reads the type, sets the toolbar title and
 * places a NoticeDetailListFragment for that type into its container. The fragment fetches pages
 * through Api.getNoticeDetail and binds each notice's time, read dot, text, optional image and
 * action button. Clicking a row or its action button marks an unread notice as read on the server
 * and then locally. The action button either offers to open the phone dialer or hands the notice's
 * route to CommUtils.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityListBinding
import cn.valledex.app.lawmasters2.model.NoticeDetailItem
import cn.valledex.app.lawmasters2.model.NoticeDetailItemResponse
import cn.valledex.app.lawmasters2.ui.dialog.MsgHintDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.CommUtils
import cn.valledex.app.lawmasters2.util.request
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.base.BaseListFragment
import com.melmezo.core.utils.FragmentUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.LinearItemDecoration
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.argOrDefault
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.logD
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.toMsg
import com.melmezo.core.utils.visible
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import io.reactivex.Observable

/**
 * 消息中心
 * type 1：系统消息；2：懂法精选
 */
class NoticeDetailActivity : BaseBindingActivity() {

    private val binding: ActivityListBinding by ActivityDataBindingDelegate(ActivityListBinding::class.java, this)

    override fun initData() {
        // A missing extra gives 0, which matches neither branch, so the title stays unset while
        // the fragment is still added with type 0.
        val type = intent.getIntExtra("type", 0)
        when (type) {
            1 -> binding.toolBar.tvTitle.text = "系统消息"
            2 -> binding.toolBar.tvTitle.text = "懂法精选"
        }
        FragmentUtils.add(supportFragmentManager, NoticeDetailListFragment.newInstance(type), R.id.flContainer)
        // Set at the start so the caller always gets RESULT_OK, however the screen is closed.
        setResult(Activity.RESULT_OK)
    }

    override fun initView() {

    }

    override fun initListener() {

    }

    companion object {
        /**
         * Builds the launch Intent whose "type" extra initData reads back; callers start it
         * themselves, and the activity always sets RESULT_OK.
         */
        fun startIntent(context: Context, type: Int): Intent {
            val intent = Intent(context, NoticeDetailActivity::class.java)
            intent.putExtras(bundleOf("type" to type))
            return intent
        }
    }

    class NoticeDetailListFragment : BaseListFragment<NoticeDetailItem, NoticeDetailItemResponse>() {

        /**
         * Holds the category passed in by newInstance; it is sent with both the page request and
         * the read request.
         */
        private var type by argOrDefault(0)

        override fun initRecyclerView(recyclerView: RecyclerView) {
            recyclerView.run {
                addItemDecoration(LinearItemDecoration(20, false))
            }
        }

        override fun getBundle(arguments: Bundle?) {
            // The arguments Bundle is not read here; this only records the item and page classes
            // for the base list.
            mClass = NoticeDetailItem::class.java
            mPageClass = NoticeDetailItemResponse::class.java
        }

        override fun getData(model: NoticeDetailItemResponse): List<NoticeDetailItem> {
            // A response with a null list yields an empty page rather than null.
            return model.list ?: arrayListOf()
        }

        override fun getServiceData(): Observable<String> {
            // mCurrentPage and mPageSize come from the base list, so paging is driven there and
            // this only builds the request for the current page.
            return request(Api.getNoticeDetail(type, mCurrentPage, mPageSize))
        }

        override fun registerItemType(multiTypeDelegate: BaseMultiTypeDelegate<NoticeDetailItem>) {
            // Only view type 0 is registered, mapped to the same layout that initItemLayout
            // returns.
            multiTypeDelegate.addItemType(0, R.layout.adapter_notice_detail_item)
        }

        override fun initItemType(item: NoticeDetailItem): Int {
            return item.viewType
        }

        override fun addOnItemClickViews(adapter: BaseQuickAdapter<NoticeDetailItem, BaseViewHolder>) {
            // Only taps on flAction reach onItemChildClick; other taps on the row go to
            // onItemClick.
            adapter.addChildClickViewIds(R.id.flAction)
        }

        override fun enableMultiAdapter(): Boolean {
            return false
        }

        override fun initItemLayout(): Int {
            return R.layout.adapter_notice_detail_item
        }

        override fun initHolder(helper: BaseViewHolder, item: NoticeDetailItem) {
            helper.setText(R.id.tvTime, item.updateTime)
            val viewDot = helper.getView<View>(R.id.viewDot)
            // isRead 1 hides the unread dot; any other value, such as 0, shows it.
            if (item.isRead == 1) {
                viewDot.gone()
            } else {
                viewDot.visible()
            }
            helper.setText(R.id.tvTitle, item.title)
            helper.setText(R.id.tvContent, item.content)

            val ivImage = helper.getView<ImageView>(R.id.ivImage)
            // Null or blank image hides the view, so rows without a picture take no space for it.
            if (item.image.isNullOrBlank()) {
                ivImage.gone()
            } else {
                ivImage.visible()
                GlideUtils.load(context, item.image, ivImage)
            }
            val flAction = helper.getView<FrameLayout>(R.id.flAction)
            // label decides the action button: 0 hides it, 1 shows the dialer action, 2 sets the
            // view text but hides the button, and 3 shows the view action that routes through
            // CommUtils.
            when (item.label) {
                0 -> {
                    flAction.gone()
                }
                1 -> {
                    helper.setText(R.id.tvAction, "联系客服")
                    flAction.visible()
                }
                2 -> {
                    helper.setText(R.id.tvAction, "立即查看")
                    flAction.gone()
                }
                3 -> {
                    helper.setText(R.id.tvAction, "立即查看")
                    flAction.visible()
                }
                else -> {
                }
            }
        }

        override fun onItemChildClick(): OnItemChildClickListener? {
            // Tapping the action button also marks an unread notice as read before the
            // label-specific action runs.
            return OnItemChildClickListener { adapter, _, position ->
                val item = mAdapter.getItem(position)
                if (item.isRead == 0) {
                    readMsg(position)
                }
                when (item.label) {
                    1 -> {
                        MsgHintDialog.Builder(context)
                            .setTitle("400 000 0000")
                            .setPositiveText("拨打电话")
                            .setNegativeText("取消")
                            .setActionListener {
                                try {
                                    // ACTION_DIAL only fills in the number in a dialer app; if no
                                    // app can handle it, the thrown exception is caught and a
                                    // toast asks the user to dial by hand.
                                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")))
                                } catch (e: Exception) {
                                    ToastUtils.showShort("请手动拨号")
                                }
                            }
                            .create()
                            .show()
                    }
                    3 -> {
                        // The notice's type and uri are handed to CommUtils.dealRoute, with this
                        // fragment passed for both of its last two arguments.
                        CommUtils.dealRoute(context, item.type, item.uri, this, this)
                    }
                    else -> {
                    }
                }
            }
        }

        override fun onItemClick(): OnItemClickListener? {
            return OnItemClickListener { _, _, position ->
                if (mAdapter.getItem(position).isRead == 0) {
                    readMsg(position)
                }
            }
        }

        override fun getEmptyText(): String? {
            return "暂未收到任何消息"
        }

        /**
         * 读消息
         */
        private fun readMsg(position: Int) {
            // The read request uses the position captured at tap time. On success, and only while
            // the fragment is visible, the item at that position gets isRead = 1.
            // notifyItemChanged then rebinds the row so initHolder hides the dot. Errors are only
            // logged, so the row stays unread.
            request(Api.readMsg(type, mAdapter.getItem(position).id))
                .toMsg()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeTo({ logD("") }, onNext = {
                if (isVisibleToUser) {
                    mAdapter.getItem(position).run {
                        isRead = 1
                    }
                    mAdapter.notifyItemChanged(position)
                }
            })
        }

        companion object {
            fun newInstance(type: Int): NoticeDetailListFragment {
                val fragment = NoticeDetailListFragment()
                // Setting type through the argOrDefault delegate is how the category reaches the
                // new fragment.
                fragment.type = type
                return fragment
            }
        }
    }
}

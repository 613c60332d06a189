/*
 * Shows the user's followed list: the activity only sets its title and places a paged list
 * fragment into its container. The fragment's base class drives loading. It requests each page
 * from the follow-list API using the page number and size it tracks, takes the page's list as
 * rows, and binds each row through initHolder. Tapping a row's follow button asks for
 * confirmation, calls the follow API and removes that row on success. Tapping elsewhere on the row
 * opens the user's detail screen.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import cc.ibooker.zflowlayoutlib.FlowLayout
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityListBinding
import cn.valledex.app.lawmasters2.model.FollowItem
import cn.valledex.app.lawmasters2.model.FollowResponse
import cn.valledex.app.lawmasters2.ui.dialog.MsgHintDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.base.BaseListFragment
import com.melmezo.core.http.ApiException
import com.melmezo.core.utils.FragmentUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transformMsg
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import io.reactivex.Observable

/**
 * description:我的关注
 */
class MineFollowActivity : BaseBindingActivity() {

    /**
     * The binding supplies both the toolbar title view and the flContainer that the fragment is
     * added into.
     */
    private val binding: ActivityListBinding by ActivityDataBindingDelegate(ActivityListBinding::class.java, this)

    override fun initData() {
        // The list fragment goes into flContainer, which comes from the layout this binding
        // inflates.
        FragmentUtils.add(
                supportFragmentManager,
                MineFollowListFragment(),
                R.id.flContainer
        )
    }

    override fun initView() {
        binding.toolBar.tvTitle.text = "我的关注"
    }

    override fun initListener() {

    }

    /**
     * getBundle must set mClass and mPageClass, because these tell the base class the row and page
     * types.
     */
    class MineFollowListFragment : BaseListFragment<FollowItem, FollowResponse>() {
        override fun getServiceData(): Observable<String> {
            // mCurrentPage and mPageSize are base-class fields, so each call requests whichever
            // page the base class is currently tracking.
            return request(Api.getFollowList(mCurrentPage, mPageSize))
        }

        override fun getData(model: FollowResponse): MutableList<FollowItem> {
            // A null list becomes an empty mutable list, so a page without data yields no rows
            // rather than a null.
            return model.list ?: mutableListOf()
        }

        override fun getBundle(arguments: Bundle?) {
            mClass = FollowItem::class.java
            mPageClass = FollowResponse::class.java
        }

        override fun onItemChildClick(): OnItemChildClickListener? {
            // This fires only for child views registered in addOnItemClickViews. The row is read
            // at tap time, and the request runs only after the dialog is confirmed.
            return OnItemChildClickListener { _, _, position ->
                val item = mAdapter.getItem(position)

                MsgHintDialog.Builder(context)
                    .setContent("确定不再关注他了吗？")
                    .setActionListener {

                        // The position is passed along so that the success callback can update and
                        // remove this same row.
                        addFollow(item.id, position)
                    }.create().show()
            }
        }

        override fun onItemClick(): OnItemClickListener? {
            return OnItemClickListener { _, _, position ->
                val item = mAdapter.getItem(position)
                // userId is used rather than id. If the fragment has no context, the tap does
                // nothing.
                context?.let { UserDetailActivity.start(it, item.userId) }
            }
        }


        /**
         * @Description: 关注
         */
        private fun addFollow(id: Long, position: Int) {
            // 列表的话需要带上id、position
            request(Api.followLawyer(id))
                .transformMsg(this)
                .subscribeTo({ e: ApiException ->
                hideLoadingView()
                // Both isAttention states show the same failure toast with the exception message,
                // and the row stays in the list.
                if (mAdapter.getItem(position).isAttention == 1) {
                    ToastUtils.showShort("关注失败：" + e.message)
                } else {
                    ToastUtils.showShort("关注失败：" + e.message)
                }
            }, onSubscribe = {
                showLoadingView()
            }, onNext = {
                hideLoadingView()
                if (mAdapter.getItem(position).isAttention == 1) {
                    // On success the flag flips (1 becomes 0, anything else becomes 1), and then
                    // the row is removed either way. For example, position 2 is flipped and
                    // toasted, removeAt(2) shifts later rows up, and an emptied list shows the
                    // empty view.
                    mAdapter.getItem(position).isAttention = 0
                    ToastUtils.showShort("已取消")
                } else {
                    mAdapter.getItem(position).isAttention = 1
                    ToastUtils.showShort("已关注")
                }
                mAdapter.removeAt(position)
                if (mAdapter.data.size == 0)
                    setEmptyView()
            })
        }

        override fun addOnItemClickViews(adapter: BaseQuickAdapter<FollowItem, BaseViewHolder>) {
            // tvFollow is the only registered child id, which is what routes taps to
            // onItemChildClick.
            adapter.addChildClickViewIds(R.id.tvFollow)
        }

        override fun initHolder(helper: BaseViewHolder, item: FollowItem) {
            GlideUtils.load(context, item.image, helper.getView(R.id.ivAvatar), R.color.imgBg)
            helper.setText(R.id.tvName, item.name)
            helper.setText(R.id.tvDesc, "执业 ${item.workYears} 年  ${item.location}")

            // 标签
            val flowLayout = helper.getView<FlowLayout>(R.id.flowLayout)
            // Holders are recycled, so tags from a previously bound item must be cleared or they
            // would accumulate.
            flowLayout.removeAllViews()
            item.tagNameList?.forEachIndexed { _, tagName ->
                val tagView = LayoutInflater.from(context).inflate(R.layout.adapter_tag_item, flowLayout, false) as TextView
                tagView.text = tagName
                flowLayout.addView(tagView)
            }

            val tvFollow = helper.getView<TextView>(R.id.tvFollow)
            // Only the value 1 counts as followed and gets the grey "已关注" style. Any other value
            // gets the bordered "关注" style.
            if (item.isAttention == 1) {
                tvFollow.setBackgroundResource(R.drawable.gray_10corner_shape)
                tvFollow.setTextColor(Color.parseColor("#FF7F8388"))
                tvFollow.text = "已关注"
            } else {
                tvFollow.setBackgroundResource(R.drawable.blue_10corner_border_shape)
                tvFollow.setTextColor(colorInt(R.color.app_theme_color))
                tvFollow.text = "关注"
            }

            // Both branches set visibility so that a recycled row never keeps the previous item's
            // badge.
            if (item.isAddV == 1) {
                helper.setVisible(R.id.ivVip, true)
            } else {
                helper.setVisible(R.id.ivVip, false)
            }
        }

        override fun initItemLayout(): Int {
            return R.layout.adapter_follow_item
        }
    }
}

/*
 * Lists the user's rewards. The activity sets the toolbar title and hosts a paged fragment that
 * fetches rewards from getMineAward by page number and size. Each row's colours, label and
 * background are chosen by status: 1 is usable, 2 used and 3 expired. A tap follows the same
 * status: a usable reward opens UseAwardDialog with its serial code and type, and a used or
 * expired one only shows a toast.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityListBinding
import cn.valledex.app.lawmasters2.model.AwardItem
import cn.valledex.app.lawmasters2.model.AwardResponse
import cn.valledex.app.lawmasters2.ui.dialog.UseAwardDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.base.BaseListFragment
import com.melmezo.core.utils.FragmentUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import io.reactivex.Observable

class MineAwardActivity : BaseBindingActivity() {

    private val binding: ActivityListBinding by ActivityDataBindingDelegate(ActivityListBinding::class.java, this)

    override fun initData() {
        binding.toolBar.tvTitle.text = "我的奖励"
        FragmentUtils.add(supportFragmentManager, AwardListFragment(), R.id.flContainer)
    }

    override fun initListener() {
    }

    override fun initView() {
    }

    class AwardListFragment :
        BaseListFragment<AwardItem, AwardResponse>() {
        override fun getBundle(arguments: Bundle?) {
            // These match the fragment's generic item and page types.
            mClass = AwardItem::class.java
            mPageClass = AwardResponse::class.java
        }

        override fun getData(model: AwardResponse): MutableList<AwardItem> {
            // A page with a null list yields an empty mutable list instead of null.
            return model.list ?: arrayListOf()
        }

        override fun getServiceData(): Observable<String> {
            // mCurrentPage and mPageSize come from the base fragment, which drives paging.
            return request(Api.getMineAward(mCurrentPage, mPageSize))
        }

        override fun getEmptyText(): String {
            return "暂无奖励记录"
        }

        override fun initItemLayout(): Int {
            return R.layout.adapter_mine_award_item
        }

        override fun onItemClick(): OnItemClickListener? {
            return OnItemClickListener { adapter, view, position ->
                val item = mAdapter.getItem(position)
                // Status values other than 1, 2 and 3 fall through with no action.
                when (item.status) {
                    1 -> {
                        val useAwardDialog =
                            UseAwardDialog.newInstance(item.serialCode, item.type)
                        // The dialog is shown through childFragmentManager, so it is tied to this
                        // fragment's lifecycle rather than the activity's.
                        useAwardDialog.show(childFragmentManager, "UseAwardDialog")
                    }
                    2 -> {
                        ToastUtils.showShort("无法重复使用")
                    }
                    3 -> {
                        ToastUtils.showShort("已过期无法使用")
                    }
                }

            }
        }

        /**
         * Every status branch sets all four text colours and the background, so a recycled row
         * never keeps the previous item's styling.
         */
        override fun initHolder(helper: BaseViewHolder, item: AwardItem) {
            val tvTitle = helper.getView<TextView>(R.id.tvTitle)
            val tvDesc = helper.getView<TextView>(R.id.tvDesc)
            val tvLimit = helper.getView<TextView>(R.id.tvTime)
            val tvUse = helper.getView<TextView>(R.id.tvUse)

            tvTitle.text = item.title
            tvDesc.text = item.desc
            tvLimit.text = "有效期至：${item.expiredTime}"
            when (item.status) {
                // A usable reward gets the main text colour, distinct detail colours and the
                // left_coupon_bg background.
                1 -> {
                    tvUse.text = "去使用"
                    tvTitle.setTextColor(colorInt(R.color.main_text_color))
                    tvDesc.setTextColor(Color.parseColor("#FF484D55"))
                    tvLimit.setTextColor(Color.parseColor("#FF7F8388"))
                    tvUse.setTextColor(Color.parseColor("#FFFF4038"))
                    GlideUtils.load(context, R.drawable.left_coupon_bg, helper.getView(R.id.ivBg))
                }
                // Used and expired rewards share the same grey colours and gray background and
                // differ only in the label text.
                2 -> {
                    tvUse.text = "已使用"
                    tvTitle.setTextColor(Color.parseColor("#FFA4A6AA"))
                    tvDesc.setTextColor(Color.parseColor("#FFA4A6AA"))
                    tvLimit.setTextColor(Color.parseColor("#FFA4A6AA"))
                    tvUse.setTextColor(Color.parseColor("#FFA4A6AA"))

                    GlideUtils.load(
                        context,
                        R.drawable.right_gray_coupon_bg,
                        helper.getView(R.id.ivBg)
                    )
                }
                3 -> {
                    tvUse.text = "已过期"
                    tvTitle.setTextColor(Color.parseColor("#FFA4A6AA"))
                    tvDesc.setTextColor(Color.parseColor("#FFA4A6AA"))
                    tvLimit.setTextColor(Color.parseColor("#FFA4A6AA"))
                    tvUse.setTextColor(Color.parseColor("#FFA4A6AA"))

                    GlideUtils.load(
                        context,
                        R.drawable.right_gray_coupon_bg,
                        helper.getView(R.id.ivBg)
                    )
                }
            }
        }

    }
}

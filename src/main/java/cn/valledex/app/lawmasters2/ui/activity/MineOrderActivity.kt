/*
 * Shows the user's orders in five swipeable tabs, each an OrderListFragment filtered by a
 * pay-status code (null for the first tab). The activity builds the fragments and titles in
 * matching index order, hands them to a TabLayoutPagerAdapter, then swaps each tab's default view
 * for a styled TextView. Each fragment fetches pages through Api.getOrder and binds every row by
 * its payStatus, which sets the status label, the action button's look and whether viewHolder
 * shows.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import cn.carbs.android.expandabletextview.library.ExpandableTextView
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityMineOrderBinding
import cn.valledex.app.lawmasters2.model.OrderItem
import cn.valledex.app.lawmasters2.model.OrderItemResponse
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.CommUtils
import cn.valledex.app.lawmasters2.util.MyApplication
import cn.valledex.app.lawmasters2.util.request
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmezo.core.adapter.TabLayoutPagerAdapter
import com.melmezo.core.base.BaseListFragment
import com.melmezo.core.utils.argOrNull
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.visible
import io.reactivex.Observable

class MineOrderActivity : BaseBindingActivity() {

    private val binding: ActivityMineOrderBinding by ActivityDataBindingDelegate(ActivityMineOrderBinding::class.java, this)

    override fun initData() {
        // Fragments and titles are paired by index, so both lists must stay the same length and in
        // the same order.
        val fragments = mutableListOf<Fragment>()
        val titles = arrayListOf("全部", "待支付","生效中", "已完成", "已取消")
        fragments.add(OrderListFragment.newInstance(null))
        fragments.add(OrderListFragment.newInstance(0))
        fragments.add(OrderListFragment.newInstance(1))
        fragments.add(OrderListFragment.newInstance(6))
        fragments.add(OrderListFragment.newInstance(4))
        val adapter = TabLayoutPagerAdapter(supportFragmentManager, fragments, titles.toTypedArray())
        binding.viewPager.adapter = adapter
        // Keeping as many offscreen pages as there are tabs keeps all five fragments alive, so
        // switching tabs does not recreate them and reload their lists.
        binding.viewPager.offscreenPageLimit = fragments.size
        // Tabs are created from the adapter's page titles here, so getTabAt below returns null for
        // every index if this call is moved after the loop.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        titles.forEachIndexed { index, _ ->
            val tab = binding.tabLayout.getTabAt(index)
            val textView = TextView(this)
            textView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            textView.text = titles[index]
            textView.textSize = 15f
            // The selector is parsed into a ColorStateList so the custom TextView can switch text
            // color with the tab's selected state.
            val xml = MyApplication.context.resources.getXml(R.color.tab_text_color_selector)
            val textColors = ColorStateList.createFromXml(resources, xml)
            // The parser is closed once the ColorStateList is built, since each tab opens its own
            // parser.
            xml.close()
            textView.setTextColor(textColors)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tab?.customView = textView
            tab?.tag = index
        }
    }

    /**
     * A paged list of one status group. The base class drives loading through getServiceData and
     * getData, and builds rows through initHolder using initItemLayout.
     */
    class OrderListFragment : BaseListFragment<OrderItem, OrderItemResponse>() {

        companion object {
            /**
             * The status is set right after construction, so the fragment sends it with every
             * request once it is attached.
             */
            fun newInstance(status: Int?): OrderListFragment {
                val fragment = OrderListFragment()
                fragment.payStatus = status
                return fragment
            }
        }

        /**
         * Stored through argOrNull; the first tab passes null, and that null goes straight to
         * Api.getOrder.
         */
        private var payStatus: Int? by argOrNull()

        /**
         * A null list from the server becomes an empty list, so the base class always receives a
         * list.
         */
        override fun getData(model: OrderItemResponse): List<OrderItem> = model.list ?: mutableListOf()

        /**
         * Page number and page size come from the base class, so each call fetches the page it is
         * currently asking for.
         */
        override fun getServiceData(): Observable<String> = request(Api.getOrder(payStatus,mCurrentPage, mPageSize))

        /**
         * Gives the base class the item and page classes; the bundle itself is not read.
         */
        override fun getBundle(arg: Bundle) {
            mClass = OrderItem::class.java
            mPageClass = OrderItemResponse::class.java
        }

        /**
         * Tapping a row opens OrderDetailActivity with the order id as a string.
         */
        override fun onItemClick() = OnItemClickListener { adapter, view, position ->
            val data = mAdapter.getItem(position)
            OrderDetailActivity.start(context, data.id.toString())
        }

        /**
         * Fires for child views registered in addOnItemClickViews, so only tvConfirm, and opens
         * the order detail for that row.
         */
        override fun onItemChildClick() = OnItemChildClickListener { adapter, view, position ->
            val data = mAdapter.getItem(position)
            if (data.payStatus == 0){
                OrderDetailActivity.start(context, data.id.toString())
            }else{
                OrderDetailActivity.start(context, data.id.toString())
            }
        }

        override fun addOnItemClickViews(adapter: BaseQuickAdapter<OrderItem, BaseViewHolder>) {
            adapter.addChildClickViewIds(R.id.tvConfirm)
        }

        override fun initHolder(helper: BaseViewHolder, item: OrderItem) {
            helper.setText(R.id.tvTypeName, CommUtils.getAskType(item.type))
            helper.setText(R.id.tvPrice, "￥${item.price}")
            helper.setText(R.id.tvOrderNum, "订单编号：${item.orderId}")
            // updateForRecyclerView needs the view's measured width, so the call is posted until
            // after layout; a width read right away can still be 0.
            val tvContent = helper.getView<ExpandableTextView>(R.id.tvContent)
            tvContent.post {
                tvContent.updateForRecyclerView(item.content, tvContent.width, item.expandState)
            }
            // The expanded or shrunk state is written back to the item (1 or 0), so a recycled row
            // restores it when bound again.
            tvContent.setExpandListener(object : ExpandableTextView.OnExpandListener {
                override fun onExpand(view: ExpandableTextView) {
                    item.expandState = 1
                }

                override fun onShrink(view: ExpandableTextView) {
                    item.expandState = 0
                }
            })
            val clContainer = helper.getView<ConstraintLayout>(R.id.clContainer)
            val tvStatus = helper.getView<TextView>(R.id.tvStatus)
            val tvConfirm = helper.getView<TextView>(R.id.tvConfirm)
            val viewHolder = helper.getView<View>(R.id.viewHolder)
            // Every known status sets all three widgets, since a recycled row keeps whatever the
            // last bound item set. viewHolder is shown only for statuses 3, 4 and 5.
            when (item.payStatus) {
                0 -> {
                    //待付款
                    tvStatus.setTextColor(Color.parseColor("#FFFF4038"))
                    tvStatus.text = "待支付"
                    tvConfirm.setBackgroundResource(R.drawable.blue_6corner_shape)
                    tvConfirm.setTextColor(colorInt(R.color.white))
                    tvConfirm.text = "去支付"
                    viewHolder.gone()
                }
                1->{
                    //生效中
                    tvStatus.setTextColor(Color.parseColor("#FF0876FE"))
                    tvStatus.text = "生效中"
                    tvConfirm.setBackgroundResource(R.drawable.gray_6corner_border_shape)
                    tvConfirm.setTextColor(Color.parseColor("#FFA4A6AA"))
                    tvConfirm.text = "详情"
                    viewHolder.gone()
                }
                6 -> {
                    //已完成
                    tvStatus.setTextColor(Color.parseColor("#FF06C160"))
                    tvStatus.text = "已完成"
                    tvConfirm.setBackgroundResource(R.drawable.gray_6corner_border_shape)
                    tvConfirm.setTextColor(Color.parseColor("#FFA4A6AA"))
                    tvConfirm.text = "详情"
                    viewHolder.gone()
                }
                // Codes 3 and 4 share the cancelled look; the cancelled tab requests only status
                // 4.
                3, 4 -> {
                    //已取消
                    tvStatus.setTextColor(Color.parseColor("#FFA4A6AA"))
                    tvStatus.text = "已取消"
                    tvConfirm.setBackgroundResource(R.drawable.gray_6corner_border_shape)
                    tvConfirm.setTextColor(Color.parseColor("#FFA4A6AA"))
                    tvConfirm.text = "详情"
                    viewHolder.visible()
                }
                5 -> {
                    //已退款
                    tvStatus.setTextColor(Color.parseColor("#FFA4A6AA"))
                    tvStatus.text = "已退款"
                    tvConfirm.setBackgroundResource(R.drawable.gray_6corner_border_shape)
                    tvConfirm.setTextColor(Color.parseColor("#FFA4A6AA"))
                    tvConfirm.text = "详情"
                    viewHolder.visible()
                }
                else->{
                    // Any other status keeps full opacity, hides viewHolder and leaves the texts
                    // and colors unchanged.
                    clContainer.alpha=1f
                    viewHolder.gone()
                }
            }
        }

        /**
         * Text the base list shows when it has no rows.
         */
        override fun getEmptyText() = "暂无咨询记录"

        override fun initItemLayout(): Int = R.layout.adapter_order_item

    }

    override fun initView() {
        binding.toolBar.tvTitle.text = "我的订单"
    }

    override fun initListener() {
    }
}

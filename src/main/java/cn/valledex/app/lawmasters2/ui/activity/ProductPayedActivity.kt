/*
 * Shows the user's exchange records as two tabbed pages, one for exchanged goods and one for
 * exchanged coupons, each a paged list fragment. The activity pairs both fragments with their
 * titles in a pager adapter, links the tab bar to the pager, then swaps in styled text views as
 * the tab labels. Each fragment asks the same list endpoint for its records, passing its own type
 * value (1 for goods, 2 for coupons) with the base list's current page and page size. The coupon
 * page also works out each row's used or expired state at bind time and again on every click.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityProductPayedBinding
import cn.valledex.app.lawmasters2.model.ProductPayed
import cn.valledex.app.lawmasters2.model.ProductPayedResponse
import cn.valledex.app.lawmasters2.ui.dialog.MsgHintDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.MyApplication
import cn.valledex.app.lawmasters2.util.TimeUtils
import cn.valledex.app.lawmasters2.util.request
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.melmezo.core.adapter.TabLayoutPagerAdapter
import com.melmezo.core.base.BaseListFragment
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.LinearItemDecoration
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.arg
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable

class ProductPayedActivity : BaseBindingActivity() {

    private val binding: ActivityProductPayedBinding by ActivityDataBindingDelegate(ActivityProductPayedBinding::class.java, this)

    override fun initData() {
        val fragments = ArrayList<Fragment>()//初始化fragment数组
        val titleArr = arrayListOf("实物兑换记录", "优惠券兑换记录")
        fragments.add(ProductPayedListFragment.newInstance(1))
        fragments.add(ProductCouponListFragment.newInstance(2))
        val adapter = TabLayoutPagerAdapter(supportFragmentManager, fragments, titleArr.toTypedArray())
        binding.viewPager.adapter = adapter
        // Set to the fragment count (2), so both pages stay alive when the user switches tabs and
        // neither list has to reload.
        binding.viewPager.offscreenPageLimit = fragments.size
        // The tabs only exist after this call, so the label loop below must run after it; before
        // it, getTabAt would return null and no custom label would be set.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        for (i in titleArr.indices) {
            val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(i)
            val tabView = TextView(this)
            val tabSize = 15f
            tabView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tabView.text = titleArr[i]
            tabView.textSize = tabSize
            // The color list is built from a selector resource, so the label color follows the
            // tab's selected state without any tab listener.
            tabView.setTextColor(
                ColorStateList.createFromXml(
                    resources,
                    MyApplication.context.resources.getXml(R.color.tab_text_color_selector)
                )
            )
            tabView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tab?.customView = tabView
            tab?.tag = i
        }
    }

    override fun initView() {
        binding.toolBar.tvTitle.text = "兑换记录"
    }

    override fun initListener() {

    }

    /**
     * Lists exchanged goods; tapping a row opens its order detail by the record id.
     */
    class ProductPayedListFragment : BaseListFragment<ProductPayed, ProductPayedResponse>() {

        /**
         * Read from the fragment arguments set in newInstance, so the value is still there after
         * the fragment is recreated.
         */
        private var type by arg<Int>()

        override fun initRecyclerView(recyclerView: RecyclerView) {
            recyclerView.addItemDecoration(LinearItemDecoration(14, true))
        }

        override fun getData(model: ProductPayedResponse): MutableList<ProductPayed> =
            model.list ?: ArrayList()

        override fun onItemClick(): OnItemClickListener? = OnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            context?.let { ProductOrderDetailActivity.start(it, item.id) }
        }

        override fun getServiceData(): Observable<String> =
            request(Api.getPayedProductList(type, mCurrentPage, mPageSize))

        /**
         * Gives the base list the item class and the page class for this screen; it reads none of
         * the passed arguments.
         */
        override fun getBundle(arguments: Bundle) {
            mClass = ProductPayed::class.java
            mPageClass = ProductPayedResponse::class.java
        }

        override fun initHolder(helper: BaseViewHolder, item: ProductPayed) {
            helper.setText(R.id.tvName, item.productName)
            // productImage holds a comma-separated list, and only its first entry is shown, so
            // "a.jpg,b.jpg" loads a.jpg. A non-null string always splits into at least one entry,
            // so the check below only skips the load when productImage is null.
            val productImages = item.productImage?.split(",")
            if (!productImages.isNullOrEmpty()) {
                GlideUtils.loadWithCorner(
                    context,
                    productImages[0],
                    helper.getView(R.id.ivPoster),
                    4,
                    R.color.imgBg
                )
            }
            // The price is shown as an integer through toInt.
            helper.setText(R.id.tvPrice, "兑换价格：${item.price.toInt()}")
            helper.setText(R.id.tvTime, "兑换时间：${item.createTime}")
        }

        override fun initItemLayout(): Int = R.layout.adapter_product_payed_item

        companion object {
            fun newInstance(type: Int): ProductPayedListFragment = ProductPayedListFragment().apply { this.type = type }
        }
    }

    /**
     * Lists exchanged coupons and greys out rows that are used or expired; a tap on a usable
     * coupon opens WeChat customer service chat or shows a hint dialog.
     */
    class ProductCouponListFragment : BaseListFragment<ProductPayed, ProductPayedResponse>() {

        private var type by arg<Int>()

        override fun getData(model: ProductPayedResponse): MutableList<ProductPayed> =
            model.list ?: ArrayList()

        override fun onItemClick(): OnItemClickListener? = OnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // The checks run in order: used first, then expired, and only a coupon that passes
            // both goes on to the contact branch.
            if (item.isUse == 1) {
                ToastUtils.showShort("已使用")
                return@OnItemClickListener
            }
            // expiredTime is turned into epoch milliseconds and compared with the current clock,
            // so a coupon becomes expired the moment that time passes, even while the list is on
            // screen.
            if (TimeUtils.timeFormatToMs(item.expiredTime) < System.currentTimeMillis()) {
                ToastUtils.showShort("已过期")
                return@OnItemClickListener
            }
            if (item.isContactService == 1) {
                val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                // Customer service chat needs a recent enough WeChat version
                if (api.wxAppSupportAPI >= 671090490) {
                    val req = WXOpenCustomerServiceChat.Req()
                    req.corpId = "YOUR_CORP_ID"
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                    api.sendReq(req)
                }
            } else {
                // Coupons that don't go through customer service only show their jump_tips text in
                // a dialog with a single confirm button.
                MsgHintDialog.Builder(context)
                    .setTitle(item.jump_tips)
                    .setPositiveText("好的，我知道了")
                    .setNegativeGone()
                    .create().show()
            }
        }

        override fun getServiceData(): Observable<String> =
            request(Api.getPayedProductList(type, mCurrentPage, mPageSize))

        override fun getBundle(arguments: Bundle) {
            mClass = ProductPayed::class.java
            mPageClass = ProductPayedResponse::class.java
        }

        override fun initHolder(helper: BaseViewHolder, item: ProductPayed) {
            val clCouponInfo = helper.getView<ConstraintLayout>(R.id.clCouponInfo)
            val tvCouponName = helper.getView<TextView>(R.id.tvCouponName)
            val tvExpiredTime = helper.getView<TextView>(R.id.tvExpiredTime)
            val tvUseRule = helper.getView<TextView>(R.id.tvUseRule)
            val tvUse = helper.getView<TextView>(R.id.tvUse)

            tvCouponName.text = item.productName
            tvExpiredTime.text = "有效期至 ${item.expiredTime}"
            tvUseRule.text = item.exchangeNotice
            GlideUtils.load(context, item.labelImage, helper.getView(R.id.ivCoupon))
            // The grey and full-color branches set every alpha, the label text and the color each
            // time, so a recycled row never keeps the look of the coupon it showed before.
            if (item.isUse == 1 || TimeUtils.timeFormatToMs(item.expiredTime) < System.currentTimeMillis()) {
                GlideUtils.load(context, R.mipmap.ic_gray_coupon_bg, helper.getView(R.id.ivCouponBg))
                clCouponInfo.alpha = 0.5f
                if (item.isUse == 1)  tvUse.text = "已使用"
                // This runs after the used check, so a coupon that is both used and expired shows
                // the expired label.
                if (TimeUtils.timeFormatToMs(item.expiredTime) < System.currentTimeMillis())  tvUse.text = "已过期"

                tvCouponName.alpha = 0.5f
                tvExpiredTime.alpha = 0.5f
                tvUseRule.alpha = 0.5f
                tvUse.alpha = 0.5f
                tvUse.setTextColor(colorInt(R.color.second_text_color))
            } else {
                GlideUtils.load(context, R.mipmap.ic_coupon_bg, helper.getView(R.id.ivCouponBg))
                clCouponInfo.alpha = 1f
                tvCouponName.alpha = 1f
                tvExpiredTime.alpha = 1f
                tvUseRule.alpha = 1f
                tvUse.alpha = 1f
                tvUse.text = "去使用"
                tvUse.setTextColor(colorInt(R.color.MainColor))
            }
        }

        override fun initItemLayout(): Int = R.layout.adapter_product_coupon_item

        // Coupon list uses no item decoration
        override fun initRecyclerView(recyclerView: RecyclerView) {
        }

        companion object {
            /**
             * Stores type through the arg delegate before the fragment is attached; the activity
             * passes 2 here.
             */
            fun newInstance(type: Int): ProductCouponListFragment = ProductCouponListFragment().apply { this.type = type }
        }
    }
}

/*
 * Shows one paid product order, fetched by an id carried in the launching intent, and offers
 * customer-service contact from two buttons. start puts the id in the intent; initData then calls
 * getDetail, which requests the order, converts the response to a ProductOrder, stores it in
 * productOrder and fills either the product layout or the coupon layout. Both contact buttons read
 * productOrder, so they depend on a load having succeeded first. The loading view's retry runs the
 * same request again.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.core.os.bundleOf
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityProductPaySuccessBinding
import cn.valledex.app.lawmasters2.model.ProductOrder
import cn.valledex.app.lawmasters2.ui.dialog.MsgHintDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.SpanUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.addTextWithColor
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.visible
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ProductOrderDetailActivity : BaseBindingActivity() {

    private val binding by ActivityDataBindingDelegate(ActivityProductPaySuccessBinding::class.java, this)
    /**
     * Set only in getDetail's onNext; the click handlers read isContactService and jump_tips from
     * it.
     */
    private lateinit var productOrder: ProductOrder

    companion object {
        /**
         * The id is stored under the key "id", which getDetail reads back with getLongExtra.
         */
        fun start(context: Context, id: Long) {
            val intent = Intent(context, ProductOrderDetailActivity::class.java)
            intent.putExtras(
                bundleOf("id" to id)
            )
            context.startActivity(intent)
        }
    }

    override fun initListener() {
        binding.tvUnuse.setOnClickListener {
            finish()
        }
        // When isContactService is 1 this opens a WeChat customer-service chat; any other value
        // shows a one-button dialog titled with the order's jump_tips.
        binding.tvUse.setOnClickListener {
            // 联系客服
            if (productOrder.isContactService == 1) {
                // 联系微信客服（需微信版本支持客服会话）
                val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                // The chat request is sent only when the installed WeChat reports a supported API
                // level at least this high; below it, the tap does nothing.
                if (api.wxAppSupportAPI >= 671090490) {
                    val req = WXOpenCustomerServiceChat.Req()
                    req.corpId = "YOUR_CORP_ID";
                    req.url =
                        "https://work.weixin.qq.com/kfid/YOUR_KFID"
                    api.sendReq(req)
                }
            } else {
                MsgHintDialog.Builder(this)
                    .setTitle(productOrder.jump_tips)
                    .setPositiveText("好的，我知道了")
                    .setNegativeGone()
                    .create()
                    .show()
            }
        }
        // Same WeChat branch as tvUse; the other branch shows a hotline dialog whose action opens
        // the dialer.
        binding.tvConfirm.setOnClickListener {
            if (productOrder.isContactService == 1) {
                // 联系微信客服（需微信版本支持客服会话）
                val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                if (api.wxAppSupportAPI >= 671090490) {
                    val req = WXOpenCustomerServiceChat.Req()
                    req.corpId = "YOUR_CORP_ID";
                    req.url =
                        "https://work.weixin.qq.com/kfid/YOUR_KFID"
                    api.sendReq(req)
                }
            } else {
                // 联系客服
                MsgHintDialog.Builder(this)
                    .setTitle("400 000 0000")
                    .setPositiveText("拨打电话")
                    .setNegativeText("取消")
                    .setActionListener {
                        // ACTION_DIAL only fills the number into a dialer; if no activity can
                        // handle it, startActivity throws and the toast asks the user to dial by
                        // hand.
                        try {
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")))
                        } catch (e: Exception) {
                            ToastUtils.showShort("请手动拨号")
                        }
                    }
                    .create().show()
            }
        }
    }

    /**
     * Keeps the status-bar icons light, matching the white title and back icon set after loading.
     */
    override fun statusBarDarkFont() = false

    override fun initData() {
        // Retry from the error state runs the full request again, including the loading state.
        binding.loadingView.setListener {
            getDetail()
        }
        getDetail()
    }

    override fun initView() {
        binding.toolBar.tvTitle.text = "订单详情"
        CommonUtils.addMarginStatusBar(binding.llTop, this)
    }

    private fun getDetail() {
        // Defaults to 0 when the intent has no id, and that 0 is still sent to the API.
        val id = intent.getLongExtra("id", 0L)
        // onSubscribe shows the loading state, onError shows the failure message, and onNext fills
        // the screen.
        request(Api.getPayedProductDetail(id))
            .compose(RxUtils.rxTranslate2Bean(ProductOrder::class.java))
            .transform(this@ProductOrderDetailActivity)
            .subscribeTo(onError = {
                binding.loadingView.showError("加载失败：${it.message}")
            }, onSubscribe = {
                binding.loadingView.showLoading()
            }, onNext = { order ->
                productOrder = order
                binding.loadingView.hideLoading()
                binding.llContent.visible()
                GlideUtils.load(this, R.drawable.product_pay_bg, binding.ivBg)
                binding.toolBar.flTitleBar.setBackgroundColor(Color.TRANSPARENT)
                binding.toolBar.tvTitle.setTextColor(colorInt(R.color.white))
                binding.toolBar.ivBack.setImageResource(com.melmezo.core.R.mipmap.ic_white_back)
                if (order.productType == 1) {
                    // productType 1 takes the product layout; every other value falls through to
                    // the coupon layout.
                    binding.tvName.text = order.productName
                    // productImage is a comma-separated list, and only its first entry becomes the
                    // poster, e.g. "a.png,b.png" shows a.png. The price span is drawn only when
                    // this list is non-empty.
                    val images = order.productImage?.split(",")
                    if (!images.isNullOrEmpty()) {
                        GlideUtils.load(this, images[0], binding.ivPoster)
                        SpanUtils.with(binding.tvPrice)
                            .addTextWithColor(
                                order.price.toString(),
                                18,
                                Color.parseColor("#FFFF4038")
                            )
                            .addTextWithColor(" 金币", 13, Color.parseColor("#FFFF4038"))
                            .create()
                    }

                    // A missing name or phone hides the address block, but the texts below are
                    // still assigned; a string template renders a null value as the text null.
                    if (order.recipientName.isNullOrEmpty() || order.recipientPhone.isNullOrEmpty()) {
                        binding.clAddress.gone()
                    }
                    binding.tvNamePhone.text = "${order.recipientName} ${order.recipientPhone}"
                    binding.tvAddress.text = "${order.userAddress}"
                    // If price has a fraction, toInt drops it, e.g. 12.9 shows here as 12金币 while
                    // tvPrice shows 12.9.
                    binding.tvTotalPrice.text = "${order.price.toInt()}金币"
                    binding.tvTime.text = order.createTime
                    binding.tvOrderNum.text = order.orderId
                    binding.tvDeliverInfo.visible()
                } else {
                    // The coupon layout hides the delivery, address, info and confirm views and
                    // shows the coupon views instead.
                    binding.tvDeliverInfo.gone()
                    binding.clAddress.gone()
                    binding.clInfo.gone()
                    binding.tvConfirm.gone()
                    binding.clCoupon.visible()
                    binding.llCouponBtn.visible()
                    // The rule text is cleared here, not filled from the order.
                    binding.tvCouponRule.text = ""
                    GlideUtils.load(this, order.labelImage, binding.ivCoupon)
                    GlideUtils.load(this, R.mipmap.ic_coupon_bg, binding.ivCouponBg)
                    binding.tvCouponName.text = order.productName
                    binding.tvExpiredTime.text = order.expiredTime
                    // The price appears twice: with the 金币 suffix in tvCouponCoin and as the bare
                    // number in tvCouponPrice.
                    binding.tvCouponCoin.text = "${order.price}金币"
                    binding.tvCouponPrice.text = order.price.toString()
                    binding.tvOrderTime.text = order.createTime
                    binding.tvCouponOrderNum.text = order.orderId
                }
            })
    }

    /**
     * Paired with addMarginStatusBar in initView, which moves llTop below the status bar.
     */
    override fun isFullScreen() = true
}

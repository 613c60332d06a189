/*
 * Shows an order confirmation screen for an item priced in coins (金币), laid out either as a
 * product or as a coupon, and submits the exchange. startIntent packs a ProductDetail that
 * initData reads back to choose the layout and to decide whether a delivery address is needed.
 * getDefaultAddress fills the shared deliverAddress field and the address card; it runs again
 * after an address is created, after update or delete events, while the address picker sets the
 * field directly. payProduct sends the product id and, if one was loaded, the address id, then
 * opens the order detail and finishes with RESULT_OK.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityProductPayBinding
import cn.valledex.app.lawmasters2.livedata.DeleteAddressLiveData
import cn.valledex.app.lawmasters2.livedata.UpdateDeliverAddressLiveData
import cn.valledex.app.lawmasters2.model.DeliverAddress
import cn.valledex.app.lawmasters2.model.ProductDetail
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.TimeUtils
import cn.valledex.app.lawmasters2.util.request
import cn.valledex.app.lawmasters2.util.umEvent
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.CommonUtils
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

class ProductPayActivity: BaseBindingActivity() {

    companion object{
        fun startIntent(context: Context, productDetail: ProductDetail): Intent {
            return Intent(context, ProductPayActivity::class.java).apply {
                // The key "productDetail" must match the key read in initData, where a missing
                // extra makes the !! throw.
                putExtras(bundleOf("productDetail" to productDetail))
            }
        }
    }

    private val binding: ActivityProductPayBinding by ActivityDataBindingDelegate(ActivityProductPayBinding::class.java, this)

    override fun statusBarDarkFont(): Boolean {
        return false
    }
    override fun isFullScreen(): Boolean {
        return true
    }

    private lateinit var productDetail: ProductDetail
    /**
     * Stays unassigned when no address is found or the item needs none, so every reader must go
     * through isInitialized as payProduct does.
     */
    lateinit var deliverAddress: DeliverAddress

    private val createAddressLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()){
        // The created address is not read from the result; the default address is fetched again
        // instead.
        if(it.resultCode == RESULT_OK){
            getDefaultAddress()
        }
    }
    /**
     * The picker must return the chosen address under "deliverAddress"; if the extra is absent the
     * !! throws.
     */
    private val chooseAddress = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == RESULT_OK){
            //选择地址成功
            deliverAddress = it.data?.getParcelableExtra<DeliverAddress>("deliverAddress")!!
            binding.llAddAddress.gone()
            binding.tvAddress.text = "${deliverAddress.area} ${deliverAddress.detailArea}"
            binding.tvNamePhone.text = "${deliverAddress.recipientName} ${deliverAddress.recipientPhone}"

        }
    }

    override fun initListener() {
        binding.tvConfirm.setOnClickListener{
            payProduct()
        }
        binding.clAddress.setOnClickListener {
            chooseAddress.launch(DeliverAddressActivity.startIntent(this))
        }
        binding.llAddAddress.setOnClickListener {
            createAddressLauncher.launch(CreateAddressActivity.startIntent(this, null))
        }
    }

    override fun initData() {
        productDetail = intent.getParcelableExtra<ProductDetail>("productDetail")!!
        // Only type 1 gets the product layout; every other value falls through to the coupon
        // layout.
        if(productDetail.type == 1){
            binding.clCouponInfo.gone()
            binding.tvName.text = productDetail.productName
            // image holds comma-separated URLs and only the first is shown; a null or empty field
            // leaves the poster unloaded.
            val imgs = productDetail.image?.split(",")
            if(!imgs.isNullOrEmpty()) GlideUtils.loadWithCorner(this, imgs[0],
                    binding.ivPoster, 4, R.color.imgBg)
            // The price is drawn as two spans in the same red, the number at size 18 and the unit
            // at 13.
            SpanUtils.with(binding.tvPrice).addTextWithColor(productDetail.price.toString(), 18,
                    Color.parseColor("#FFFF4038"))
                    .addTextWithColor(" 金币", 13, Color.parseColor("#FFFF4038"))
                    .create()
            binding.tvTotalPrice.text = "${productDetail.price}金币"
            // Update events are observed only for type 1 items, while delete events below are
            // observed for every type.
            UpdateDeliverAddressLiveData.get().observeInActivity(this){
                getDefaultAddress()
            }
        }else{  //优惠券
            binding.clCoupon.visible()
            binding.clAddress.gone()
            binding.clProductInfo.gone()
            binding.tvCouponRule.text = ""
            GlideUtils.load(this, productDetail.labelImage, binding.ivCoupon)
            GlideUtils.load(this, R.mipmap.ic_coupon_bg, binding.ivCouponBg)
            binding.tvCouponName.text = productDetail.productName
            binding.tvExpiredTime.text = "有效期至 ${TimeUtils.getTimeAfterDay(productDetail.expiredTime)}"
            binding.tvUseRule.text = productDetail.exchangeNotice
            binding.tvCouponRule.text = productDetail.exchangeUseRule
            binding.tvCouponCoin.text = "${productDetail.price}金币"
            binding.tvCouponPrice.text = productDetail.price.toString()
        }

        // This check is separate from type. When it is not 1, both address views are hidden, so
        // the picker cannot be opened and deliverAddress stays unset unless an observed address
        // event loads it.
        if(productDetail.isUseAddress == 1){
            getDefaultAddress()
        }else{
            binding.llAddAddress.gone()
            binding.clAddress.gone()
        }

        DeleteAddressLiveData.get().observeInActivity(this){
            getDefaultAddress()
        }
    }

    override fun initView() {
        CommonUtils.addMarginStatusBar(binding.llTop, this)
        GlideUtils.load(this, R.drawable.product_pay_bg, binding.ivBg)
        binding.toolBar.run {
            flTitleBar.setBackgroundColor(Color.TRANSPARENT)
            tvTitle.setTextColor(this@ProductPayActivity.colorInt(R.color.white))
            ivBack.setImageResource(com.melmezo.core.R.mipmap.ic_white_back)
            tvTitle.text = "确认订单"
        }

    }

    /**
     * Loads the address in two stages: first the default address, and only if that request fails,
     * the full list. If both fail, or the list is empty, only the add-address entry is shown and
     * any earlier deliverAddress is kept.
     */
    private fun getDefaultAddress(){
        request(
                Api.getDefaultAddress(1)).compose(RxUtils.rxTranslate2Bean(DeliverAddress::class.java))
                .transform(this)
                .subscribeTo(
                        onError = {
                            //获取默认地址失败时取地址列表，type为1的排在前面
                            request(Api.getAddressList())
                                    .compose(RxUtils.rxTranslate2List(DeliverAddress::class.java))
                                    .transform(this)
                                    .subscribeTo(
                                            onError = {
                                                binding.llAddAddress.visible()
                                            },
                                            onSubscribe = {},
                                            onNext = {addresses ->
                                                if(addresses.size>1) {
                                                    // The key is a Boolean and false sorts before true,
                                                    // so entries of type 1 move to the front. The sort
                                                    // is stable, so types [2, 1, 3] become [1, 2, 3] and
                                                    // the others keep their order.
                                                    addresses.sortBy {
                                                        it.type != 1
                                                    }
                                                }
                                                if(addresses.isEmpty()){
                                                    binding.llAddAddress.visible()
                                                }else{
                                                    // After the sort, the first entry is a type 1
                                                    // address when one exists, or otherwise the first
                                                    // address the server returned.
                                                    deliverAddress = addresses[0]
                                                    binding.llAddAddress.gone()
                                                    binding.tvAddress.text = "${deliverAddress.area} ${deliverAddress.detailArea}"
                                                    binding.tvNamePhone.text = "${deliverAddress.recipientName} ${deliverAddress.recipientPhone}"

                                                }
                                            }
                                    )
                        },
                        onNext = {
                            deliverAddress = it
                            binding.llAddAddress.gone()
                            binding.tvAddress.text = "${it.area} ${it.detailArea}"
                            binding.tvNamePhone.text = "${it.recipientName} ${it.recipientPhone}"
                        }
                )
    }

    /**
     * Submits the exchange. The loading view is shown on subscribe and hidden on both error and
     * success. On success the coin order id opens ProductOrderDetailActivity, RESULT_OK is set for
     * the caller, and this screen finishes.
     */
    private fun payProduct(){
        // The address id is sent only if deliverAddress was assigned, so items without an address
        // send null.
        request(Api.payProduct(productDetail.id,
            if(this::deliverAddress.isInitialized) deliverAddress.id else null))
            .compose(RxUtils.rxTranslate2Bean(Long::class.javaObjectType))
            .transform(this)
            .subscribeTo(
                onError = {
                    hideLoadingView()
                    if(it.code == 11904){
                        // Error code 11904 gets its own message saying the item was already
                        // exchanged; any other error shows its own message after a load-failed
                        // prefix.
                        ToastUtils.showShort("你已兑换过该商品")
                    }else ToastUtils.showShort("加载失败："+it.message)
                        },
                onSubscribe = {
                    showLoadingView()
                        },
                onNext = {orderId ->
                    this@ProductPayActivity.umEvent("ExchangeSuccessfully")
                    hideLoadingView()
                    ProductOrderDetailActivity.start(this, orderId)
                    setResult(RESULT_OK)
                    finish()

                }
        )
    }


}

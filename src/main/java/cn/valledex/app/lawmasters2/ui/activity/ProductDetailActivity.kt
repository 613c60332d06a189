/*
 * Shows one product, loaded by the id extra, and gates its redemption. start puts the id into the
 * intent. initData loads the detail through getDetail, which stores it in productDetail and fills
 * the views through initInfo; the loading view's retry listener runs the same load again. The
 * confirm button checks the coin balance shared in MyApplication, refreshing it from the sign-in
 * record when it reads zero. It then either shows a toast or opens ProductPayActivity through
 * payLauncher, and an OK result from that screen closes this one.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import cn.valledex.app.lawmasters2.adapter.ProductBannerAdapter
import cn.valledex.app.lawmasters2.databinding.ActivityProductDetailBinding
import cn.valledex.app.lawmasters2.model.ProductDetail
import cn.valledex.app.lawmasters2.model.SignInData
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.MyApplication
import cn.valledex.app.lawmasters2.util.request
import cn.valledex.app.lawmasters2.util.umEvent
import com.melmezo.core.http.ApiException
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.SpanUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.addTextWithColor
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.visible
import com.youth.banner.listener.OnPageChangeListener

class ProductDetailActivity : BaseBindingActivity() {

    private val binding by ActivityDataBindingDelegate(ActivityProductDetailBinding::class.java, this)
    /**
     * Assigned only in getDetail's onNext, just before initInfo fills the views, and read by the
     * confirm checks.
     */
    lateinit var productDetail: ProductDetail

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. Only RESULT_OK closes this screen; any other result leaves it
     * open.
     */
    private val payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }


    override fun initListener() {
        binding.tvConfirm.setOnClickListener {
            umEvent("ProductDetailsRedeemNow")
            // Zero is treated as an unloaded balance, so a user who really has zero coins also
            // takes this path and gets a fresh balance before the checks.
            if (MyApplication.totalCoin == 0) {
                // Coin balance unknown yet: refresh it from the latest sign-in record first
                Api
                    .getRecentSignIn()
                    .request()
                    .compose(RxUtils.rxTranslate2Bean(SignInData::class.java))
                    .transform(this)
                    .subscribeTo(onSubscribe = {
                        showLoadingView()
                    }, onError = {
                        hideLoadingView()
                        ToastUtils.showShort("加载失败：${it.message}")
                    }, onNext = {
                        hideLoadingView()
                        MyApplication.totalCoin = it.userGoldNumber
                        if (MyApplication.totalCoin < productDetail.price) {
                            // These are the same checks as the cached-balance branch below, run
                            // here on the refreshed balance.
                            ToastUtils.showShort("金币数量不足")
                        } else if (productDetail.isExchangeSuccess) {
                            ToastUtils.showShort("您已兑换过")
                        } else if (productDetail.stock <= 0) {
                            ToastUtils.showShort("库存不足")
                        } else {
                            payLauncher.launch(ProductPayActivity.startIntent(this, productDetail))
                        }
                    })
            } else {
                // Checks run in a fixed order and only the first failing one shows its toast. With
                // a price of 100, a balance of 80 and stock 0, the balance toast wins. The pay
                // screen opens only when the balance covers the price, the product is not already
                // redeemed and stock is above zero.
                if (MyApplication.totalCoin < productDetail.price) {
                    ToastUtils.showShort("金币数量不足")
                } else if (productDetail.isExchangeSuccess) {
                    ToastUtils.showShort("您已兑换过")
                } else if (productDetail.stock <= 0) {
                    ToastUtils.showShort("库存不足")
                } else {
                    payLauncher.launch(ProductPayActivity.startIntent(this, productDetail))
                }
            }
        }
    }

    override fun initData() {
        getDetail()
        // The retry action on the error state repeats the whole fetch, including the loading
        // state.
        binding.loadingView.setListener {
            getDetail()
        }
    }

    override fun initView() {
        binding.toolBar.tvTitle.text = "兑换详情"
    }

    private fun getDetail() {
        // A missing id extra falls back to 0L, which is still sent to the API.
        Api.getProductDetail(intent.getLongExtra("id", 0L))
            .request()
            .compose(RxUtils.rxTranslate2Bean(ProductDetail::class.java))
            .transform(this)
            .subscribeTo(onError = {
                binding.loadingView.showError("加载失败：${it.message}")
            }, onSubscribe = {
                binding.loadingView.showLoading()
            }, onNext = {
                productDetail = it
                binding.loadingView.hideLoading()
                initInfo(it)
            })
    }

    private fun initInfo(detail: ProductDetail) {
        binding.apply {
            llContent.visible()
            tvQuanyifang.text = detail.sponsorName
            tvName.text = detail.productName
            tvLeftNum.text = "剩余 ${detail.stock}"
            tvEnableNum.text = "同一用户/手机号端每周限兑${detail.limitExchangeNumber}次"
            tvExpired.text = "兑换后${detail.expiredTime}天内有效"
            tvRule.text = detail.exchangeUseRule
            tvTip.text = detail.tips
            tvNum.text = "已兑${detail.exchangeTotalNumber}"
            tvNotice.text = detail.exchangeNotice
            // toInt drops any fraction, so a price of 99.9 shows as 99. The unit text follows in
            // the same colour at a smaller size.
            SpanUtils.with(tvPrice)
                .addTextWithColor(detail.price.toInt().toString(), 28, Color.parseColor("#FFFF4038"))
                .addTextWithColor("金币", 13, Color.parseColor("#FFFF4038"))
                .create()
            // A null image list gives an empty list, so the counter reads 1/0.
            val list = detail.bannerImageList?.split(",")?.toMutableList()
                ?: mutableListOf()
            tvBannerNum.text = "1/${list.size}"
            val adapter = ProductBannerAdapter(this@ProductDetailActivity, list)
            banner.setAdapter(adapter)
            // Binds the banner to this activity's lifecycle.
            banner.addBannerLifecycleObserver(this@ProductDetailActivity)
            banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Banner positions start at zero, so the first page of three shows 1/3.
                override fun onPageSelected(position: Int) {
                    tvBannerNum.text = "${position + 1}/${list.size}"
                }

            })
        }
    }

    /**
     * Returns false to turn off the base class's full-screen mode.
     */
    override fun isFullScreen(): Boolean {
        return false
    }

    companion object {
        /**
         * Puts the product id under the id key that getDetail reads back.
         */
        fun start(context: Context, id: Long) {
            val intent = Intent(context, ProductDetailActivity::class.java)
            intent.putExtras(bundleOf("id" to id))
            context.startActivity(intent)
        }
    }
}

package cn.valledex.app.lawmasters2.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityChoosePayBinding
import cn.valledex.app.lawmasters2.model.AskOrderResponse
import cn.valledex.app.lawmasters2.model.AskPackage
import cn.valledex.app.lawmasters2.model.OrderItem
import cn.valledex.app.lawmasters2.ui.dialog.PayExitDialog
import cn.valledex.app.lawmasters2.ui.dialog.PayFailedDialog
import cn.valledex.app.lawmasters2.ui.dialog.PaySuccessDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.CommUtils
import cn.valledex.app.lawmasters2.util.TimeUtils
import cn.valledex.app.lawmasters2.util.event
import cn.valledex.app.lawmasters2.util.request
import cn.valledex.app.lawmasters2.util.umEvent

import com.alipay.sdk.app.PayTask
import com.alibaba.fastjson.JSONObject
import com.melmezo.core.listener.DialogAction
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.SpanUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.addText
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.gone
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.visible
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChoosePayActivity : BaseBindingActivity() {
    /**
     * The chosen pay method is held only as the selected state of llWx and llAli in this binding;
     * each createOrder call below reads llAli to pick type 3, and otherwise uses 1.
     */
    private val binding: ActivityChoosePayBinding by ActivityDataBindingDelegate<ActivityChoosePayBinding>(
        ActivityChoosePayBinding::class.java,
        this
    )

    /**
     * Server order id sent to createPayOrder and checkPay; it stays null when the intent has an
     * askPackage but no askOrderResponse, and createOrder then sends an empty string.
     */
    private var orderId: String? = null
    private var isGoWxPay = false
    /**
     * Price as text, used only for the analytics label in the pay button handler; filled in
     * initData.
     */
    private var price = ""

    override fun initListener() {
        binding.toolBar.ivBack.setOnClickListener {
            // Leaving still offers a way to continue: the first callback closes the screen, and
            // the second creates a new pay order with the method selected at that moment.
            PayExitDialog().run {
                setListener({
                    finish()
                }, {
                    createOrder(if (binding.llAli.isSelected) 3 else 1)
                })
                show(supportFragmentManager, "PayExitDialog")
            }
        }
        // The two options act as a radio pair, so selecting one clears the other.
        binding.llWx.setOnClickListener {
            binding.llWx.isSelected = true
            binding.llAli.isSelected = false
        }
        binding.llAli.setOnClickListener {
            binding.llAli.isSelected = true
            binding.llWx.isSelected = false
        }
        binding.tvPay.setOnClickListener {
            createOrder(if (binding.llAli.isSelected) 3 else 1)
            // This is logged right after createOrder has only subscribed to the request, so it
            // does not wait for the order; for example, price 29.9 with Alipay selected gives
            // A7PayButton-{29.9}-{支付宝}.
            event(
                "A7", "A7PayButton-{" + price + "}" +
                        "-{" + (if (binding.llAli.isSelected) "支付宝" else "微信") + "}"
            )
            umEvent("A7PayButto")
        }
    }

    /**
     * 创建订单
     */
    private fun createOrder(payType: Int) {
        // The server answers with a map; for type 1 its url and refer entries drive the WebView,
        // and for type 3 its url is the order string handed to the Alipay SDK. A failed request
        // hides the loading view and shows its message; nothing is retried automatically.
        request(
            Api.createPayOrder(
                orderId ?: "",
                payType
            )
        ).compose(RxUtils.rxTranslate2Bean(HashMap::class.java)).transform(this)
            .subscribeTo({
                hideLoadingView()
                ToastUtils.showShort("创建支付失败：${it.message}")
            }, onSubscribe = {
                showLoadingView()
            }, onNext = { bean ->
                hideLoadingView()
                if (payType == 1) {//微信支付
                    val url = bean["url"].toString()
                    val referer = bean["refer"].toString()
                    val extraHeaders = HashMap<String, String>()
                    extraHeaders["Referer"] = referer
                    // This initial load does not pass through shouldOverrideUrlLoading, so the
                    // Referer header taken from the server's refer entry is attached only here;
                    // pages the client later reloads carry no extra headers.
                    binding.webView.loadUrl(url, extraHeaders)
                } else {//支付宝支付
                    val url = bean["url"].toString()
                    // payV2 blocks until the Alipay flow ends, so it runs on the IO dispatcher;
                    // the result is read back on Main because it updates views and shows dialogs.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val payTask = PayTask(this@ChoosePayActivity)
                        val result = payTask.payV2(url, true)
                        withContext(Dispatchers.Main) {
                            val resultStatus = result["resultStatus"].toString()
                            hideLoadingView()
                            // Only the status string 9000 moves on to server verification; any
                            // other status opens the failure dialog without asking the server.
                            if (resultStatus == "9000") {
                                checkPay()
                            } else {
                                // Captured because inside PayFailedDialog().run the receiver is
                                // the dialog, so the activity's members are reached through this
                                // reference.
                                val activity = this@ChoosePayActivity
                                PayFailedDialog().run {
                                    setListener(DialogAction.ActionListener {

                                    }, {
                                        activity.createOrder(if (activity.binding.llAli.isSelected) 3 else 1)
                                    })
                                    show(activity.supportFragmentManager, "PayFailedDialog")
                                }
                            }
                        }

                    }

                }
            })
    }

    /**
     * 查询支付结果
     */
    private fun checkPay() {
        // The outcome shown to the user comes from the server's integer answer, not from the SDK
        // or the other app. isGoWxPay is cleared only on a response, so after a request error it
        // stays set and the next resume queries again.
        request(
            Api.checkPay(orderId)
        ).compose(RxUtils.rxTranslate2Bean(Int::class.javaObjectType)).transform(this)
            .subscribeTo({
                hideLoadingView()
                ToastUtils.showShort("查询支付状态失败：${it.message}")
            }, onSubscribe = {
                showLoadingView()
            }, onNext = { bean ->
                hideLoadingView()
                isGoWxPay = false
                if (bean == 1) {//成功
                    umEvent("PayVerifySuccess")
                    event("A7", "PayVerifySuccess")
                    PaySuccessDialog().run {
                        setListener {
                            // RESULT_OK tells a caller that started this screen for a result that
                            // the payment was verified.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        show(supportFragmentManager, "PaySuccessDialog")
                    }
                } else {//失败
                    umEvent("PayFail")
                    event("A7", "PayFail")
                    PayFailedDialog().run {
                        setListener(DialogAction.ActionListener {

                        }, {
                            createOrder(if (binding.llAli.isSelected) 3 else 1)
                        })
                        show(supportFragmentManager, "PayFailedDialog")
                    }
                }
            })
    }

    override fun onBackPressed() {
        // Offers the same choice as the toolbar back arrow, except that leaving runs the default
        // back handling instead of calling finish directly.
        PayExitDialog().run {
            setListener({
                super.onBackPressed()
            }, {
                createOrder(if (binding.llAli.isSelected) 3 else 1)
            })
            show(supportFragmentManager, "PayExitDialog")
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes also happen for unrelated reasons; the flag limits verification to returns after
        // a WeChat hand-off.
        if (isGoWxPay) {
            checkPay()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.run {
                    if (url.startsWith("weixin://wap/pay?")) {
                        isGoWxPay = true
                        try {
                            // 以下固定写法
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        } catch (e: Exception) {
                            ToastUtils.showShort("微信支付失败:请确认已经安装微信")
                        }
                        return true
                    }
                    // Navigations to this host are claimed and not loaded here; pages from it
                    // reach the WebView through the loadUrl call in createOrder.
                    if (url.startsWith("https://wx.tenpay.com")) {
                        return true
                    }

                    // Any other URL is loaded by hand in the same WebView, and returning true
                    // suppresses the default navigation.
                    view.loadUrl(url)
                    return true
                }
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Any certificate error cancels the load.
                handler?.cancel()
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (url != null) {
                    // The loading view brackets only tenpay pages: it is shown when one starts and
                    // hidden in onPageFinished.
                    if (url.startsWith("https://wx.tenpay.com")) {
                        showLoadingView()
                    }
                }
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                if (url != null) {
                    if (url.startsWith("https://wx.tenpay.com")) {
                        hideLoadingView()
                    }
                }
            }
        }
    }

    override fun initData() {
        // WeChat is preselected, so paying without touching the options uses type 1. Without an
        // askPackage extra, the orderItem extra is used instead.
        binding.llWx.isSelected = true
        val askPackage = intent.getParcelableExtra<AskPackage>("askPackage")
        if (askPackage != null) {
            // The package's paramValue is JSON, and its price entry becomes the text price used
            // for analytics.
            val packageParam = JSONObject
                .parseObject(askPackage.paramValue, HashMap::class.java)
            price = packageParam["price"].toString()
            binding.tvAskType.text = packageParam["price"].toString()
            val askOrderResponse = intent.getParcelableExtra<AskOrderResponse>("askOrderResponse")
            orderId = askOrderResponse?.userConsultId
            // Inside this run block, unqualified names such as type, original_price and
            // payExpireTime are the response's members. payExpireTime is divided by 1000 as a
            // remaining duration, so 900000 gives a 900-second countdown.
            askOrderResponse?.run {
                startTimer(payExpireTime / 1000)
                binding.tvAskType.text = CommUtils.getAskType(type)
                // An original price of exactly 0.0 hides the discount row, and the original-price
                // label then shows the actual price.
                if (original_price == 0.0) {
                    binding.flDiscount.gone()
                    binding.tvOriPrice.text = "￥$price"
                } else {
                    binding.flDiscount.visible()
                    binding.tvOriPrice.text = "￥$original_price"
                    binding.tvDiscountPrice.text = CommUtils.subtract(original_price, price)
                }
                initPrice(price)
            }
        } else {
            val orderItem = intent.getParcelableExtra<OrderItem>("orderItem")
            orderItem?.run {
                this@ChoosePayActivity.orderId = id.toString()
                binding.tvAskType.text = CommUtils.getAskType(type)
                // Equal original and actual prices hide the discount row; otherwise the difference
                // is shown with a ￥ prefix.
                if (originalPrice == price) {
                    binding.flDiscount.gone()
                } else {
                    binding.flDiscount.visible()
                    binding.tvDiscountPrice.text = "￥" + CommUtils.subtract(originalPrice, price)
                }
                binding.tvOriPrice.text = "￥$price"
                // Qualified because inside run the bare price is the order item's number,
                // converted here to text for the activity field.
                this@ChoosePayActivity.price = price.toString()
                initPrice(price)
                // Here payExpireTime is an epoch time in milliseconds, so subtracting the current
                // time leaves the remaining time; a value 60000 ms ahead yields 60 seconds.
                startTimer((payExpireTime - System.currentTimeMillis()) / 1000)
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun initPrice(price: Double) {
        // Splits the Double's string form on a literal dot. For 29.9 the parts are 29 and 9, drawn
        // as ￥, 29 and .9 in sizes 20, 48 and 20; any other split leaves tvPrice unchanged.
        val list = price.toString().split(".")
        if (list.size == 2) {
            SpanUtils.with(binding.tvPrice)
                .addText("￥", 20, R.color.white).setBold()
                .addText(list[0], 48, R.color.white).setBold()
                .addText(".${list[1]}", 20, R.color.white).setBold()
                .create()
        }

    }

    private fun startTimer(time: Long) {
        // Counts down from time: interval emits 0, 1, 2 and so on, each mapped to time minus
        // elapsed, and take(time + 1) stops after 0, so time 3 shows 3, 2, 1 and 0. The
        // subscription is bound to this activity's lifecycle.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map { elapsed -> time - elapsed }
            .take(time + 1).compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner<Long>(this))
            .subscribeTo(onNext = { secondsLeft ->
                binding.tvTime.text = "请在 " + TimeUtils.formatOrderTime(secondsLeft * 1000) + " 内完成支付，超时订单自动取消"
            })
    }

    override fun initView() {
        // Styles a transparent white-text title bar over the header image and pads llTop below the
        // status bar, then installs the WebView client that WeChat payments depend on.
        binding.toolBar.tvTitle.text = "收银台"
        binding.toolBar.ivBack.setImageResource(com.melmezo.core.R.mipmap.ic_white_back)
        binding.toolBar.flTitleBar.setBackgroundColor(this.colorInt(R.color.transparent))
        GlideUtils.load(this, R.drawable.pay_top_bg, binding.ivBg)
        binding.toolBar.tvTitle.setTextColor(this.colorInt(R.color.white))
        CommonUtils.addMarginStatusBar(binding.llTop, this)
        initWebView()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    companion object {
        /**
         * Builds, but does not start, an intent with the extras initData reads; with a null
         * askOrderResponse, initData sets no order id and starts no countdown.
         */
        fun startIntent(
            context: Context,
            param: String,
            askPackage: AskPackage,
            askOrderResponse: AskOrderResponse? = null,
        ): Intent =
            Intent(context, ChoosePayActivity::class.java).apply {
                putExtras(bundleOf(
                    "param" to param,
                    "askPackage" to askPackage,
                    "askOrderResponse" to askOrderResponse
                ))
            }

        /**
         * Starts the screen straight from a context, so no result is delivered back to the caller.
         */
        fun start(context: Context, orderItem: OrderItem) {
            Intent(context, ChoosePayActivity::class.java).apply {
                putExtras(bundleOf("orderItem" to orderItem))
            }.let { intent ->
                context.startActivity(intent)
            }
        }

        /**
         * Carries the same orderItem extra as start, but returns the intent so the caller can
         * launch it and receive the RESULT_OK set after verification.
         */
        fun startIntent(
            context: Context,
            orderItem: OrderItem,
        ): Intent =
            Intent(context, ChoosePayActivity::class.java).apply {
                putExtras(bundleOf(
                    "orderItem" to orderItem
                ))
            }
    }
}

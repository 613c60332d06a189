/*
 * Runs the launch screen: it draws the background and logo, then uses a 500 ms ticker to choose
 * between the privacy consent panel, an ad banner, or going straight to MainActivity. initData
 * reads the "first_open" flag and the last ad time from SPStaticUtils. On a first open, tick 2
 * inflates the consent panel and stops the ticker, and only the confirm button starts
 * GuideActivity and sets up the push, verification and analytics SDKs. On later opens past the
 * two-hour gap, loadAdPoster fetches banners and runs its own five-second skip countdown, with
 * tick 10 as a fallback when no banner became visible.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.adapter.SplashBannerAdapter
import cn.valledex.app.lawmasters2.databinding.ActivitySplashBinding
import cn.valledex.app.lawmasters2.model.HomeBanner
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.MyApplication
import cn.valledex.app.lawmasters2.util.request
import cn.valledex.app.lawmasters2.util.umEvent
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.CustomClickableSpan
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.SPStaticUtils
import com.melmezo.core.utils.SpanUtils
import com.melmezo.core.utils.addText
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.visible
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * 启动页面 */
class SplashActivity : BaseBindingActivity() {
    private val binding : ActivitySplashBinding by ActivityDataBindingDelegate(ActivitySplashBinding::class.java,this)
    /**
     * Holds only the main ticker's subscription so the consent branch can stop it; the ad
     * countdown in loadAdPoster is not kept here.
     */
    private var disposable: Disposable? = null
    override fun initListener() {
        // Leaves for MainActivity at once, ahead of whichever timer is running.
        binding.tvJump.setOnClickListener {
            startActivity(Intent(this,MainActivity::class.java))
            finish()
        }
    }

    override fun initData() {
        val firstOpen = SPStaticUtils.getBoolean("first_open",true)
        val currentTime = System.currentTimeMillis()
        val lastTime = SPStaticUtils.getLong("last_splash_ad_show_time",0)
        // The gap is 1000*60*60*2 = 7,200,000 ms; an ad shown 90 minutes earlier gives 5,400,000,
        // which is false, so no ad is requested and tick 2 goes to MainActivity.
        val isTwoHourAgo = currentTime - lastTime > 1000*60*60*2//两小时
        // First launches never request an ad, since consent comes first.
        if (!firstOpen && isTwoHourAgo){
            loadAdPoster()
        }
        //倒计时展示启动页
        Observable.interval(500,TimeUnit.MILLISECONDS)
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(this))
            .subscribeTo(onSubscribe = {
                disposable = it
            }, onNext = {
                when(it){
                    // interval emits 0 after 500 ms, so 2 arrives at about 1.5 s and 10 at about
                    // 5.5 s.
                    2L ->{
                        //由引导页判断跳转到什么页面
                        if (SPStaticUtils.getBoolean("first_open",true)){
                            initService()
                            // Stopping the ticker keeps tick 10 from leaving while the consent
                            // panel waits for a tap.
                            disposable?.dispose()
                        }else{
                            //不是第一次打开
                            if (!isTwoHourAgo){
                                // With isTwoHourAgo true this branch does nothing, so the screen
                                // waits for the ad request or for tick 10.
                                startActivity(Intent(this, MainActivity::class.java))
                                finish()
                            }
                        }
                    }
                    10L ->{
                        //启动页没有点击跳转
                        //默认跳转首页
                        if (binding.flBanner.visibility == View.GONE){
                            // Fallback when the banner was never made visible, for example while
                            // the request is still pending at about 5.5 s.
                            startActivity(Intent(this, MainActivity::class.java))
                            finish()
                        }
                    }
                }
            })
    }
    /*
    * 请求广告页商铺
    * type : 5*/
    private fun loadAdPoster(){
        // The response is turned into a list of HomeBanner. On error, a 2-second timer starts
        // before MainActivity opens.
        request(Api.getHomeBanner(5))
            .compose(RxUtils.rxTranslate2List(HomeBanner::class.java))
            .transform(this)
            .subscribeTo(onError = {
                Observable.timer(2,TimeUnit.SECONDS)
                    .transform(this)
                    .subscribeTo(onComplete = {
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    })
            }) {
                // The time is stored only on success, so a failed request leaves the gap open and
                // the next launch requests again.
                SPStaticUtils.put("last_splash_ad_show_time",System.currentTimeMillis())
                val bannerAdapter = SplashBannerAdapter(this,it)
                bannerAdapter.setOnBannerListener { data, position ->
                    //点击广告
                }
                binding.banner.addBannerLifecycleObserver(this)
                binding.banner.adapter = bannerAdapter
                binding.flBanner.visible()
                // Countdown: it=0 after 1 s shows "跳过 4s", and it=4 at 5 s shows "跳过 0s" and opens
                // MainActivity.
                Observable.interval(1,TimeUnit.SECONDS)
                    .transform(this)
                    .subscribeTo(onNext = {
                        binding.tvJump.text = "跳过 ${5-(it+1)}s"
                        if (it == 4L){
                            startActivity(Intent(this, MainActivity::class.java))
                            finish()
                        }
                    })
            }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initView() {
        GlideUtils.load(this,R.drawable.splash_bg,binding.ivBg)
        GlideUtils.load(this,R.drawable.slogon,binding.ivSlogan)
        GlideUtils.load(this,R.mipmap.ic_splash_logo,binding.ivLogo)
        CommonUtils.addMarginStatusBar(binding.tvJump,this)
    }
    //第一次启动需要用户同意隐私协议
    private fun initService(){
        // A ViewStub inflates once; tick 2 disposes the ticker right after this call, so it
        // reaches here once per activity.
        val view = binding.serviceLayout.viewStub!!.inflate()
        val ivBg = view.findViewById<ImageView>(R.id.ivBg)
        GlideUtils.load(this,R.drawable.service_bg,ivBg)
        val ivLogo = view.findViewById<ImageView>(R.id.ivLogo)
        GlideUtils.load(this,R.mipmap.ic_service_logo,ivLogo)
        val tvPrivacy = view.findViewById<TextView>(R.id.tvPrivacy)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        // Cancel only closes the screen; no SDK is started and nothing is stored.
        tvCancel.setOnClickListener {
            finish()
        }
        // In order: open the guide, log the "Agree" event, start the SDKs, then close this screen.
        tvConfirm.setOnClickListener {
            startActivity(Intent(this,GuideActivity::class.java))
            umEvent("Agree")
            initSdk()
            finish()
        }

        //子协议
        SpanUtils.with(tvPrivacy)
            .addText("为了使用户感受到更优质的服务和愉快的体验，同时保障用户的信息和隐私安全。请仔细阅读",15,R.color.main_text_color)
            .addText("用户协议",15,R.color.main_text_color)
            .setClickSpan(object : CustomClickableSpan(colorInt(R.color.main_text_color),true){
                override fun onClick(widget: View) {
                    // SERVICE is the page argument for the 用户协议 span.
                    WebViewActivity.start(this@SplashActivity,WebViewActivity.SERVICE)
                }
            })
            .addText("和",15,R.color.main_text_color)
            .addText("隐私政策",15,R.color.main_text_color)
            .setClickSpan(object : CustomClickableSpan(colorInt(R.color.main_text_color),true){
                override fun onClick(widget: View) {
                    // PRIVACY is the page argument for the 隐私政策 span.
                    WebViewActivity.start(this@SplashActivity,WebViewActivity.PRIVACY)
                }
            })
            .addText("，以知晓我们的产品运营方式与数据处理方式，点击同意并继续即表示您本人确认并同意过。",15,R.color.main_text_color)
            .create()
    }
    //初始化一键登录sdk
    private fun initSdk() {
        //对于极光相关的
        JPushInterface.setDebugMode(false)
        JPushInterface.init(MyApplication.context)
        //极光认证初始化
        JVerificationInterface.setDebugMode(false)
        // preLoginSuccess is only written inside this callback: through preLogin when the device
        // check passes, otherwise false right away.
        JVerificationInterface.init(MyApplication.context, 5000) { _, _ ->
            //检查该设备认证是否可用，不是【拒绝】，【无手机卡】等不能使用的状态
            if (JVerificationInterface.checkVerifyEnable(MyApplication.context)) {
                // Only code 7000 sets the flag true; any other code sets it false.
                JVerificationInterface.preLogin(MyApplication.context, 5000) { code, _ ->
                    MyApplication.preLoginSuccess = code == 7000 //请求预登录成功
                }
            } else {
                MyApplication.preLoginSuccess = false
            }
        }
        //友盟多渠道打包
        initUm("oppo")
    }
    //渠道打包
    private fun initUm(channel: String) {
        // 日志  release版本需要设置为false
        UMConfigure.setLogEnabled(false)
        //仅在主进程中初始化
        if (UMUtils.isMainProgress(this)) {
            // UMConfigure.init runs on a separate non-daemon thread, so the confirm handler
            // finishes without waiting; channel comes from initSdk as "oppo".
            thread(isDaemon = false) {
                UMConfigure.init(
                    this,
                    "YOUR_UMENG_APP_KEY",
                    channel,//渠道
                    UMConfigure.DEVICE_TYPE_PHONE,
                    ""
                )
            }
        }

    }

}

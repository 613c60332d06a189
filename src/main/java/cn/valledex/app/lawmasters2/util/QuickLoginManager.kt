/*
 * Runs a one-tap carrier login through JVerification, and offers QQ and WeChat login on the same
 * auth page, falling back to LoginActivity whenever the one-tap path is unavailable or fails.
 * startQuickLogin installs the custom page built by getPortraitConfig, opens it, and hands a
 * success token to doLogin, which exchanges it with Api.quickLogin for a UserInfo. Checkbox events
 * from that page set privacyChecked, which gates the QQ and WeChat buttons. WeChat results arrive
 * through WxLoginLiveData and QQ results through the listener from getQQListener; both end in
 * thirdLogin, which stores the user and opens MainActivity, or opens BindPhoneActivity on code
 * 1004.
 */
package cn.valledex.app.lawmasters2.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.valledex.app.lawmasters2.BuildConfig
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.livedata.LoginSuccessLiveData
import cn.valledex.app.lawmasters2.livedata.WxLoginLiveData
import cn.valledex.app.lawmasters2.ui.activity.BindPhoneActivity
import cn.valledex.app.lawmasters2.ui.activity.EmptyQQLoginActivity
import cn.valledex.app.lawmasters2.ui.activity.LoginActivity
import cn.valledex.app.lawmasters2.ui.activity.MainActivity

import com.melmezo.core.listener.LoadView
import com.melmezo.core.model.UserInfo
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.DeviceUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.dp2Px
import com.melmezo.core.utils.logD
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import org.json.JSONObject

/**
 * context builds the custom views and launches most intents, activity hosts the WeChat observer
 * and starts the QQ screen, and lifecycleOwner is passed to transform on every request.
 */
class QuickLoginManager(private val context: Context,private val loadView: LoadView,private val lifecycleOwner: LifecycleOwner,private val activity: FragmentActivity) {
    /**
     * Registered with the same app ID in init before doWxLogin can call sendReq on it.
     */
    private var wxApi: IWXAPI = WXAPIFactory.createWXAPI(context, BuildConfig.WX_APP_ID)
    /**
     * Starts false, matching setPrivacyState(false) in getPortraitConfig, so the QQ and WeChat
     * buttons refuse until the auth page reports event 6; event 7 clears it again.
     */
    private var privacyChecked = false
    init {
        wxApi.registerApp(BuildConfig.WX_APP_ID)
        if (activity is AppCompatActivity){
            // Registered only for an AppCompatActivity, so otherwise WeChat results never reach
            // thirdLogin. An earlier manager's observer on the same screen is replaced. The pair is
            // read as openId first and unionId second, and type 1 marks WeChat.
            WxLoginLiveData.get().removeObservers(activity)
            WxLoginLiveData.get().observeInActivity(activity) {
                thirdLogin(it.first, 1, it.second)
            }
        }
    }
    fun startQuickLogin(){
        // When the SDK reports verification unavailable, the user goes straight to LoginActivity
        // and no loading view is shown.
        if (JVerificationInterface.checkVerifyEnable(context)){
            Tencent.setIsPermissionGranted(true, Build.MODEL)
            loadView.showLoadingView()
            // Without a successful pre-login, the loading view shown just above is hidden and the
            // user falls back to LoginActivity.
            if (MyApplication.preLoginSuccess){
                // Must run before loginAuth so the page opens with the custom layout and
                // third-party buttons.
                initQuickLoginUi()
                // Result codes: 6000 passes content on to doLogin as the login token. 6002 is
                // ignored by this callback. 6004 shows a "login in progress" toast. Any other code
                // shows its number, so 6001 gives "登录失败：6001". Both 6004 and the other codes hide
                // loading and open LoginActivity.
                JVerificationInterface.loginAuth(
                    context, true,
                    { code, content, operator ->
                        if (code==6000){
                            //登录成功，doLogin()
                            doLogin(content)
                        }else if(code!=6002){
                            if (code==6004){
                                ToastUtils.showShort("正在登录中，请稍后再试")
                                loadView.hideLoadingView()
                                context.startActivity(Intent(context,LoginActivity::class.java))
                            }else{
                                loadView.hideLoadingView()
                                ToastUtils.showShort("登录失败：$code")
                                context.startActivity(Intent(context,LoginActivity::class.java))
                            }
                        }

                    },
                    object : AuthPageEventListener() {
                        // Type 1 hides the loading view, and types 6 and 7 track the privacy
                        // checkbox; other event types are ignored.
                        override fun onEvent(type: Int, msg: String) {
                            when (type) {
                                1 -> {
                                    loadView.hideLoadingView()
                                }
                                6 -> {
                                    privacyChecked = true
                                }
                                7->{
                                    privacyChecked = false
                                }
                            }
                        }
                    }
                )
            }else{
                loadView.hideLoadingView()
                context.startActivity(Intent(context,LoginActivity::class.java))

            }

        }else{
            context.startActivity(Intent(context,LoginActivity::class.java))

        }

    }
    /**
     * Records OneClickLogin and then converts the response to UserInfo. On success it saves the
     * user and posts true to LoginSuccessLiveData. Unlike thirdLogin, it neither dismisses the
     * auth page nor opens MainActivity. Errors hide loading and toast the message.
     */
    private fun doLogin(loginToken:String){
        umEvent("OneClickLogin")
        Api.quickLogin(loginToken).request()
            .compose(RxUtils.rxTranslate2Bean(UserInfo::class.java))
            .transform(lifecycleOwner)
            .subscribeTo({
                loadView.hideLoadingView()
                ToastUtils.showShort("登录失败：${it.message}")            }, onSubscribe = {
                loadView.showLoadingView()
                }, onNext = {
                loadView.hideLoadingView()
                UserDataManager.getInstance().updateUserInfo(it)
                LoginSuccessLiveData.get().postValue(true)
                ToastUtils.showShort("登录成功")
            })
    }
    /**
     * The type is 1 for WeChat, from the observer in init, and 2 for QQ; QQ calls pass an empty
     * unionId. The Android ID goes along with both ids. Loading is shown on subscribe and hidden
     * in onComplete, onUnknown and onNext; the error handler does not hide it itself.
     */
    private fun thirdLogin(openId: String,type: Int,unionId: String) {
        Api.loginThird(unionId, DeviceUtils.getAndroidID(), type, openId).request()
            .compose(RxUtils.rxTranslate2Bean(UserInfo::class.java))
            .transform(lifecycleOwner)
            .subscribeTo({
                // Code 1004 is skipped here, so an unbound account records no LoginFailed event
                // and shows no failure toast from this handler.
                if (it.code!=1004){
                    umEvent("LoginFailed")
                    ToastUtils.showShort("登录失败：${it.message}")
                }
            }, onComplete = {
                loadView.hideLoadingView()
            }, onSubscribe = {
                loadView.showLoadingView()

            }, onUnknown = {
                loadView.hideLoadingView()
                    if (it.errCode==1004){
                        //去绑定
                        JVerificationInterface.dismissLoginAuthActivity()
                        // The page is dismissed first, and both ids are handed on; for a QQ login
                        // the unionId is the empty string.
                        BindPhoneActivity.start(context,openId,unionId)
                    }else{
                        ToastUtils.showShort("登录失败：${it.message}")
                    }

            },onNext = {
                loadView.hideLoadingView()
                umEvent("LoginSuccess")
                UserDataManager.getInstance().updateUserInfo(it)
                ToastUtils.showShort("登录成功")
                LoginSuccessLiveData.get().postValue(true)
                JVerificationInterface.dismissLoginAuthActivity()
                MainActivity.startNew(context,"")
            })
    }

    /**
     * Public entry for an openId obtained outside this class; it takes the same QQ path as
     * qqListener.onComplete.
     */
    fun doQQLogin(openId: String){
        thirdLogin(openId,2,"")
    }
    /**
     * Nothing here waits for the reply; thirdLogin runs only when WxLoginLiveData emits to the
     * observer set up in init. The checks run in order, so an unchecked agreement is reported
     * before a missing WeChat client.
     */
    private fun  doWxLogin(){
        if (!privacyChecked) {
            ToastUtils.showShort("请勾选同意《用户协议》和《隐私协议》")
            return
        }
        if (!wxApi.isWXAppInstalled) {
            ToastUtils.showShort("您的设备未安装微信客户端")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wx_login"
        wxApi.sendReq(req)

    }
    /**
     * This no-argument overload is the button handler, separate from the public doQQLogin(openId).
     * It only opens EmptyQQLoginActivity once the privacy box is checked.
     */
    private fun doQQLogin(){
        if (!privacyChecked) {
            ToastUtils.showShort("请勾选同意《用户协议》和《隐私协议》")
            return
        }
        val intent = Intent(activity,EmptyQQLoginActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Hands out the single qqListener instance, whose onComplete feeds thirdLogin with type 2.
     */
    fun getQQListener(): IUiListener = qqListener

    private val qqListener = object: IUiListener {
        override fun onComplete(response: Any?) {
            if (response != null) {
                // The response is read as a JSONObject whose "openid" field becomes the openId.
                val json = response as JSONObject
                val openId=json.get("openid").toString()
                thirdLogin(openId,2,"")
            } else {
                loadView.hideLoadingView()
                ToastUtils.showShort("登录失败：response为空")
            }
        }

        override fun onError(uiError: UiError?) {
            loadView.hideLoadingView()
            // A null uiError still toasts, with both fields rendered as "null".
            ToastUtils.showShort("登录失败：${uiError?.errorMessage} ${uiError?.errorCode}")
        }

        override fun onCancel() {
            logD("")
            loadView.hideLoadingView()
            ToastUtils.showShort("取消登录")
        }

        // Warnings only hide the loading view, with no toast.
        override fun onWarning(code: Int) {
            logD("")
            loadView.hideLoadingView()
        }
    }

    private fun initQuickLoginUi() {
        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig())
    }

    @SuppressLint("ResourceAsColor")
    private fun getPortraitConfig(): JVerifyUIConfig {
        val uiConfigBuilder = JVerifyUIConfig.Builder()
        val btnOtherLogin = TextView(context)
        btnOtherLogin.text = "其它手机号登录"
        btnOtherLogin.gravity = Gravity.CENTER
        btnOtherLogin.typeface= Typeface.DEFAULT_BOLD
        btnOtherLogin.setBackgroundResource(R.drawable.blue_14corner_border_shape)
        btnOtherLogin.setTextColor(colorInt(R.color.MainColor))
        btnOtherLogin.textSize = 15f
        // These dimensions, 320 by 52, match setLogBtnWidth and setLogBtnHeight, so the two
        // buttons line up.
        val mLayoutParamsOtherLogin = RelativeLayout.LayoutParams(dp2Px(320), dp2Px(52))
        mLayoutParamsOtherLogin.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        // 364 equals the login button's offset of 296, plus its height of 52, plus a gap of 16.
        mLayoutParamsOtherLogin.setMargins(0, dp2Px(364), 0, 0)
        btnOtherLogin.layoutParams = mLayoutParamsOtherLogin

        val appNameTv = TextView(context)
        appNameTv.text = MyApplication.context.getString(R.string.app_name)
        appNameTv.setTextColor(Color.parseColor("#4D4D4D"))
        appNameTv.textSize=19f
        val mLayoutParamsAppName =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        mLayoutParamsAppName.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        mLayoutParamsAppName.setMargins(0, dp2Px(198), 0, 0)
        appNameTv.layoutParams = mLayoutParamsAppName

        val ivBack = ImageView(context)
        ivBack.setImageResource(R.mipmap.ic_black_back)
        ivBack.setPadding(dp2Px(15),dp2Px(15),dp2Px(15),dp2Px(15))
        val mLayoutParamsBack =
            RelativeLayout.LayoutParams(dp2Px(48), dp2Px(48))
        mLayoutParamsBack.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        mLayoutParamsBack.setMargins(dp2Px(16), dp2Px(16), 0, 0)
        ivBack.layoutParams = mLayoutParamsBack

        // Inflated with no parent, so the layout params set below are the only ones it has.
        val thirdLoginView = LayoutInflater.from(context).inflate(R.layout.third_login_layout,null)
        val ivQQ= thirdLoginView.findViewById<ImageView>(R.id.ivQQ)
        val ivWxLogin= thirdLoginView.findViewById<ImageView>(R.id.ivWxLogin)
        // Both clicks record an event before the privacy check, so a refused tap is still counted.
        ivQQ.setOnClickListener {
            umEvent("QQLogin")
            doQQLogin()
        }
        ivWxLogin.setOnClickListener {
            umEvent("WeChatLogin")
            doWxLogin()
        }

        val mLayoutParamsThirdLogin = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT)
        mLayoutParamsThirdLogin.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        // place the third-party login row 100dp above the bottom of the screen
        mLayoutParamsThirdLogin.setMargins(0, dp2Px(CommonUtils.px2Dp(CommonUtils.getScreenHeight()) - 100), 0, 0)
        thirdLoginView.layoutParams = mLayoutParamsThirdLogin

        uiConfigBuilder.run {
            setNavColor(Color.WHITE)
                .setNavHidden(true)
            setLogoWidth(76)
                .setLogoHeight(76)
            setLogoHidden(true)
            setNumberColor(-15066598)
                .setNumberSize(32)
                .setNumberTextBold(true)
                .setNumFieldOffsetY(166)
            setSloganTextColor(-6710887)
                .setSloganTextSize(13)
                .setSloganOffsetY(214)
            setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnTextSize(15)
                .setLogBtnWidth(320)
                .setLogBtnTextBold(true)
                .setLogBtnHeight(52)
                .setLogBtnOffsetY(296)
                .setLogBtnImgPath("blue_14corner_shape")
            setAppPrivacyColor(-8355712, -16222466)
                .setUncheckedImgPath("ic_login_cb_uncheck")
                .setCheckedImgPath("ic_login_cb_checked")
                .setPrivacyCheckboxSize(24)
                .setPrivacyCheckboxInCenter(false)
                .setPrivacyTextSize(13)
                .setSloganTextColor(-6710887)
                .setLogoOffsetY(118)
                .setLogoImgPath("ic_round_logo")
                .setStatusBarDarkMode(true)
                .setNavTransparent(false)
                .setPrivacyTopOffsetY(436)
                .setStatusBarColorWithNav(true)
                .addCustomView(ivBack, true) { _, _ -> }
                .addCustomView(
                    btnOtherLogin,
                    true
                ) { mContext, view ->
                    umEvent("OtherMobileLogin")
                    // The other-number button opens LoginActivity from the page's own context, and
                    // does nothing if that context is null.
                    mContext?.startActivity(Intent(mContext,LoginActivity::class.java))
                }
                .addCustomView(thirdLoginView, false) { _, _ -> }
            // Built on the application instance and centered, then handed to enableHintToast
            // below.
            val mToast = Toast.makeText(
                MyApplication.instance,
                "请勾选同意《用户协议》和《隐私协议》",
                Toast.LENGTH_SHORT
            )
            mToast.setGravity(Gravity.CENTER, 0, 0)

            // The checkbox starts unchecked, which keeps privacyChecked's initial false in step
            // with what the page shows.
            setPrivacyState(false)
                .enableHintToast(true, mToast)
            setAppPrivacyOne("《用户协议》","https://h5.app-site.example/pages/index/single/agreement/userAgreement")
            setAppPrivacyTwo("《隐私政策》","https://h5.app-site.example/pages/index/single/agreement/privacyPolicy")
        }
        return uiConfigBuilder.build()
    }
}

/*
 * Runs the login screen, which signs in by phone number and SMS code, through WeChat, or through
 * QQ. initData registers the WeChat API and observes WxLoginLiveData, which supplies the WeChat
 * openid and unionId pair that thirdLogin sends to the backend. QQ results come back through
 * onActivityResult, which forwards them to qqListener, and that listener also calls thirdLogin.
 * The three login buttons first check the selected state of ivSelect, which is the agreement
 * checkbox, but sending a code does not. Each successful login stores the UserInfo, posts true to
 * LoginSuccessLiveData and starts MainActivity.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.valledex.app.lawmasters2.BuildConfig
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityLoginBinding
import cn.valledex.app.lawmasters2.livedata.LoginSuccessLiveData
import cn.valledex.app.lawmasters2.livedata.WxLoginLiveData
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.MyApplication
import cn.valledex.app.lawmasters2.util.request
import cn.valledex.app.lawmasters2.util.umEvent
import com.gyf.immersionbar.ImmersionBar
import com.melmezo.core.utils.CommonUtils
import com.melmezo.core.utils.CustomClickableSpan
import com.melmezo.core.utils.DeviceUtils
import com.melmezo.core.utils.GlideUtils
import com.melmezo.core.utils.RegexUtils
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.SpanUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.addText
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.logD
import com.melmezo.core.model.UserInfo
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import com.melmezo.core.utils.transformMsg
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * 登录
 */
class LoginActivity : BaseBindingActivity() {

    private val binding: ActivityLoginBinding by ActivityDataBindingDelegate(ActivityLoginBinding::class.java, this)


    /**
     * Assigned in initData and detached in onDestroy, so onDestroy relies on initData having run
     * first, or this lateinit access throws.
     */
    private lateinit var wxApi: IWXAPI

    override fun initData() {

        // Set before the QQ click handler creates any Tencent instance, with Build.MODEL passed as
        // the device model.
        Tencent.setIsPermissionGranted(true, Build.MODEL)
        wxApi = WXAPIFactory.createWXAPI(
            this, BuildConfig.WX_APP_ID
        )

        // Registration with the same app id must happen before startWxLogin calls sendReq.
        wxApi.registerApp(BuildConfig.WX_APP_ID)

        // In the pair, first is the openid and second the unionId, and type 1 marks a WeChat login
        // for the backend.
        WxLoginLiveData.get().observeInActivity(this) { pair ->
            //拿到openid，请求自己的服务器登录
            this.thirdLogin(pair.first, 1, pair.second)
        }

    }

    override fun onDestroy() {
        // Detaching before super.onDestroy releases the WeChat API's hold on this activity.
        wxApi.detach()
        super.onDestroy()
    }

    /**
     * Returning true lets content draw under the status bar, which is why initView pushes ivBack
     * down by the status-bar height.
     */
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initView() {
        binding.ivBack.apply {
            CommonUtils.addMargin(
                this,
                0,
                ImmersionBar.getStatusBarHeight(this@LoginActivity),
                0, 0
            )
        }

        GlideUtils.load(this, R.drawable.main_bg, binding.ivBg)

        // Builds the agreement sentence in 11-size text, and the two click spans follow the two
        // highlighted phrases in order, opening the SERVICE and PRIVACY web pages.
        SpanUtils.with(binding.tvPrivacy)
            .addText("我已阅读并同意", 11, R.color.second_text_color)
            .addText("用户协议", 11, R.color.primary)
            .setClickSpan(object : CustomClickableSpan(colorInt(R.color.primary), false) {
                override fun onClick(widget: View) {
                    WebViewActivity.start(this@LoginActivity, WebViewActivity.SERVICE)
                }
            })
            .addText("和", 11, R.color.second_text_color)
            .addText("隐私政策", 11, R.color.primary)
            .setClickSpan(object : CustomClickableSpan(colorInt(R.color.primary), false) {
                override fun onClick(widget: View) {
                    WebViewActivity.start(this@LoginActivity, WebViewActivity.PRIVACY)
                }
            })
            .create()
    }

    /**
     * Shared by tencent.login and onActivityResult, so both routes end here, and every callback
     * hides the loading view shown when the QQ login starts.
     */
    private val qqListener = object : IUiListener {
        override fun onWarning(code: Int) {
            logD("")
            this@LoginActivity.hideLoadingView()
        }

        override fun onComplete(response: Any?) {
            if (response != null) {
                // Reads the "openid" field of the JSON response and logs in with type 2 and an
                // empty unionId, because QQ gives no unionId here.
                val openID = (response as JSONObject)["openid"].toString()
                this@LoginActivity.thirdLogin(openID, 2, "")
            } else {
                ToastUtils.showShort("登录失败：" + "response为空")
            }
            this@LoginActivity.hideLoadingView()
        }


        override fun onError(error: UiError?) {
            this@LoginActivity.hideLoadingView()
            // If error is null, the toast shows "null null" in place of the message and code.
            ToastUtils.showShort("登录失败：" + error?.errorMessage + " " + error?.errorCode)
        }

        override fun onCancel() {
            logD("")
            this@LoginActivity.hideLoadingView()
            ToastUtils.showShort("取消登录")
        }
    }

    override fun initListener() {
        binding.ivWx.setOnClickListener {
            // The agreement check runs before the analytics event, so refused taps are not counted
            // as WeChat logins.
            if (!binding.ivSelect.isSelected) {
                ToastUtils.showShort("请勾选同意《用户协议》和《隐私协议》")
                return@setOnClickListener
            }
            umEvent("WeChatLogin")
            this.startWxLogin()
        }

        binding.ivQQ.setOnClickListener {
            if (!binding.ivSelect.isSelected) {
                ToastUtils.showShort("请勾选同意《用户协议》和《隐私协议》")
                return@setOnClickListener
            }
            umEvent("QQLogin")

            // Creates a new instance on every tap, using the application context and the app's
            // file provider authority.
            val tencent = Tencent.createInstance(
                "YOUR_QQ_APP_ID", MyApplication.context,
                "cn.valledex.app.lawmasters2.fileprovider"
            )

            // Login starts only when no valid session exists; with a valid session the user only
            // sees the unavailable toast.
            if (!tencent.isSessionValid) {
                tencent.login(
                    this, "all",
                    qqListener
                )
                this.showLoadingView()
            } else {
                ToastUtils.showShort("QQ不可用")
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvSend.setOnClickListener {
            val phone = binding.etPhone.text.toString()
            // Sending a code checks the phone format only; the agreement checkbox is not required
            // for this step.
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            this.sendCode(phone)
        }

        binding.ivSelect.setOnClickListener {
            // Toggling the selected state is the only way to set the agreement flag the login
            // buttons check.
            binding.ivSelect.isSelected = !binding.ivSelect.isSelected
        }
        // The checks run in a fixed order: agreement, then phone format, then a non-blank code,
        // and the first one that fails stops the tap with its own toast.
        binding.tvLogin.setOnClickListener {
            if (!binding.ivSelect.isSelected) {
                ToastUtils.showShort("请勾选同意《用户协议》和《隐私协议》")
                return@setOnClickListener
            }

            val phone = binding.etPhone.text.toString()
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }

            val code = binding.etCode.text.toString()
            if (code.isBlank()) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            doLogin(phone, code)
        }

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Enables login only while the code field holds non-blank text, which undoes the
            // disabling that startTimer does on subscribe.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isBlank()) {
                    binding.tvLogin.isEnabled = false
                } else {
                    binding.tvLogin.isEnabled = true
                }
            }
        })
    }

    /**
     * Sends the code and phone, maps the response to UserInfo, and binds the stream to this
     * activity; loading shows on subscribe and hides on either result.
     */
    private fun doLogin(phone: String, code: String) {
        request(Api.phoneLogin(code, phone, null, null))
            .compose(RxUtils.rxTranslate2Bean(UserInfo::class.java))
            .transform(this)
            .subscribeTo(
                onError = {
                    umEvent("LoginFailed")
                    hideLoadingView()
                    ToastUtils.showShort(
                        "登录失败：${it.message}"
                    )
                },
                onSubscribe = {
                    this.showLoadingView()
                },
                onNext = {
                    hideLoadingView()
                    umEvent("LoginSuccess")
                    UserDataManager.getInstance().updateUserInfo(it)
                    ToastUtils.showShort("登录成功")
                    LoginSuccessLiveData.get().postValue(true)
                    MainActivity.startNew(this, "")
                }
            )
    }

    /**
     * After the code is sent, focus moves to the code field and the countdown starts, so a resend
     * stays blocked until the countdown completes.
     */
    private fun sendCode(phone: String) {
        request(Api.sendPhoneCode(phone))
            .transformMsg(this)
            .subscribeTo(
                onError = {
                    hideLoadingView()
                    ToastUtils.showShort("发送失败：${it.message}")
                },
                onSubscribe = {
                    this.showLoadingView()
                },
                onNext = {
                    hideLoadingView()
                    ToastUtils.showShort("发送成功")
                    binding.etCode.requestFocus()
                    this.startTimer()
                }
            )
    }

    /**
     * The interval fires first at zero delay, and map(60 - it) with take(61) emits 60 down to 0.
     * For example, tick 0 shows "60S" and tick 60 shows "0S", then onComplete restores the "重新获取"
     * button. The lifecycle binding ends the countdown with the activity.
     */
    private fun startTimer() {
        Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map { 60 - it }
            .take(61)
            .compose(RxUtils.rxSchedulerHelper<Long>())
            .`as`(RxUtils.bindLifecycleOwner<Long>(this))
            .subscribeTo(onSubscribe = {
                binding.tvLogin.isEnabled = false
            }, onNext = {
                binding.tvSend.isEnabled = false
                binding.tvSend.alpha = 0.5f
                binding.tvSend.text = "${it}S"
            }, onComplete = {
                binding.tvSend.isEnabled = true
                binding.tvSend.alpha = 1f
                binding.tvSend.text = "重新获取"
            })
    }

    /**
     * The login result arrives through WxLoginLiveData, which initData observes, and not through a
     * return value.
     */
    private fun startWxLogin() {
        // send oauth request
        if (!wxApi.isWXAppInstalled) {
            ToastUtils.showShort("您的设备未安装微信客户端")
            return
        }
        val req = SendAuth.Req()
        // snsapi_userinfo asks for user-info authorization, and the state value is returned by
        // WeChat with the auth response.
        req.scope = "snsapi_userinfo"
        req.state = "wx_login"
        wxApi.sendReq(req)
    }

    @Suppress("UNCHECKED_CAST")
    private fun thirdLogin(openId: String?, type: Int, unionId: String?) {
        request(
            Api.loginThird(
                unionId,
                DeviceUtils.getAndroidID(), type, openId
            )
        ).compose(RxUtils.rxTranslate2Bean(UserInfo::class.java))
            .transform(this)
            .subscribeTo(
                onError = {
                    if (it.code != 1004) {
                        // Only errors other than 1004 are counted as failures and shown.
                        umEvent("LoginFailed")
                        ToastUtils.showShort(
                            "登录失败：${it.message}"
                        )
                    }
                },
                onComplete = {
                    hideLoadingView()
                },
                onSubscribe = {
                    this.showLoadingView()
                },
                onUnknown = {
                    hideLoadingView()
                    if (it.errCode == 1004) {
                        //跳转绑定手机界面
                        BindPhoneActivity.start(this, openId, unionId)
                    } else {
                        // Unknown results with any other code only show their message.
                        ToastUtils.showShort(
                            "登录失败：${it.message}"
                        )
                    }
                },
                onNext = {
                    hideLoadingView()
                    umEvent("LoginSuccess")
                    UserDataManager.getInstance().updateUserInfo(it)
                    ToastUtils.showShort("登录成功")
                    LoginSuccessLiveData.get().postValue(true)
                    MainActivity.startNew(this, "")
                }
            )

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passing the result to the Tencent SDK is what triggers qqListener after the QQ app
        // returns.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
    }
}

/*
 * Shows no content and exists only to run QQ login, publish the returned openid through
 * QQOpenIdLiveData, and close. initData grants the SDK permission flag, registers the WeChat API,
 * creates the Tencent instance, and starts login only when there is no valid session. The login
 * result comes back through onActivityResult, which hands it to the SDK with the same qqListener.
 * All four listener callbacks close the activity.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Intent
import android.os.Build
import cn.valledex.app.lawmasters2.BuildConfig
import cn.valledex.app.lawmasters2.databinding.ActivityEmptyBinding
import cn.valledex.app.lawmasters2.livedata.QQOpenIdLiveData
import cn.valledex.app.lawmasters2.util.MyApplication
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.logD
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

class EmptyQQLoginActivity : BaseBindingActivity() {

    private val binding by ActivityDataBindingDelegate(ActivityEmptyBinding::class.java, this)

    override fun initData() {
        Tencent.setIsPermissionGranted(true, Build.MODEL)
        WXAPIFactory.createWXAPI(this, BuildConfig.WX_APP_ID)
            .registerApp(BuildConfig.WX_APP_ID)
        val tencent = Tencent.createInstance(
            "YOUR_QQ_APP_ID",
            MyApplication.context,
            "cn.valledex.app.lawmasters2.fileprovider"
        )
        // A session that is already valid is reported as QQ being unavailable, and no login is
        // started.
        if (!tencent.isSessionValid) {
            tencent.login(this, "all", qqListener)
            showLoadingView()
        } else {
            ToastUtils.showShort("QQ不可用")
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result so the SDK can parse the login reply and call qqListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
    }

    private val qqListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            if (response != null) {
                // The non-null response is cast to JSONObject and its openid is posted. postValue
                // lets observers on other screens receive it after this activity closes.
                val userOpenId = (response as JSONObject).get("openid").toString()
                QQOpenIdLiveData.get().postValue(userOpenId)
                finish()
            } else {
                finish()
                ToastUtils.showShort("登录失败：response为空")
            }
            hideLoadingView()
        }

        override fun onError(error: UiError?) {
            hideLoadingView()
            finish()
            ToastUtils.showShort("登录失败：${error?.errorMessage} ${error?.errorCode}")
        }

        override fun onCancel() {
            logD("")
            hideLoadingView()
            finish()
            ToastUtils.showShort("取消登录")
        }

        // A warning ends the flow the same way as a cancel, but shows no toast.
        override fun onWarning(warning: Int) {
            logD("")
            finish()
            hideLoadingView()
        }
    }

    override fun initView() {
        val clContainer = binding.clContainer
    }

    override fun initListener() {
    }
}

package cn.valledex.app.lawmasters2.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import cn.valledex.app.lawmasters2.BuildConfig
import cn.valledex.app.lawmasters2.livedata.WxLoginLiveData
import cn.valledex.app.lawmasters2.livedata.WxShareCompleteLiveData
import cn.valledex.app.lawmasters2.livedata.WxShareNewsCompleteLiveData
import cn.valledex.app.lawmasters2.livedata.WxShareSuccessLiveData
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.request

import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transformMsg
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * @desc : 微信登录、微信分享回调 -> WXEntryActivity
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    // IWXAPI 是第三方app和微信通信的openapi接口
    private lateinit var wxapi: IWXAPI

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        wxapi.handleIntent(intent, this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        wxapi = WXAPIFactory.createWXAPI(this, BuildConfig.WX_APP_ID)
        wxapi.handleIntent(intent, this)
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    override fun onReq(req: BaseReq) {
        Log.d(WXEntryActivity::class.java.simpleName, "")
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    override fun onResp(baseResp: BaseResp) {
        when {
            baseResp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                WxShareCompleteLiveData.get().postValue(true)
                when (baseResp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        if ("pkminiProgram" == baseResp.transaction){
                            //分享小程序
                            WxShareSuccessLiveData.get().postValue(true)
                            request(Api.appShareSuccess(3, null))
                                .transformMsg(this)
                                .subscribeTo{

                            }
                        }else if ("webpage" == baseResp.transaction){
                            // 分享新闻
                            WxShareNewsCompleteLiveData.get().postValue(true)
                        }
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        ToastUtils.showShort("取消分享")
                    }
                    else -> {
                        ToastUtils.showShort("分享失败")
                    }
                }
                finish()
            }
            baseResp.type == ConstantsAPI.COMMAND_SENDAUTH -> {
                val resp = baseResp as SendAuth.Resp
                getAccessToken(resp.code)
            }
            else -> {
                finish()
            }
        }

    }

    private var loadingPopupView: LoadingPopupView? = null
    //获得AccessToken
    private fun getAccessToken(code: String) {
        showLoadingView()
        val strBuilder = StringBuilder()
        strBuilder.append("https://api.weixin.qq.com/sns/oauth2/access_token")
        strBuilder.append("?appid=")
        strBuilder.append(BuildConfig.WX_APP_ID)
        strBuilder.append("&secret=")
        strBuilder.append("YOUR_WX_APP_SECRET")
        strBuilder.append("&code=")
        strBuilder.append(code)
        strBuilder.append("&grant_type=authorization_code")
        val httpClient = OkHttpClient()
        val request = Request.Builder()
                .url(strBuilder.toString())
                .get()
                .build()
        val call = httpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("fan12", "onFailure: ")
                runOnUiThread { hideLoadingView() }
                ToastUtils.showShort("加载失败：${e.message}")
                this@WXEntryActivity.finish()
            }

            override fun onResponse(call: Call, response: Response) {
                val resultStr = response.body!!.string()
                Log.d("fan12", "onResponse: ")
                runOnUiThread { hideLoadingView() }
                try {
                    val json = JSONObject(resultStr)
                    //拿到jsonobject，获取openid、unionid参数
                    val openid = json.getString("openid")
                    val unionId = json.getString("unionid")
                    WxLoginLiveData.get().postValue(Pair(openid, unionId))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    ToastUtils.showShort("加载失败：${e.message}")
                }
                this@WXEntryActivity.finish()
            }
        })
    }

    private fun hideLoadingView(){
        if (!isFinishing) {
            if (loadingPopupView?.isShow == true) {
                loadingPopupView!!.dismiss()
            }
        }
    }

    private fun showLoadingView(){
        if (!isFinishing) {
            if (loadingPopupView?.isShow == true) {
                return
            }
            if (loadingPopupView?.isShow == true) {
                return
            }
            loadingPopupView =
                XPopup.Builder(this)
                    .hasShadowBg(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading()
            loadingPopupView?.show()
        }
    }
}

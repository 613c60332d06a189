/*
 * Sends web pages, images and mini-program cards to WeChat through its Open SDK. Every share first
 * calls wxApi, which stops with a toast when WeChat is missing and otherwise registers the build's
 * app ID. Each share then sends one SendMessageToWX request, and its transaction tag tells the
 * replies apart.
 */
package cn.valledex.app.lawmasters2.util

import android.content.Context
import android.graphics.Bitmap
import cn.valledex.app.lawmasters2.BuildConfig
import com.melmezo.core.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Shares to WeChat. The transaction names are what WXEntryActivity routes the answers on.
 */
object ShareUtils {

    /**
     * Builds the API handle for the build's WeChat app ID. When WeChat is not installed it shows a
     * toast and returns null, and each caller then returns without sending.
     */
    private fun wxApi(context: Context): IWXAPI? {
        val api = WXAPIFactory.createWXAPI(context, BuildConfig.WX_APP_ID, true)
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("您还未安装微信客户端")
            return null
        }
        api.registerApp(BuildConfig.WX_APP_ID)
        return api
    }

    /**
     * scene 0 is a chat, 1 is moments.
     */
    fun shareToWx(context: Context, thumb: Bitmap, url: String, title: String, desc: String, scene: Int = 0) {
        val api = wxApi(context) ?: return
        val message = WXMediaMessage(WXWebpageObject(url)).apply {
            this.title = title
            description = desc
            thumbData = ImageUtils.bitmap2Bytes(thumb)
        }
        api.sendReq(SendMessageToWX.Req().apply {
            transaction = "webpage"
            this.message = message
            // Only 1 maps to the timeline. Any other value, not just 0, shares to a chat.
            this.scene = if (scene == 1) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        })
    }

    fun shareImageToWx(context: Context, image: ByteArray, scene: Int) {
        val api = wxApi(context) ?: return
        api.sendReq(SendMessageToWX.Req().apply {
            transaction = "image"
            message = WXMediaMessage(WXImageObject(image))
            // Unlike shareToWx, scene goes to the SDK unchanged, so callers must pass an SDK scene
            // constant.
            this.scene = scene
        })
    }

    fun shareMiniProgram(context: Context, appletId: String?, path: String, title: String, thumb: ByteArray, webpageUrl: String?) {
        val api = wxApi(context) ?: return
        val miniProgram = WXMiniProgramObject().apply {
            this.webpageUrl = webpageUrl
            userName = appletId
            this.path = path
        }
        api.sendReq(SendMessageToWX.Req().apply {
            transaction = "pkminiProgram"
            message = WXMediaMessage(miniProgram).apply {
                this.title = title
                thumbData = thumb
            }
            // Mini-program cards always go to a chat.
            scene = SendMessageToWX.Req.WXSceneSession
        })
    }
}

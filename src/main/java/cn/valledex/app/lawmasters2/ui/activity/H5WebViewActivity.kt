/*
 * Hosts a web page inside a ByWebView and connects buttons on that page to native sharing. The
 * page calls AppShare methods under the JavaScript name android, and those methods post to two
 * app-wide LiveData objects. Observers registered in initData then fetch share parameters from the
 * server and either start a mini-program share or show AppShareDialog, chosen by the type extra
 * passed to start. The activity forwards pause, resume, destroy and key events to the web view and
 * copies each finished page's title into the header.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityH5WebviewBinding
import cn.valledex.app.lawmasters2.livedata.AppShareChallengeLiveData
import cn.valledex.app.lawmasters2.livedata.AppShareLiveData
import cn.valledex.app.lawmasters2.model.AppParam
import cn.valledex.app.lawmasters2.ui.dialog.AppShareDialog
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.ImageUtils
import cn.valledex.app.lawmasters2.util.ShareUtils
import cn.valledex.app.lawmasters2.util.request

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.melmezo.core.model.UserInfo
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.ToastUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform

import android.graphics.Bitmap

import me.jingbin.web.ByWebView

class H5WebViewActivity : BaseBindingActivity() {

    companion object {
        const val INVITE_FRIEND = "INVITE_FRIEND"
        const val PK = "PK"

        /**
         * Puts url and type into the intent extras, and both may be null. A null context starts
         * nothing. Callers pass INVITE_FRIEND or PK as type to pick what appShare triggers.
         */
        fun start(context: Context?, url: String?, type: String?) {
            context?.startActivity(Intent(context, H5WebViewActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "url" to url,
                        "type" to type
                    )
                )
            })
        }
    }

    private val binding by ActivityDataBindingDelegate<ActivityH5WebviewBinding>(ActivityH5WebviewBinding::class.java, this)
    /**
     * Assigned only in initData. Any lifecycle or key override below that runs before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var byWebView: ByWebView

    override fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
    }

    /**
     * Runs when the page calls appShareMatch, and follows the same request chain as pkAppShare.
     */
    private fun appShareChallenge() {
        // Written inside flatMap and read in onNext. This works because onNext only fires after
        // flatMap has run with the room id from the first response.
        var room = ""
        request(Api.getShareMiniParam())
            .compose(RxUtils.rxTranslate2Bean(String::class.java))
            .flatMap { roomId ->
                room = roomId
                // The second request starts only after the first succeeds, so a failure in either
                // request goes to onError and hides the loading view.
                request(Api.getAppParam())
                    .compose(RxUtils.rxTranslate2Bean(AppParam::class.java))
            }.transform(this)
            .subscribeTo(onError = {
                hideLoadingView()
                ToastUtils.showShort("加载失败：" + it.message)
            }, onSubscribe = {
                showLoadingView()
            }, onNext = {
                hideLoadingView()
                ShareUtils.shareMiniProgram(
                    this,
                    it.weChatAppletId,
                    it.pkMatchFriendWait + "?room=" + room,
                    "快来跟我一起PK答题吧！",
                    ImageUtils.bitmap2Bytes(ImageUtils.getBitmap(R.mipmap.pk_share_img)),
                    it.inviteFriendPKUrl
                )
            })
    }

    private fun pkAppShare() {
        var room = ""
        // Fetches a room id, then the app parameters, and builds the shared path from both. For
        // example, a room id of r1 gives pkMatchFriendWait + "?room=r1".
        request(Api.getShareMiniParam())
            .compose(RxUtils.rxTranslate2Bean(String::class.java))
            .flatMap { roomId ->
                room = roomId
                request(Api.getAppParam())
                    .compose(RxUtils.rxTranslate2Bean(AppParam::class.java))
            }.transform(this)
            .subscribeTo(onError = {
                hideLoadingView()
                ToastUtils.showShort("加载失败：" + it.message)
            }, onSubscribe = {
                showLoadingView()
            }, onNext = {
                hideLoadingView()
                ShareUtils.shareMiniProgram(
                    this,
                    it.weChatAppletId,
                    it.pkMatchFriendWait + "?room=" + room,
                    "快来跟我一起PK答题吧！",
                    ImageUtils.bitmap2Bytes(ImageUtils.getBitmap(R.mipmap.pk_share_img)),
                    it.inviteFriendPKUrl
                )
            })
    }

    private fun inviteAppShare() {
        request(Api.getAppParam())
            .compose(RxUtils.rxTranslate2Bean(AppParam::class.java))
            .transform(this)
            .subscribeTo(onError = {
                hideLoadingView()
                ToastUtils.showShort("加载失败：" + it.message)
            }, onSubscribe = {
                showLoadingView()
            }, onNext = {
                hideLoadingView()
                Glide.with(this).asBitmap()
                    .load(R.mipmap.ic_logo)
                    .into(object : SimpleTarget<Bitmap>() {
                        // Inside this callback, it still refers to the AppParam from the outer
                        // onNext, not to the bitmap. The dialog only appears once Glide has
                        // delivered the logo bitmap.
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // If no user is stored, userInfo is null, and Kotlin string
                            // concatenation inserts the text null for the id and code.
                            val userInfo: UserInfo? = UserDataManager.getInstance()?.userInfo
                            AppShareDialog.newInstance(
                                it.inviteSharePage + "?userId=" + userInfo?.id + "&code=" + UserDataManager.getInstance()?.userInfo?.code,
                                "【懂法星球】邀好友，赚金币！",
                                "领取懂法福利，维权护益不再难~",
                                true
                            )
                                .show(supportFragmentManager, "AppShareDialog")
                        }
                    })
            })
    }

    override fun onPause() {
        super.onPause()
        byWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        byWebView.onResume()
    }

    override fun onDestroy() {
        // The web view is torn down before the activity's own destruction runs.
        byWebView.onDestroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When ByWebView reports the key as handled, returning true stops the activity from also
        // processing it, so the activity does not close.
        if (byWebView.handleKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initData() {
        val url = intent.getStringExtra("url")

        byWebView = ByWebView.with(this)
            .addJavascriptInterface("android", AppShare())
            .setWebParent(binding.flContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useWebProgress(ContextCompat.getColor(this, R.color.colorPrimary))
            .loadUrl(url)
        // Assigning a chrome client here replaces any client previously set on the view. Its only
        // purpose is to log page console output under the onConsoleMessage tag.
        byWebView.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                Log.d("onConsoleMessage", consoleMessage?.message() ?: "")
                return super.onConsoleMessage(consoleMessage)
            }
        }

        byWebView.webView.settings.javaScriptEnabled = true
        // Replaces the view's client. Requests pass through unchanged, and only onPageFinished
        // adds behaviour.
        byWebView.webView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                val title = view?.title
                // A null or blank page title leaves the header showing its previous text.
                if (title.isNullOrBlank().not()) {
                    binding.tvTitle.text = view?.title
                }
            }
        }

        // Each value posted by appShare triggers one share. A type extra other than INVITE_FRIEND
        // or PK, or a missing one, does nothing.
        AppShareLiveData.get().observeInActivity(this) {
            when (intent.getStringExtra("type")) {
                INVITE_FRIEND -> inviteAppShare()
                PK -> pkAppShare()
            }

        }
        AppShareChallengeLiveData.get().observeInActivity(this) {
            appShareChallenge()
        }
    }

    override fun initView() {

    }

    /**
     * JavaScript interface methods run on a WebView background thread rather than the main thread,
     * which is why they use postValue. That call hands the value to observers on the main thread.
     */
    class AppShare {
        @JavascriptInterface
        fun appShare() {
            AppShareLiveData.get().postValue(true)
        }

        @JavascriptInterface
        fun appShareMatch() {
            AppShareChallengeLiveData.get().postValue(true)
        }
    }
}

/*
 * Shows one of several remote policy or rule pages inside an embedded web view, picked by an
 * integer "type" extra that start sets. initData requests the app parameters. On success it
 * chooses the URL field and toolbar title for that type, then builds a ByWebView inside the
 * layout's container. The loading view shows progress or an error and reruns the same request when
 * its listener fires. Once the web view exists, key and lifecycle events are forwarded to it.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import cn.valledex.app.lawmasters2.R
import cn.valledex.app.lawmasters2.databinding.ActivityWebViewBinding
import cn.valledex.app.lawmasters2.http.HttpRequest
import cn.valledex.app.lawmasters2.model.AppParam
import cn.valledex.app.lawmasters2.util.Api
import cn.valledex.app.lawmasters2.util.umEvent
import com.melmezo.core.utils.RxUtils
import com.melmezo.core.utils.UserDataManager
import com.melmezo.core.utils.databinding.ActivityDataBindingDelegate
import com.melmezo.core.utils.subscribeTo
import com.melmezo.core.utils.transform
import me.jingbin.web.ByWebView

class WebViewActivity : BaseBindingActivity() {
    private val binding by ActivityDataBindingDelegate(ActivityWebViewBinding::class.java, this)

    override fun initView() {
    }

    override fun initListener() {
        binding.toolBar.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // Loads at once; the loading view's listener repeats the same request, for example after
        // showError has shown a failure.
        getUrl()
        binding.loadingView.setListener { getUrl() }
    }

    /**
     * Stays null until the first successful response, so the forwards below use safe calls; each
     * successful getUrl run replaces it with a new instance.
     */
    private var byWebView: ByWebView? = null

    // Fetches the app parameters and loads the page selected by the "type" extra
    private fun getUrl() {
        // Set inside onNext. A type with no matching branch, or a null field, leaves it empty, and
        // that empty string is still passed to loadUrl.
        var url = ""
        // The parameter map depends on whether the user is currently logged in.
        HttpRequest.post(
            HashMap(Api.getAppParam(UserDataManager.getInstance().isLogin)),
            null
        )
            .asRequest()
            .compose(RxUtils.rxTranslate2Bean(AppParam::class.java))
            .transform(this)
            .subscribeTo(onError = { e ->
                binding.loadingView.showError("加载失败：" + e.message)
            }, onSubscribe = {
                binding.loadingView.showLoading()
            }, onNext = { data ->
                binding.loadingView.hideLoading()
                when (intent.getIntExtra("type", -1)) {
                    // A missing extra reads as -1, which matches no branch.
                    PRIVACY -> {
                        url = data.privacyPolicy ?: ""
                        binding.toolBar.tvTitle.text = "隐私政策"
                    }

                    SERVICE -> {
                        url = data.userAgreement ?: ""
                        binding.toolBar.tvTitle.text = "用户协议"
                    }

                    ACTIVITY_RULE -> {
                        url = data.activityRule ?: ""
                        binding.toolBar.tvTitle.text = "活动规则"
                    }

                    // This branch and the next reuse the ACTIVITY_RULE title but each reads its
                    // own field.
                    LAW_PK_RULE -> {
                        url = data.friendPkRule ?: ""
                        binding.toolBar.tvTitle.text = "活动规则"
                    }

                    LAW_TEST_RULE -> {
                        url = data.lawTestRule?:""
                        binding.toolBar.tvTitle.text = "活动规则"
                    }
                }
                byWebView = ByWebView.with(this)
                    .addJavascriptInterface("android", H5WebViewActivity.AppShare())
                    .setWebParent(binding.flWebView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    .useWebProgress(ContextCompat.getColor(this, R.color.color_2779FF))
                    .loadUrl(url)
            })
    }


    /**
     * Gives the web view the first chance at each key, such as back moving to the previous page.
     * Keys it does not handle, and any key before the view exists, fall through to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (byWebView != null) {
            return if (byWebView!!.handleKeyEvent(keyCode, event)) {
                true
            } else super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)

    }


    override fun onResume() {
        super.onResume()
        byWebView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        byWebView?.onPause()
    }


    override fun onDestroy() {
        // Only the agreement and privacy types send an event, and it is sent before the web view
        // and the activity are torn down.
        if (intent.getIntExtra("type", -1) == SERVICE) {
            umEvent("A1Back")
        } else if (intent.getIntExtra("type", -1) == PRIVACY) {
            umEvent("A2Back")
        }
        byWebView?.onDestroy()
        super.onDestroy()
    }

    companion object {

        /**
         * Type codes that callers pass to start; getUrl and onDestroy compare the "type" extra
         * against them.
         */
        const val PRIVACY: Int = 100

        const val SERVICE: Int = 200

        const val ACTIVITY_RULE: Int = 300

        const val LAW_PK_RULE: Int = 400

        const val LAW_TEST_RULE: Int = 500

        private const val PRIVACY_URL = "https://files.example/policy/privacy.html"
        private const val SERVICE_URL = "https://files.example/policy/userSupport.html"
        private const val SHARE_URL = "https://h5.example/share"
        private const val DOWNLOAD_URL = "https://h5.example/download"

        /**
         * A null context starts nothing; the type is stored in the "type" extra that getUrl reads.
         */
        fun start(context: Context?, type: Int) {
            if (context != null) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtras(bundleOf("type" to type))
                context.startActivity(intent)
            }
        }
    }
}

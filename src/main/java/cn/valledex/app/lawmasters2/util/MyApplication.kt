/*
 * Initializes the core App library on every start; only when the stored first_open flag is false
 * does it start Umeng, JPush and JVerification and chain a pre-login whose result lands in a
 * static flag shared through the companion.
 */
package cn.valledex.app.lawmasters2.util

import android.app.Application
import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import cn.valledex.app.lawmasters2.BuildConfig
import com.melmezo.core.App
import com.melmezo.core.utils.SPStaticUtils
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import kotlin.concurrent.thread

class MyApplication : Application() {

    companion object {
        /**
         * Set in onCreate, so reading context before onCreate runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication
        val context: Context
            get() = instance.applicationContext
        var preLoginSuccess = false
        var totalCoin = 0
    }

    override fun onCreate() {
        super.onCreate()
        App.init(
            this,
            BuildConfig.DEBUG,
            BuildConfig.VERSION_CODE,
            BuildConfig.VERSION_NAME,
            "", "", ""
        )
        instance = this
        // Defaults to true, so with nothing stored under first_open the SDK setup below is
        // skipped.
        val isFirst = SPStaticUtils.getBoolean("first_open", true)
        if (!isFirst) {
            initUm("oppo")
            JPushInterface.setDebugMode(false)
            JPushInterface.init(this)
            JVerificationInterface.setDebugMode(false)
            JVerificationInterface.init(this, 5000) { code, result ->
                if (JVerificationInterface.checkVerifyEnable(this)) {
                    // Runs only after init's callback fires and verification is enabled; the flag
                    // becomes true only when the result code is 7000.
                    JVerificationInterface.preLogin(this, 5000) { code, content ->
                        preLoginSuccess = code == 7000
                    }
                } else {
                    preLoginSuccess = false
                }
            }
        }
    }

    private fun initUm(channelName: String) {
        UMConfigure.setLogEnabled(false)
        // Init happens on a background thread and only in the main process.
        if (UMUtils.isMainProgress(this)) {
            thread {
                UMConfigure.init(
                    this,
                    "YOUR_UMENG_APP_KEY",
                    channelName,
                    UMConfigure.DEVICE_TYPE_PHONE,
                    ""
                )
            }
        }
    }

}

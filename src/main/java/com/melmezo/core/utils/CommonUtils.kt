/*
 * Collects stateless helpers used across the app: screen size and dp/px conversion from App's
 * display metrics, margin edits on views whose layout params must be MarginLayoutParams,
 * unwrapping a JSON "data" field through AesUtil.decryptS, gzip decoding, manifest meta-data
 * lookup, view snapshots, permission checks, swipe-refresh colors, money formatting, browser
 * launching, HTTP error body extraction and vibration. The methods share no state. The dp-based
 * ones read App's context again on every call. Several of them catch their own exceptions and
 * return an empty string or null, or simply do nothing, instead of throwing.
 */
package com.melmezo.core.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Vibrator
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.fastjson.JSONObject
import com.gyf.immersionbar.ImmersionBar
import com.melmezo.core.App
import com.melmezo.core.R

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Formatter
import java.util.zip.GZIPInputStream

import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

import okhttp3.ResponseBody

import retrofit2.HttpException

object CommonUtils {

    @JvmStatic
    fun getScreenWidth(): Int = App.getContext().resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = App.getContext().resources.displayMetrics.heightPixels

    /**
     * Reads the "data" string from the JSON text and passes it to AesUtil.decryptS. A missing or
     * null "data" field yields an empty string. Malformed JSON is not caught here.
     */
    fun parse(text: String): String {
        val encrypted = JSONObject.parseObject(text).getString("data")
        return if (encrypted == null) {
            ""
        } else {
            AesUtil.decryptS(encrypted)
        }
    }


    /**
     * Pushes the view down by the status bar height measured from the fragment. Left, right and
     * bottom margins are reset to 0. The cast throws ClassCastException if the view's layout
     * params are not MarginLayoutParams.
     */
    fun addMarginStatusBar(view: View, fragment: Fragment) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(0, ImmersionBar.getStatusBarHeight(fragment), 0, 0)
        }
    }

    /**
     * Same as the fragment overload, except that the status bar height is measured from the
     * activity.
     */
    fun addMarginStatusBar(view: View, activity: Activity) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(0, ImmersionBar.getStatusBarHeight(activity), 0, 0)
        }
    }

    /**
     * Replaces all four margins. The arguments are in dp and each one goes through dp2px, so 8 at
     * density 2.0 becomes 16 px.
     */
    fun setMargin(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(dp2px(left.toFloat()), dp2px(top.toFloat()), dp2px(right.toFloat()), dp2px(bottom.toFloat()))
        }

    }

    /**
     * Adds to the existing margins instead of replacing them. The deltas are raw pixels, unlike
     * setMargin, which takes dp. Calling this twice adds the amounts twice.
     */
    fun addMargin(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.setMargins(
                it.leftMargin + left,
                it.topMargin + top,
                it.rightMargin + right,
                it.bottomMargin + bottom
            )
        }
    }

    /**
     * Gunzips the bytes and decodes them with the named charset. Null or empty input, data that is
     * not gzip, or an unknown encoding all yield null.
     */
    private fun uncompressToString(data: ByteArray?, encoding: String): String? {
        if (data == null || data.isEmpty()) return null
        val out = ByteArrayOutputStream()
        val inStream = ByteArrayInputStream(data)
        try {
            val gzipIn = GZIPInputStream(inStream)
            val buf = ByteArray(256)
            var len: Int
            // read returns -1 at end of stream, so the loop copies each chunk of up to 256 bytes
            // until then.
            while (gzipIn.read(buf).also { len = it } >= 0) out.write(buf, 0, len)
            return out.toString(encoding)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Looks up a string in the application's manifest meta-data. Any exception, including a
     * missing meta-data bundle, leaves the result empty. A key that is absent or not a string also
     * gives an empty string.
     */
    fun getMetaData(key: String, application: Application): String {
        var result = ""
        try {
            val packageManager = application.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            result = applicationInfo.metaData.getString(key) ?: ""
        } catch (e: Exception) {
        }

        return result
    }

    /**
     * Snapshots the view by copying its drawing cache. If the cache is missing or recycled, it
     * measures the view unconstrained, lays it out at its measured size and rebuilds the cache. As
     * a last resort it draws into a fresh RGB_565 bitmap, which has no alpha channel. The view's
     * two caching flags are saved first and restored before returning.
     */
    fun view2Bitmap(view: View?): Bitmap? {
        if (view == null) return null
        val isDrawingCacheEnabled = view.isDrawingCacheEnabled
        val willNotCache = view.willNotCacheDrawing()

        // 1.通过 buildDrawingCache()/isDrawingCacheEnabled/getDrawingCache(), 拿到 view 的快照
        // 所谓的 view 快照, 其实就是一个 bitmap

        // 设置 "允许当前窗口保存缓存信息", 这样才可以调用 getDrawingCache();
        view.isDrawingCacheEnabled = true
        //true: 不缓存 / false: 缓存
        view.setWillNotCacheDrawing(false)
        val drawingCache = view.drawingCache
        val bitmap: Bitmap =
            if (null != drawingCache && !drawingCache.isRecycled) {
                //把 View 的绘图缓存保存到了 bitmap 里 // 拷贝到 bitmap 的缓存里
                Bitmap.createBitmap(drawingCache)
            } else {
                // 缓存不可用时先测量再布局, 然后重建缓存
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // 执行指定布局
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                view.buildDrawingCache()
                val rebuiltCache = view.drawingCache
                if (null != rebuiltCache && !rebuiltCache.isRecycled) {
                    Bitmap.createBitmap(rebuiltCache)
                } else { // 缓存仍不可用时直接绘制到新的 bitmap
                    val drawnBitmap =
                        Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.RGB_565)
                    view.draw(Canvas(drawnBitmap))
                    drawnBitmap
                }
            }

        // 恢复原有的缓存设置
        view.setWillNotCacheDrawing(willNotCache)
        view.isDrawingCacheEnabled = isDrawingCacheEnabled
        return bitmap
    }

    /**
     * True only when this single permission is currently granted to the given context.
     */
    private fun grantedPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun grantedPermissions(context: Context?, vararg permissions: String): Boolean {
        // A null context reports false without checking any permission.
        context ?: return false
        permissions.forEach {
            if (grantedPermission(context, it))
                return true
        }
        return false
    }

    /**
     * Converts dp to pixels using the display density and truncates toward zero: 10 dp at density
     * 2.75 is 27.5, which returns 27.
     */
    @JvmStatic
    fun dp2px(dpVal: Float): Int {
        val displayMetrics = App.getContext().resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpVal, displayMetrics
        ).toInt()
    }

    /**
     * Divides by the density and rounds to the nearest integer, so 27 px at density 2.75 is 9.82,
     * which returns 10. It reads App.getApplication(), while dp2px reads App.getContext().
     */
    @JvmStatic
    fun px2Dp(pxValue: Int): Int {
        val density = App.getApplication().resources.displayMetrics.density
        return (pxValue / density).roundToInt()
    }

    /**
     * Uses a white spinner background and R.color.MainColor, resolved through colorInt, for the
     * progress arrow.
     */
    @JvmStatic
    fun initSwipeColor(swipeRefreshLayout: SwipeRefreshLayout) {
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.parseColor("#ffffff"))
        swipeRefreshLayout.setColorSchemeColors(colorInt(R.color.MainColor))
    }

    /**
     * Always prints two decimals with no grouping, so 1234.5 gives "1234.50". The default locale
     * is used, so some locales print a comma as the decimal separator.
     */
    fun formatMoney(value: Double): String {
        return Formatter().format("%.2f", value).toString()
    }

    /**
     * Uses the first resolved activity whose package is in the list below. If none matches, it
     * uses the last resolved one. If nothing resolves, it targets com.android.browser. When that
     * explicit launch throws, it retries with a plain implicit VIEW intent, and if that throws
     * too, nothing opens.
     */
    fun startBrowser(context: Context?, url: String?) {
        if (context == null) {
            return
        }
        try {
            var browserPackage = "com.android.browser"
            var browserActivityClass = "com.android.browser.BrowserActivity"
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(url)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Resolves candidates with the same VIEW intent, so only activities able to open this
            // URL are considered.
            val resInfoList = context.packageManager.queryIntentActivities(intent, 0)
            if (!resInfoList.isNullOrEmpty()) {
                loop@ for (resInfo in resInfoList) {
                    if (resInfo != null && resInfo.activityInfo != null) {
                        val activityInfo = resInfo.activityInfo
                        if (activityInfo.packageName != null && activityInfo.name != null) {
                            // the last resolved activity is used unless a known browser is found
                            browserPackage = activityInfo.packageName
                            browserActivityClass = activityInfo.name
                            when (browserPackage) {
                                "com.android.chrome",
                                "com.android.browser",
                                "com.microsoft.emmx",
                                "org.mozilla.firefox",
                                "com.tencent.mtt",
                                "com.UCMobile" -> {
                                    break@loop
                                }
                            }
                        }
                    }
                }
            }
            // Making the intent explicit sends it straight to the chosen activity. If starting it
            // throws, the implicit retry below runs.
            intent.setClassName(browserPackage, browserActivityClass)
            context.startActivity(intent)
        } catch (e: Exception) {
            // This retry leaves the choice of handler to the system, and any exception it throws
            // is ignored.
            try {
                val intent = Intent()
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }


    /**
     * For a Retrofit HttpException, returns the raw error body as text. Any other throwable, or an
     * IOException while reading, returns an empty string. An OkHttp response body can be read only
     * once, so read it here or elsewhere, not both.
     */
    fun getErrorContent(throwable: Throwable): String {
        var error = ""
        if (throwable is HttpException) {
            val body: ResponseBody? = throwable.response()!!.errorBody()
            try {
                error = body!!.string()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return error
    }

    /**
     * Does nothing for a null context, when the service is not a Vibrator, or when the device has
     * no vibrator. time is in milliseconds.
     */
    fun vibrate(context: Context?, time: Long) {

        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE)

        if (vibrator is Vibrator && vibrator.hasVibrator()) {
            vibrator.vibrate(time)
        }
    }
}

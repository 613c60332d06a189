/*
 * Gives subclasses a fixed startup sequence. onCreate inflates the layout from getLayoutResId,
 * styles the status bar, wraps that layout in a LoadSir LoadService, runs initView, initData and
 * initListener in that order, optionally wires the shared title bar, and then picks the first page
 * state. loadService is assigned only inside onCreate, so showLoading, hideLoading and
 * showErrorPage need onCreate to have run first. A separate LoadingDialog covers the page for
 * short operations without replacing it. A touch that lands outside a focused EditText hides the
 * soft keyboard, and that touch can be consumed.
 */
package com.melmezo.core.base

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.kaopiz.kprogresshud.KProgressHUD
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.melmezo.core.R
import com.melmezo.core.loadcallback.ErrorCallbackView
import com.melmezo.core.loadcallback.LoadingCallbackView
import com.melmezo.core.utils.colorInt
import com.melmezo.core.utils.initImmersionBar
import com.melmezo.core.utils.NetworkUtils

import org.greenrobot.eventbus.EventBus

abstract class BaseSimpleActivity : AppCompatActivity() {

    private var kProgressHUD: KProgressHUD? = null
    private var loadService: LoadService<*>? = null
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loadLayout: View = View.inflate(this, getLayoutResId(), null)
        setContentView(loadLayout)
        if (needImmersionBar()) {
            // Fullscreen draws under a transparent status bar with dark icons; otherwise the bar
            // is tinted with getStatusColor(), which subclasses may override.
            if (needFullscreen()) {
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .transparentStatusBar()
                        .init()
            } else {
                initImmersionBar(getStatusColor())
            }
        }
        // loadsir
        initLoadSir(loadLayout)
        // These hooks run after LoadSir registration, so they can already switch page states;
        // initView sees the inflated views before initData runs.
        initView()
        initData()
        initListener()
        // When this returns true, the layout from getLayoutResId must contain R.id.tvTitle and
        // R.id.ivBack, and the back arrow simply finishes the activity.
        if (useCommonTitleBar()) {
            findViewById<TextView>(R.id.tvTitle).text = initTitle()
            findViewById<ImageView>(R.id.ivBack).setOnClickListener {
                finish()
            }
        }

        // Offline pages that need data open on the error callback, whose retry calls requestData
        // again; pages that load nothing show their real content at once.
        if (isNeedLoadData()) {
            if (NetworkUtils.isConnected())
                requestData()
            else
                loadService!!.showCallback(ErrorCallbackView::class.java)
        } else {
            loadService!!.showSuccess()
        }
    }

    private fun initLoadSir(loadLayout: View?) {
        // LoadSir calls this reload lambda on retry, and it simply re-enters requestData.
        loadService = LoadSir.getDefault().register(loadLayout) { //重试的逻辑
            requestData()
        }
    }

    /**
     * 显示加载提示页
     */
    protected fun showLoading() {
        loadService!!.showCallback(LoadingCallbackView::class.java)
    }

    /**
     * 隐藏加载提示页
     */
    protected fun hideLoading() {
        loadService!!.showSuccess()
    }

    protected open fun getStatusColor(): Int {
        return colorInt(R.color.windowBackgroundColor);
    }

    protected open fun hideLoadingView() {
        // Does nothing once the activity is finishing; otherwise it dismisses only a dialog that
        // is currently showing.
        if (isFinishing)
            return
        if (loadingDialog != null && loadingDialog!!.isShowing)
            loadingDialog!!.dismiss()
    }

    protected open fun showLoadingView() {
        if (isFinishing)
            return
        if (loadingDialog != null && loadingDialog!!.isShowing)
            return
        if (loadingDialog?.isShowing == true)
            return
        // A fresh dialog is built for each show, replacing the reference only after the earlier
        // one is no longer showing.
        loadingDialog = LoadingDialog(this)
        loadingDialog!!.show()
    }

    protected open fun showErrorPage() {
        loadService!!.showCallback(ErrorCallbackView::class.java)
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()

    protected open fun requestData() {}

    protected open fun needImmersionBar(): Boolean {
        return true
    }

    protected open fun needFullscreen(): Boolean {
        return false
    }

    /**
     * Returning true for the focused view lets the touch-down that hid the keyboard still reach
     * the views below.
     */
    protected open fun isShouldClick(view: View?): Boolean {
        return false
    }

    protected open fun isNeedLoadData(): Boolean {
        return false
    }

    protected open fun enableEventBus(): Boolean {
        return false
    }

    /**
     * 默认是使用公共标题
     * 请重写此方法并返回false可不用公共标题
     */
    open fun useCommonTitleBar(): Boolean {
        return true;
    }

    /**
     * 默认只提供标题的文字，其余的自行定制
     */
    open fun initTitle(): String {
        return "";
    }

    override fun onStart() {
        super.onStart()
        // isRegistered keeps repeated onStart calls from registering twice; registration lasts
        // until onDestroy, across stop and start.
        if (enableEventBus() && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (enableEventBus() && EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Only ACTION_DOWN is checked. If it lands outside a focused EditText and the keyboard is
     * hidden, the event is consumed unless isShouldClick allows it. If hiding reports false, the
     * touch is dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                val keyboardHidden = hideKeyboard(this, v?.windowToken)
                if (isShouldClick(v)) {
                    return super.dispatchTouchEvent(ev)
                }
                if (keyboardHidden) {
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(context: Context, token: IBinder?): Boolean {
        // With no focused view the token is null and false is returned; otherwise it returns what
        // hideSoftInputFromWindow reports.
        token?.apply {
            val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        return false
    }

    /*
     * 判断当前是否要隐藏键盘
     */
    fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Any focused view that is not an EditText, or no focus, never hides the keyboard.
        if (v is EditText) {
            // 获取输入框当前的location位置
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // Example: an EditText at window (100, 200) sized 300x50 spans x 100..400 and y
            // 200..250, so a touch at (150, 260) counts as outside and returns true. The bounds
            // are strict, so a touch on the edge also counts as outside.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom);
        }
        return false
    }

}

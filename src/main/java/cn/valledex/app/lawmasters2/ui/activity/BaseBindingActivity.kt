/*
 * Base activity that subclasses extend to get status bar styling, a loading popup, full-page
 * loading and error states, EventBus registration and a quick-login check. onCreate optionally
 * styles the status bar through ImmersionBar, then calls initView, initData and initListener in
 * that order. The LoadView methods share two lazily created objects: an XPopup loading dialog and
 * a LoadSir service wrapped around the content layout. EventBus registration happens in onStart
 * and is undone in onDestroy, together with dismissing the popup.
 */
package cn.valledex.app.lawmasters2.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import cn.valledex.app.lawmasters2.livedata.QQOpenIdLiveData
import cn.valledex.app.lawmasters2.util.QuickLoginManager
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.melmezo.core.R
import com.melmezo.core.listener.LoadView
import com.melmezo.core.loadcallback.ErrorCallbackView
import com.melmezo.core.loadcallback.LoadingCallbackView
import com.melmezo.core.utils.KeyboardUtils
import com.melmezo.core.utils.UserDataManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import org.greenrobot.eventbus.EventBus

/**
 * 统一基类：状态栏、加载弹框、状态页、EventBus 及登录检查
 **/
abstract class BaseBindingActivity : AppCompatActivity(), LoadView {
    /**
     * One popup serves every show and hide call. It stays null until the first call to either
     * method.
     */
    private var loadingPopupView: LoadingPopupView? = null
    /**
     * Registered on the first page-state call. The retry action on its pages runs loadData.
     */
    private var loadService: LoadService<*>? = null
    protected var quickLoginManager: QuickLoginManager? = null

    /**
     *  是否需要全屏，默认否
     **/
    protected open fun needFullscreen():Boolean{
        return false
    }
    //当前页面的状态栏颜色
    protected open fun getStatusColor(): Int {
        return R.color.statueBarColor
    }

    //是否开启全屏模式
    protected open fun isFullScreen() = false

    //全屏模式下状态栏字体是否为深色，null 时使用深色
    protected open fun statusBarDarkFont(): Boolean? = null

    //开启EventBus事件机制
    protected open fun enableEventBus(): Boolean = false

    /**
     * Returns true at once when the user is logged in. Otherwise it builds a new
     * QuickLoginManager, starts quick login and returns false. The open-id observer is attached on
     * both paths.
     */
    fun checkLogin(): Boolean {
        // The screen's earlier observer is replaced, so one open id logs in once however often
        // this runs. The callback does nothing until a QuickLoginManager exists.
        QQOpenIdLiveData.get().removeObservers(this)
        QQOpenIdLiveData.get().observeInActivity(this) {
            quickLoginManager?.doQQLogin(it)
        }

        //当前 是否登录
        val login: Boolean = UserDataManager.getInstance().isLogin()

        if (login)
            return true

        // A new manager replaces any earlier one on every logged-out call, so the observer above
        // always reaches the newest manager.
        quickLoginManager = QuickLoginManager(this, this, this, this)

        quickLoginManager!!.startQuickLogin()

        return false
    }


    override fun onStart() {
        super.onStart()

        // onStart runs each time the screen returns to the front, so the isRegistered check stops
        // a double registration. Unregistering happens only in onDestroy, so events still arrive
        // while the activity is stopped.
        if (enableEventBus()) {
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this)
        }
    }

    //是否加载沉浸式
    open protected fun needImmersionBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before initView, so subclasses see the status bar already styled.
        if (needImmersionBar())
            initStatusBar()  //开启沉浸式状态栏

        initView()//初始化View

        initData()//初始化数据

        initListener()//初始化事件监听
    }


    /**
     * 沉浸式状态栏
     */
    private fun initStatusBar() {
        if (isFullScreen()) {
            // A non-null answer picks the font shade. A null answer falls to the else branch and
            // uses dark font.
            if (statusBarDarkFont() != null) {
                ImmersionBar.with(this).statusBarDarkFont(statusBarDarkFont() ?: false)
                    .transparentStatusBar()
                    .init()
            } else
                ImmersionBar.with(this).statusBarDarkFont(true)
                    .transparentStatusBar().init()

        } else {
            // Outside full-screen mode, content is laid out below a status bar filled with
            // getStatusColor.
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(
                true
            ).statusBarColor(getStatusColor()).init()
        }

    }

    //默认支持返回键取消loading
    open protected fun cancelLoadingView(): Boolean {
        return true
    }


    //页面对应的ID设置
    open protected fun initPageTag(): String {
        return ""
    }


    //加载弹框
    override fun showLoadingView() {
        if (!isFinishing) {
            // The first call builds and shows the popup. Later calls only re-show it when it is
            // hidden, so repeated calls never stack dialogs.
            if (loadingPopupView == null) {
                loadingPopupView = XPopup.Builder(this)
                    .hasShadowBg(false)
                    .dismissOnBackPressed(cancelLoadingView())
                    .dismissOnTouchOutside(false)
                    .asLoading()
                loadingPopupView!!.show()
            } else {
                if (loadingPopupView != null && !loadingPopupView!!.isShow) {
                    loadingPopupView?.show()
                }
            }
        }

    }

    //隐藏loading
    override fun hideLoadingView() {
        if (!isFinishing) {
            // A hide that comes before any show still builds the popup, so the delayed dismiss
            // below has a target.
            if (loadingPopupView == null) {
                loadingPopupView = XPopup.Builder(this)
                    .hasShadowBg(false)
                    .dismissOnBackPressed(cancelLoadingView())
                    .dismissOnTouchOutside(false)
                    .asLoading()

            }
            // Waits 500 ms before dismissing, so a very short request does not flash the dialog.
            loadingPopupView!!.delayDismiss(500)
        }
    }


    override fun showLoadingPage() {
        if (loadService == null)
            initStatusPageView()
        loadService!!.showCallback(LoadingCallbackView::class.java)
    }

    override fun hideLoadingPage() {
        if (loadService == null)
            initStatusPageView()
        loadService!!.showSuccess()
    }

    override fun showErrorPage() {
        if (loadService == null)
            initStatusPageView()
        loadService!!.showCallback(ErrorCallbackView::class.java)
    }

    private fun initStatusPageView() {
        // Wrapping the container lets LoadSir swap the loading, error and success views in its
        // place.
        loadService = LoadSir.getDefault().register(initStatusContainerView(), object : Callback.OnReloadListener {
            override fun onReload(v: View?) {
                loadData()
            }

        })
    }

    open protected fun initStatusContainerView(): View {
        // Takes the first child of android.R.id.content, which is the layout set with
        // setContentView. This means page-state methods need a content view to be set already.
        return (((window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)).getChildAt(0))
    }


    //初始化控件
    abstract fun initView()

    //初始化额外事物
    abstract fun initData()

    //页面初始化，加载数据
    open protected fun loadData(){

    }

    //绑定事物监听
    abstract fun initListener()


    override fun onDestroy() {

        // The open popup is dismissed so it does not outlive the activity.
        if (loadingPopupView != null) {
            if (!loadingPopupView!!.isDismiss)
                loadingPopupView!!.dismiss()
        }

        // The window is checked before unregistering the soft-input listener from it.
        if (window != null)
            KeyboardUtils.unregisterSoftInputChangedListener(window)

        if (enableEventBus()) {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this)
        }

        super.onDestroy()
    }
}

/*
 * Lazy-fragment base whose layout id goes to the constructor. After the view exists it calls
 * initData, then initView, then initListener, so data is set up before the views, unlike in
 * BaseSimpleActivity. Of the LoadView methods, only showLoadingView and hideLoadingView do
 * anything, through a LoadingDialog; the page methods are empty. EventBus registration follows the
 * activity's pattern, and onDestroy also dismisses a dialog that is still showing.
 */
package com.melmezo.core.base

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes

import com.melmezo.core.listener.LoadView

import org.greenrobot.eventbus.EventBus

abstract class BaseSimpleFragment : BaseLazyFragment, LoadView {

    private var loadingDialog: LoadingDialog? = null

    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initListener()
    }

    abstract fun initData()

    /**
     * 初始化View，包括设置适配器、LayoutManager等
     */
    abstract fun initView()

    /**
     * 初始化监听器
     */
    abstract fun initListener()

    protected open fun enableEventBus(): Boolean {
        return false
    }

    override fun showLoadingPage() {
    }

    override fun showLoadingView() {
        if (loadingDialog != null && loadingDialog!!.isShowing)
            return
        // When the fragment has no context, loadingDialog becomes null and nothing is shown.
        loadingDialog =context?.let { LoadingDialog(it) }
        loadingDialog?.show()
    }

    override fun hideLoadingPage() {
    }

    override fun hideLoadingView() {
        if (loadingDialog != null && loadingDialog!!.isShowing)
            loadingDialog!!.dismiss()

    }

    override fun showErrorPage() {
    }

    override fun onStart() {
        super.onStart()
        if (enableEventBus() && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregisters and dismisses the dialog before super.onDestroy, so the dialog does not stay
        // up after the fragment is gone.
        if (enableEventBus() && EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        loadingDialog?.apply {
            if (loadingDialog!!.isShowing)
                dismiss()
        }
        super.onDestroy()
    }

}

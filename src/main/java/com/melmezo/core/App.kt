package com.melmezo.core

import android.app.Application
import android.content.Context
import com.kingja.loadsir.core.LoadSir
import com.melmezo.core.http.API
import com.melmezo.core.loadcallback.ErrorCallbackView
import com.melmezo.core.loadcallback.LoadingCallbackView
import com.melmezo.core.utils.ActivityUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * Holds the application for the context-free helpers and does the process-wide registrations.
 */
object App {
    private lateinit var application: Application
    private var appStore: String? = null
    private var promotionChannel: String? = null

    /**
     * A non-empty baseUrl becomes API.BASE_URL. LoadSir starts every page on its content (success).
     * SmartRefreshLayout refreshes only with a header: each gets the classic one.
     */
    fun init(app: Application, debug: Boolean, versionCode: Int, versionName: String,
             appStore: String, promotionChannel: String, baseUrl: String) {
        application = app
        this.appStore = appStore
        this.promotionChannel = promotionChannel
        if (baseUrl.isNotEmpty()) API.BASE_URL = baseUrl
        LoadSir.beginBuilder()
            .addCallback(ErrorCallbackView())
            .addCallback(LoadingCallbackView())
            .commit()
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        ActivityUtils.activities.clear()
        app.registerActivityLifecycleCallbacks(ActivityUtils)
    }

    fun getContext(): Context = application

    fun getApplication(): Application = application

    fun getAppStore(): String? = appStore

    fun getPromotionChannel(): String? = promotionChannel
}

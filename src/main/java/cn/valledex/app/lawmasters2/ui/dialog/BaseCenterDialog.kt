/*
 * Base for dialogs centred on a transparent window whose width is a share of the screen width,
 * with the height wrapping the content. onCreate sets the layout unless needBindLayout is false,
 * sizes the window and then calls initView, initData and initListener in that order.
 */
package cn.valledex.app.lawmasters2.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import com.melmezo.core.utils.CommonUtils

/**
 * Centred dialog as wide as initDialogWidth of the screen. A subclass that sets its own content
 * before super.onCreate returns false from needBindLayout.
 */
abstract class BaseCenterDialog(context: Context) : Dialog(context) {

    init {
        // Runs in the constructor because a window feature has to be requested before any content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    abstract fun initLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()

    open fun initDialogWidth(): Float = 0.75f

    open fun needBindLayout(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (needBindLayout()) setContentView(initLayoutId())
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With a 1080 px screen and the default 0.75, the dialog is 810 px wide.
            setLayout((CommonUtils.getScreenWidth() * initDialogWidth()).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        // initView runs first, so the views it finds are ready for initData and initListener.
        initView()
        initData()
        initListener()
    }
}

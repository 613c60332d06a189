package com.melmezo.core.base

import android.content.Context
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialog

import com.melmezo.core.R

/**
 * Uses LoadingDialogStyle, with content sized to wrap, no background dim and no cancel by back
 * button or outside touch, so only code can close it. When there is no window, onCreate returns
 * before setting those cancel flags.
 */
class LoadingDialog(context: Context) : AppCompatDialog(context, R.style.LoadingDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_custom_loading_view)

        window?.run {
            setDimAmount(0f)

            attributes = attributes.apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        } ?: return

        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

}

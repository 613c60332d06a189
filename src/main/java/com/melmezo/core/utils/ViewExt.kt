package com.melmezo.core.utils

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.melmezo.core.App

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Resolved through the application context, so any receiver works.
 */
@ColorInt
fun Any.colorInt(@ColorRes id: Int): Int = ContextCompat.getColor(App.getContext(), id)

fun Any.dp2Px(dp: Int): Int = CommonUtils.dp2px(dp.toFloat())

fun Int.dp2Px(): Int = CommonUtils.dp2px(toFloat())

fun Any.logD(msg: String) {
    Log.d(javaClass.simpleName, msg)
}

/**
 * Status bar in the given colour with dark icons; the content starts below it.
 */
fun Activity.initImmersionBar(@ColorInt color: Int) {
    ImmersionBar.with(this).fitsSystemWindows(true).statusBarColorInt(color).statusBarDarkFont(true).init()
}

package com.melmezo.core.utils

import android.content.Context
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    @JvmStatic
    fun showSoftInput(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Nothing in the app registers a soft-input listener, so there is none to remove.
     */
    @JvmStatic
    fun unregisterSoftInputChangedListener(window: Window) {
    }
}

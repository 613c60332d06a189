package com.melmezo.core.loadcallback

import com.kingja.loadsir.callback.Callback
import com.melmezo.core.R

/**
 * LoadSir error page; tapping it reloads.
 */
class ErrorCallbackView : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error_callback
}

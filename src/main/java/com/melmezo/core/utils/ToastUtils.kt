package com.melmezo.core.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.melmezo.core.App

object ToastUtils {
    /**
     * Safe from any thread: off the main thread the toast is posted to it.
     */
    @JvmStatic
    fun showShort(text: CharSequence?) {
        if (Looper.myLooper() == Looper.getMainLooper())
            Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show()
        else
            Handler(Looper.getMainLooper()).post { showShort(text) }
    }
}

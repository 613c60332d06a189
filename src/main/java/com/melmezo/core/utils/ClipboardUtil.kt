/*
 * Puts text on the system clipboard as a plain-text clip labelled text, replacing the current
 * primary clip, using the application context.
 */
package com.melmezo.core.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.melmezo.core.App

object ClipboardUtil {
    @JvmStatic
    fun copyText(text: CharSequence?) {
        (App.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("text", text))
    }
}

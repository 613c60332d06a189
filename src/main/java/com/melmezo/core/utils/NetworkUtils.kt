/*
 * Reports whether the active network is connected; having no active network counts as
 * disconnected.
 */
package com.melmezo.core.utils

import android.content.Context
import android.net.ConnectivityManager
import com.melmezo.core.App

object NetworkUtils {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isConnected(): Boolean =
        (App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}

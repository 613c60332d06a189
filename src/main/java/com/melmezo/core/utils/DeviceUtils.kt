/*
 * Reads device identity from the platform: the secure Android ID, or empty when it is unavailable,
 * plus the brand, model and OS release strings from Build.
 */
package com.melmezo.core.utils

import android.os.Build
import android.provider.Settings
import com.melmezo.core.App

object DeviceUtils {
    @JvmStatic
    fun getAndroidID(): String = Settings.Secure.getString(App.getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun getBrand(): String = Build.BRAND

    @JvmStatic
    fun getModel(): String = Build.MODEL

    @JvmStatic
    fun getSDKVersionName(): String = Build.VERSION.RELEASE
}

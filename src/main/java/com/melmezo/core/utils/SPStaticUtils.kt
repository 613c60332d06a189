/*
 * Static accessors for a single private preferences file. Reads return the given default when the
 * key is missing. Writes use apply, which returns at once and saves in the background.
 */
package com.melmezo.core.utils

import android.content.Context
import android.content.SharedPreferences
import com.melmezo.core.App

/**
 * One SharedPreferences file for the whole app.
 */
object SPStaticUtils {
    /**
     * Looked up on every access rather than cached; the platform returns the same instance for the
     * same file name.
     */
    private val sp: SharedPreferences
        get() = App.getContext().getSharedPreferences("app_sp", Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String, defaultValue: String): String = sp.getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sp.getBoolean(key, defaultValue)

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = sp.getInt(key, defaultValue)

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = sp.getLong(key, defaultValue)

    @JvmStatic
    fun put(key: String, value: String) = sp.edit().putString(key, value).apply()

    @JvmStatic
    fun put(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun put(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    @JvmStatic
    fun put(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    @JvmStatic
    fun remove(key: String) = sp.edit().remove(key).apply()

    /**
     * Removes every key in the file, not only the keys that this class wrote.
     */
    @JvmStatic
    fun clear() = sp.edit().clear().apply()
}

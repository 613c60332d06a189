/*
 * Property delegates that keep a fragment's values in its arguments Bundle, keyed by the property
 * name, so the values come back when the fragment is recreated. arg, argOrDefault and argOrNull
 * differ only in what a read returns when the key is absent.
 */
package com.melmezo.core.utils

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Fragment properties kept in its arguments under the property name.
 */
private class FragmentArg<T>(private val default: () -> T) : ReadWriteProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val args = thisRef.arguments
        // A key that is present but holds null returns null, not the default.
        return if (args != null && args.containsKey(property.name)) args.get(property.name) as T else default()
    }

    @Suppress("UNCHECKED_CAST")
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        // A list whose first element is Parcelable is stored as a Parcelable list; empty lists and
        // all other values go through bundleOf.
        if (value is ArrayList<*> && value.firstOrNull() is Parcelable)
            args.putParcelableArrayList(property.name, value as ArrayList<Parcelable>)
        else
            args.putAll(bundleOf(property.name to value))
    }
}

fun <T> arg(): ReadWriteProperty<Fragment, T> = FragmentArg { throw IllegalStateException("argument not set") }

fun <T> argOrDefault(default: T): ReadWriteProperty<Fragment, T> = FragmentArg { default }

fun <T> argOrNull(): ReadWriteProperty<Fragment, T?> = FragmentArg { null }

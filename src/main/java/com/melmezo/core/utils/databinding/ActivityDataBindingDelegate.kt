package com.melmezo.core.utils.databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The first access inflates T through its static inflate(LayoutInflater), makes its root the
 * activity's content view and ties it to the activity; later accesses return the same binding.
 */
class ActivityDataBindingDelegate<T : ViewDataBinding>(private val clazz: Class<T>, private val activity: AppCompatActivity) :
    ReadOnlyProperty<Any?, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = binding ?: clazz.cast(
        clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
    )!!.also {
        binding = it
        activity.setContentView(it.root)
        it.lifecycleOwner = activity
    }
}

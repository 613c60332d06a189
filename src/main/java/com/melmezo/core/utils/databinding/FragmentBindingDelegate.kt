package com.melmezo.core.utils.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view (inflated by Fragment(layoutId)) through T's static bind(View) on the
 * first access after the view exists, and forgets it when that view is destroyed.
 */
class FragmentBindingDelegate<T : ViewDataBinding>(private val clazz: Class<T>, private val fragment: Fragment) :
    ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = binding ?: clazz.cast(
        clazz.getMethod("bind", View::class.java).invoke(null, fragment.requireView())
    )!!.also {
        binding = it
        val owner = fragment.viewLifecycleOwner
        it.lifecycleOwner = owner
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) binding = null
        })
    }
}

/*
 * Runs one fragment transaction per call: add tags the fragment with its class name, and show and
 * hide use its parent manager. Each commit allows state loss, so it can run after state is saved,
 * but the change may be lost on recreation.
 */
package com.melmezo.core.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    @JvmStatic
    fun add(fm: FragmentManager, fragment: Fragment, @IdRes containerId: Int) {
        fm.beginTransaction().add(containerId, fragment, fragment.javaClass.name).commitAllowingStateLoss()
    }

    @JvmStatic
    fun show(fragment: Fragment) {
        fragment.parentFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
    }

    @JvmStatic
    fun hide(fragment: Fragment) {
        fragment.parentFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
    }
}

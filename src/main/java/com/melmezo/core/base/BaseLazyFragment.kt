package com.melmezo.core.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Tracks whether the fragment is really on screen: resumed, not hidden (MainActivity switches
 * tabs with show/hide) and inside a visible parent.
 */
abstract class BaseLazyFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    var isVisibleToUser = false
    private var resumedBefore = false

    /**
     * Runs every time the fragment becomes visible, the first time included.
     */
    open fun onFragmentResume() {}

    /**
     * Runs every time the fragment becomes visible except the first.
     */
    open fun onFragmentResumeNoFirst() {}

    private fun updateVisible() {
        val visible = isResumed && !isHidden && (parentFragment as? BaseLazyFragment)?.isVisibleToUser != false
        if (visible != isVisibleToUser) {
            isVisibleToUser = visible
            if (visible) {
                if (resumedBefore) onFragmentResumeNoFirst()
                resumedBefore = true
                onFragmentResume()
            }
            childFragmentManager.fragments.forEach { (it as? BaseLazyFragment)?.updateVisible() }
        }
    }

    override fun onResume() {
        super.onResume()
        updateVisible()
    }

    override fun onPause() {
        super.onPause()
        isVisibleToUser = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateVisible()
    }
}

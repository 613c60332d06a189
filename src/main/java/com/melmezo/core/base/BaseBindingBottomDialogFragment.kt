package com.melmezo.core.base

import android.view.Gravity

/**
 * Full-width dialog at the bottom of the screen.
 */
abstract class BaseBindingBottomDialogFragment : BaseBindingCenterDialogFragment() {
    override val gravity = Gravity.BOTTOM

    override fun initDialogWidth(): Float = 1f
}

/*
 * Groups a single-method click callback that Kotlin lambdas can implement directly.
 */
package com.melmezo.core.listener

interface DialogAction {
    fun interface ActionListener {
        fun onClick()
    }
}

package com.melmezo.core.listener

/**
 * "Page" methods switch a whole status page, "View" methods a modal loading dialog.
 */
interface LoadView {
    fun showLoadingPage()
    fun hideLoadingPage()
    fun showLoadingView()
    fun hideLoadingView()
    fun showErrorPage()
}

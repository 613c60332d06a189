package com.melmezo.core.http

/**
 * Base address put before every request path. Empty until App.init or the first request sets it.
 */
object API {
    @JvmField
    var BASE_URL: String = ""
}

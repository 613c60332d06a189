package com.melmezo.core.http

/**
 * A failed request: the server's code and message, or -1 with a local reason.
 */
class ApiException(val code: Int, override val message: String?) : Exception(message) {
    val errCode: Int
        get() = code
}

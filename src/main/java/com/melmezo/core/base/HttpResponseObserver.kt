package com.melmezo.core.base

import com.melmezo.core.http.ApiException
import com.melmezo.core.utils.CommonUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.HttpException
import java.io.IOException

/**
 * Observer of one request. Every error reaches onError(ApiException): an ApiException as is, an
 * HTTP error with its status code and body, a network failure with code -1.
 */
abstract class HttpResponseObserver<T> : Observer<T> {

    abstract fun onStart(d: Disposable)

    abstract fun onError(e: ApiException)

    abstract fun onSuccess(model: T)

    override fun onSubscribe(d: Disposable) = onStart(d)

    override fun onNext(t: T & Any) = onSuccess(t)

    override fun onComplete() {}

    final override fun onError(e: Throwable) = onError(
        when (e) {
            is ApiException -> e
            is HttpException -> ApiException(e.code(), CommonUtils.getErrorContent(e).ifEmpty { e.message() })
            is IOException -> ApiException(-1, "网络连接失败")
            else -> ApiException(-1, e.message)
        }
    )
}

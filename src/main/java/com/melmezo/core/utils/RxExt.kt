/*
 * Subscribes RxJava streams with optional lambdas gathered into one HttpResponseObserver, and
 * chains the scheduling, lifecycle binding and envelope parsing from RxUtils. The usual order is
 * to parse with toMsg or an RxUtils transformer, then call transform(owner), then subscribeTo.
 */
package com.melmezo.core.utils

import androidx.lifecycle.LifecycleOwner
import com.melmezo.core.base.HttpResponseObserver
import com.melmezo.core.http.ApiException
import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Subscribes through an HttpResponseObserver, so every error arrives as an ApiException.
 * onUnknown runs for every error too, after onError.
 */
fun <T> ObservableSubscribeProxy<T>.subscribeTo(
    onError: ((ApiException) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    onSubscribe: ((Disposable) -> Unit)? = null,
    onUnknown: ((ApiException) -> Unit)? = null,
    onNext: (T) -> Unit = {}
) = subscribe(observer(onError, onComplete, onSubscribe, onUnknown, onNext))

/**
 * Works like the proxy version but has no lifecycle disposal.
 */
fun <T> Observable<T>.subscribeTo(
    onError: ((ApiException) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    onSubscribe: ((Disposable) -> Unit)? = null,
    onUnknown: ((ApiException) -> Unit)? = null,
    onNext: (T) -> Unit = {}
) = subscribe(observer(onError, onComplete, onSubscribe, onUnknown, onNext))

/**
 * Missing lambdas are skipped and onNext defaults to a no-op, so a caller can handle errors alone.
 */
private fun <T> observer(
    error: ((ApiException) -> Unit)?, complete: (() -> Unit)?, start: ((Disposable) -> Unit)?,
    unknown: ((ApiException) -> Unit)?, next: (T) -> Unit
) = object : HttpResponseObserver<T>() {
    override fun onStart(d: Disposable) {
        start?.invoke(d)
    }

    override fun onError(e: ApiException) {
        error?.invoke(e)
        // unknown runs right after error with the same exception, so a caller passing both handles
        // each failure twice.
        unknown?.invoke(e)
    }

    override fun onSuccess(model: T) = next(model)

    override fun onComplete() {
        complete?.invoke()
    }
}

/**
 * IO thread for the request, main thread for the result, disposed with the owner.
 */
fun <T> Observable<T>.transform(owner: LifecycleOwner): ObservableSubscribeProxy<T> =
    compose(RxUtils.rxSchedulerHelper<T>()).`as`(RxUtils.bindLifecycleOwner<T>(owner))

/**
 * The envelope is parsed before the threads are switched, so parsing, and any 401 event, happens
 * on the IO thread.
 */
fun Observable<String>.transformMsg(owner: LifecycleOwner): ObservableSubscribeProxy<String> =
    toMsg().transform(owner)

fun Observable<String>.toMsg(): Observable<String> = compose(RxUtils.rxTranslateMsg())

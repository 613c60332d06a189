package com.melmezo.core.utils.rxbinding

import io.reactivex.Observable
import io.reactivex.Observer

/**
 * Emits the current value on subscribe, then every change; skipInitialValue gives the changes only.
 */
abstract class InitialValueObservable<T : Any> : Observable<T>() {
    protected abstract val initialValue: T

    protected abstract fun subscribeListener(observer: Observer<in T>)

    override fun subscribeActual(observer: Observer<in T>) {
        subscribeListener(observer)
        observer.onNext(initialValue)
    }

    fun skipInitialValue(): Observable<T> = object : Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) = subscribeListener(observer)
    }
}

/*
 * Turns a TextView's text into an RxJava stream of CharSequence. subscribeListener adds a
 * TextWatcher that forwards the sequence from each onTextChanged. InitialValueObservable then
 * emits the current text after that watcher is in place. Disposing removes the watcher;
 * MainThreadDisposable makes sure the removal runs on the main thread.
 */
package com.melmezo.core.utils.rxbinding

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * The text of the view, then its text after every change. Subscribe on the main thread.
 */
fun TextView.textChanges(): InitialValueObservable<CharSequence> = object : InitialValueObservable<CharSequence>() {
    override val initialValue: CharSequence
        get() = text

    override fun subscribeListener(observer: Observer<in CharSequence>) {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = observer.onNext(s)
            override fun afterTextChanged(s: Editable) {}
        }
        // onSubscribe is called before the watcher is added, so the observer holds its disposable
        // before any text reaches it.
        observer.onSubscribe(object : MainThreadDisposable() {
            override fun onDispose() = removeTextChangedListener(watcher)
        })
        addTextChangedListener(watcher)
    }
}

/*
 * Makes a ViewModel usable as a data-binding Observable by keeping the property-change callbacks
 * that layouts add and remove in a list.
 */
package com.melmezo.core.base

import androidx.databinding.Observable
import androidx.lifecycle.ViewModel

/**
 * A ViewModel that layouts could observe; it keeps the registered callbacks.
 */
abstract class BaseObservableViewModel : ViewModel(), Observable {
    /**
     * Duplicates are kept: add appends again, and remove drops only one occurrence.
     */
    private val callbacks = ArrayList<Observable.OnPropertyChangedCallback>()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}

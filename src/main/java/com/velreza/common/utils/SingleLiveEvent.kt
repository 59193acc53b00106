package com.velreza.common.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Delivers each value once, for one-off events such as toasts or navigation. Only one of several
 * observers receives a given value, and a value set before anyone observes is delivered to the
 * first one.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            // Only the first delivery after a setValue goes through; re-deliveries on lifecycle
            // changes (e.g. rotation) find pending already cleared.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Fires the event without data, for SingleLiveEvent<Void> or <Unit>; observers get null.
     */
    @MainThread
    fun call() {
        value = null
    }
}

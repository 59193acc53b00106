package com.velreza.common.view.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.LazyThreadSafetyMode

/**
 * Unsynchronized lazy. Touch the binding only from the main thread.
 */
inline fun <T : ViewBinding> BaseActivity.viewBinding(crossinline bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }

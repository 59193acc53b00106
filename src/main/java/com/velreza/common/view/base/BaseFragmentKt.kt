package com.velreza.common.view.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.LazyThreadSafetyMode

inline fun <T : ViewBinding> BaseFragment.viewBinding(crossinline bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        // Unsynchronized lazy: first access must be on the main thread while the fragment is
        // attached.
        bindingInflater.invoke(layoutInflater)
    }

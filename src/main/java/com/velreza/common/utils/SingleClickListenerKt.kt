@file:JvmName("SingleClickListenerKt")

package com.velreza.common.utils

import android.view.View

/**
 * Replaces any existing click listener on this view.
 */
fun View.setOnSingleClick(block: (View?) -> Unit) {
    this.setOnClickListener(SingleClickListener(block))
}

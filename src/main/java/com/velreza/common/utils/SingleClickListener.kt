/*
 * Runs its block once, then ignores clicks until CLICK_DELAY milliseconds pass.
 */
package com.velreza.common.utils

import android.view.View

class SingleClickListener(private val block: (View?) -> Unit) : View.OnClickListener {
    private var enabled = true

    override fun onClick(v: View?) {
        if (enabled) {
            this.enabled = false
            // Re-enabling is posted on the clicked view and runs on its UI thread after 500 ms.
            v?.postDelayed({ enabled = true }, CLICK_DELAY)

            block(v)
        }
    }

    companion object {
        const val CLICK_DELAY = 500L
    }

}

fun View.setOnSingleClick(block: (View?) -> Unit) {
    this.setOnClickListener(SingleClickListener(block))
}

/*
 * Data-binding adapters that let layout XML toggle a view's visibility and attach a single-click
 * handler.
 */
package com.velreza.common.utils.bindingAdapter

import android.view.View
import androidx.databinding.BindingAdapter
import com.velreza.common.utils.setOnSingleClick

@BindingAdapter("visible")
fun setVisible(view: View, isVisible: Boolean?) {
    // A null binding value counts as false, so the view becomes GONE rather than INVISIBLE.
    view.visibility = if (!(isVisible ?: false)) View.GONE else View.VISIBLE
}

@BindingAdapter("singleClick")
fun setSingleClick(view: View, onClick: () -> Unit) {
    view.setOnSingleClick {
        onClick()
    }
}

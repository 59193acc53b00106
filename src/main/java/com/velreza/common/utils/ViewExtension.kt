/*
 * Reaches into the internals of ViewPager2 and TabLayout views. One function scales the pager's
 * RecyclerView touch slop by reflection; the other makes the text of one tab bold.
 */
package com.velreza.common.utils

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import timber.log.Timber

fun ViewPager2.reduceDragSensitivity(touchSlopInt: Int) {
    // ViewPager2 RecyclerView reduce drag sensitivity
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView
    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // touchSlopInt is a multiplier, e.g. a slop of 8 times 3 needs 24px of drag before paging
    // starts.
    touchSlopField.set(recyclerView, touchSlop*touchSlopInt)
}

fun TabLayout.setTextBold(position : Int) {
    try {
        // The first child is the tab strip; each of its children is one tab view, indexed like tab
        // positions.
        val tabs = getChildAt(0) as ViewGroup
        tabs.children.forEachIndexed { i, viewParent ->
            viewParent as ViewGroup
            viewParent.children.forEach { textView ->
                if (textView is TextView) {
                    textView.typeface = if (i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                }
            }
        }
    } catch (e:Exception) {
        // Any cast or lookup failure is logged instead of thrown.
        Timber.e(e)
    }
}

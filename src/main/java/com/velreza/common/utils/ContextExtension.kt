/*
 * Kotlin extensions that start activities from a KClass, show toasts and resolve colors across API
 * levels. Others convert dp or sp values to whole pixels using the display metrics.
 */
package com.velreza.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

fun<T: Any> Context.start(clazz: KClass<T>, extras: Bundle? = null) {
    // With no extras a bare intent is started; otherwise the bundle is copied onto the intent.
    extras?.let{
        startActivity(Intent(this, clazz.java).putExtras(it))
    } ?: startActivity(Intent(this, clazz.java))
}

fun Context.toast(text: String, isLong: Boolean = false) {
    Toast.makeText(this, text, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

/**
 * The result returns to this activity's onActivityResult under requestCode.
 */
fun<T: Any> Activity.startForResult(clazz: KClass<T>, extras: Bundle, requestCode: Int) {
    startActivityForResult(Intent(this, clazz.java).putExtras(extras), requestCode)
}

fun<T: Any> Activity.startForResult(clazz: KClass<T>, requestCode: Int) {
    startActivityForResult(Intent(this, clazz.java), requestCode)
}

/**
 * Started from the fragment, so the result is delivered to the fragment's onActivityResult.
 */
fun<T: Any> Fragment.startForResult(clazz: KClass<T>, extras: Bundle, requestCode: Int) {
    startActivityForResult(Intent(context, clazz.java).putExtras(extras), requestCode)
}

fun<T: Any> Fragment.startForResult(clazz: KClass<T>, requestCode: Int) {
    startActivityForResult(Intent(context, clazz.java), requestCode)
}

fun Context.color(@ColorRes colorRes: Int, theme: Resources.Theme? = null): Int {
    // API 23 added the theme-aware getColor; older devices use the one-argument form, which takes
    // no theme.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        resources.getColor(colorRes, theme)
    } else {
        resources.getColor(colorRes)
    }
}

fun Context.dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

/**
 * applyDimension multiplies by display density and toInt truncates, e.g. 10dp at density 2.75
 * gives 27.5, so 27px.
 */
fun Context.dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()
}

fun Context.spToPx(sp: Int): Int = spToPx(sp.toFloat())

/**
 * Uses the scaled density, so the user's font size setting changes the result.
 */
fun Context.spToPx(sp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        resources.displayMetrics
    ).toInt()
}

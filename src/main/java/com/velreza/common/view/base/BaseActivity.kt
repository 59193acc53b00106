/*
 * Base activity that sets the status bar colour from subclass hooks at creation and, through
 * initViewModel, turns a BaseViewModel's loading, toast and error streams into UI. Subclasses call
 * initViewModel once per view model, after super.onCreate so the activity can serve as lifecycle
 * owner. Loading changes go to the overridable startLoading and endLoading hooks. Errors open a
 * single-confirm dialog that can close the activity when dismissed. A lazy viewBinding delegate
 * and keyboard helpers round it out.
 */
package com.velreza.common.view.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.velreza.common.utils.color
import com.velreza.common.utils.toast
import com.velreza.common.widget.BasicErrorDialogFragment
import timber.log.Timber

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, so a window exists before its status bar colour is set.
        setStatusColor()
    }

    protected open fun initViewModel(baseViewModel: BaseViewModel) {
        baseViewModel.loadingLiveData.observe {
            // Only an explicit true starts loading; false or null both end it.
            if (it == true) startLoading() else endLoading()
        }
        baseViewModel.toastLiveEvent.observe {
            if (it != null) toast(it)
        }
        baseViewModel.errorLiveEvent.observe {
            // A new dialog is built for each error event; a null bundle still shows a dialog with
            // a null description.
            BasicErrorDialogFragment().apply {
                arguments = bundleOf(
                    "title" to "오류",
                    "description" to it?.errorMessage,
                    "dialogStyle" to BasicErrorDialogFragment.DialogStyle.SingleConfirm
                )
                setConfirmListener(object : BasicErrorDialogFragment.BasicDialogFragmentConfirmListener {
                    override fun onConfirmClick() {
                        // The activity finishes only when the bundle says so; a null bundle just
                        // dismisses the dialog.
                        if (it?.isFinish == true) {
                            this@BaseActivity.finish()
                        }
                    }
                })
            }.show(supportFragmentManager, null)
        }
    }

    /**
     * When both hooks return a value, the resource colour is applied second and wins.
     */
    private fun setStatusColor() {
        statusColorString()?.let {
            window.statusBarColor = Color.parseColor(it)
        }
        statusColorRes()?.let {
            window.statusBarColor = color(it)
        }
    }

    protected open fun startLoading() {
        Timber.d("startLoading (Activity)")
    }

    protected open fun endLoading() {
        Timber.d("endLoading (Activity)")
    }

    protected open fun statusColorRes(): Int? {
        return null
    }

    protected open fun statusColorString(): String? {
        return null
    }

    /**
     * Binds every observer to this activity's lifecycle, so updates stop once it is destroyed.
     */
    fun <T> LiveData<T>.observe(block: (T) -> Unit) {
        observe(this@BaseActivity, Observer {
            block(it)
        })
    }

    fun closeKeyboard(view: View) {
        val inputManager: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        val inputManager: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(view, 0)
    }

}

/**
 * The binding is inflated on first access, which must happen on the main thread because the lazy
 * is unsynchronised.
 */
inline fun <T : ViewBinding> BaseActivity.viewBinding(crossinline bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }

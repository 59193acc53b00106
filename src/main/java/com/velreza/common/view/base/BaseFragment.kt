/*
 * Base fragment mirroring BaseActivity: initViewModel routes a BaseViewModel's loading, toast and
 * error streams into hooks, toasts and a single-confirm dialog. Observers are bound to the view
 * lifecycle, so initViewModel must run while the fragment has a view. Keyboard helpers move focus
 * before showing or hiding the soft keyboard, and a lazy viewBinding delegate inflates with the
 * fragment's inflater.
 */
package com.velreza.common.view.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.velreza.common.utils.toast
import com.velreza.common.widget.BasicErrorDialogFragment
import timber.log.Timber

open class BaseFragment : Fragment() {

    protected open fun initViewModel(baseViewModel: BaseViewModel) {
        baseViewModel.loadingLiveData.observe {
            // Values are used without null checks here, unlike in BaseActivity.
            if (it) startLoading() else endLoading()
        }
        baseViewModel.toastLiveEvent.observe {
            toast(it)
        }
        baseViewModel.errorLiveEvent.observe {
            BasicErrorDialogFragment().apply {
                arguments = bundleOf(
                    "title" to "오류",
                    "description" to it.errorMessage,
                    "dialogStyle" to BasicErrorDialogFragment.DialogStyle.SingleConfirm
                )
                setConfirmListener(object : BasicErrorDialogFragment.BasicDialogFragmentConfirmListener {
                    override fun onConfirmClick() {
                        // Confirming finishes the host activity only when isFinish is true; it
                        // does nothing once the fragment is detached.
                        if (it.isFinish) activity?.finish()
                    }
                })
            }.show(parentFragmentManager, null)
        }
    }

    protected open fun startLoading() {
        Timber.d("startLoading (Fragment)")
    }

    protected open fun endLoading() {
        Timber.d("endLoading (Fragment)")
    }

    fun <T> LiveData<T>.observe(block: (T) -> Unit) {
        // viewLifecycleOwner drops observers when the view is destroyed, so a recreated view can't
        // get duplicate callbacks.
        observe(viewLifecycleOwner, Observer {
            block(it)
        })
    }

    fun toast(string: String) {
        // Does nothing when the fragment has no context.
        context?.toast(string)
    }

    fun closeKeyboard(view: View) {
        // Focus is cleared first, so the cursor leaves the field along with the keyboard.
        view.clearFocus()
        val inputManager: InputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        // The view must hold focus for showSoftInput to attach the keyboard to it.
        view.requestFocus()
        val inputManager: InputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(view, 0)
    }

}

/**
 * Uses the fragment's layoutInflater, which is only available once the fragment is attached.
 */
inline fun <T : ViewBinding> BaseFragment.viewBinding(crossinline bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }

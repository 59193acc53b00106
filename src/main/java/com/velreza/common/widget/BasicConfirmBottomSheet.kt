/*
 * Shows a bottom sheet with a title plus confirm and cancel buttons, each of which runs its
 * optional callback and then dismisses the sheet. The companion show stores the title in arguments
 * and the callbacks on the instance before showing. onCreateView then reads the title back and
 * wires the buttons through initView.
 */
package com.velreza.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velreza.common.databinding.FragmentBottomSheetBasicConfirmBinding
import com.velreza.common.utils.setOnSingleClick

class BasicConfirmBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentBottomSheetBasicConfirmBinding

    private var title: String? = null
    private var onConfirmClick: (() -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null

    fun setOnConfirmClick(onClick: () -> Unit) {
        this.onConfirmClick = onClick
    }

    fun setOnCancelClick(onClick: () -> Unit) {
        this.onCancelClick = onClick
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before initView, which writes into its views.
        binding = FragmentBottomSheetBasicConfirmBinding.inflate(inflater, container, false)

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

        arguments?.apply {
            title = getString(KEY_TITLE)
        }

        initView()
        return binding.root
    }

    private fun initView() {
        // Without a title argument, the layout's own title text stays.
        title?.also { binding.title.text = it }
        binding.confirm.setOnSingleClick {
            // The callback runs before dismiss is requested, and a missing callback just
            // dismisses.
            onConfirmClick?.invoke()
            dismiss()
        }
        binding.cancel.setOnSingleClick {
            onCancelClick?.invoke()
            dismiss()
        }
    }

    companion object {
        private const val KEY_TITLE = "title"

        fun show(
            supportFragmentManager: FragmentManager,
            tag: String,

            title: String? = null,

            onConfirmClick: (() -> Unit)? = null,
            onCancelClick: (() -> Unit)? = null,
        ) = BasicConfirmBottomSheet().apply {
            // Only the title goes into the bundle; the callbacks are set on the instance below.
            arguments = bundleOf(
                KEY_TITLE to title,
            )

            onConfirmClick?.also { setOnConfirmClick(it) }
            onCancelClick?.also { setOnCancelClick(it) }
        }.also {
            // Showing comes last, so onCreateView sees the arguments and callbacks already in
            // place.
            it.show(supportFragmentManager, tag)
        }
    }
}

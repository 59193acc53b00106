/*
 * Shows a dialog that cannot be dismissed by back press or outside touch. Its title, optional
 * description and button layout come from the fragment's arguments, and button clicks are reported
 * to the hosting context. onAttach picks up listeners from the host, and onCreateView inflates the
 * binding, reads the arguments, fills the views and wires both buttons. Each button notifies its
 * listener, if one is set, and then dismisses the dialog.
 */
package com.velreza.common.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velreza.common.databinding.WidgetDialogFragmentBinding

open class BasicDialogFragment : DialogFragment() {

    private var title = ""
    private var description: String? = null
    private var dialogStyle: DialogStyle = DialogStyle.ConfirmCancel
    private lateinit var binding: WidgetDialogFragmentBinding

    /**
     * The host context implements this interface to hear the confirm button, and onAttach finds it
     * by a type check.
     */
    interface BasicDialogFragmentConfirmListener {
        fun onConfirmClick()
    }

    interface BasicDialogFragmentCancelListener {
        fun onCancelClick()
    }

    /**
     * Selects which buttons are shown and their labels, as applied in invalidateDialogStyle.
     */
    enum class DialogStyle {
        ConfirmCancel, SingleConfirm,
        SingleCancel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Each listener is taken from the context only if the context implements that interface.
        // If the host implements neither, the buttons still dismiss the dialog.
        if (context is BasicDialogFragmentConfirmListener) {
            basicDialogFragmentConfirmListener = context
        }

        if (context is BasicDialogFragmentCancelListener) {
            basicDialogFragmentCancelListener = context
        }
    }

    private var basicDialogFragmentConfirmListener: BasicDialogFragmentConfirmListener? = null
    private var basicDialogFragmentCancelListener: BasicDialogFragmentCancelListener? = null

    /**
     * Disables back-press and outside-touch dismissal, so only the two buttons close the dialog.
     */
    init {
        isCancelable = false
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WidgetDialogFragmentBinding.inflate(inflater)

        // The style is applied only when the arguments hold a DialogStyle under "dialogStyle".
        // Otherwise the buttons keep the texts and visibility of the inflated layout, not the
        // ConfirmCancel setup. This step must follow inflate because invalidateDialogStyle writes
        // to binding.
        arguments?.let { bundle ->
            (bundle.getSerializable("dialogStyle") as? DialogStyle)?.let { dialogStyle ->
                setStyle(dialogStyle)
            }

            // A missing title becomes an empty string, while a missing description stays null and
            // hides its view below.
            title = bundle.getString("title", "")
            description = bundle.getString("description", null)
        }

        binding.title.text = title
        binding.description.visibility = if (description == null) View.GONE else View.VISIBLE
        binding.description.text = description

        // The listener runs before dismiss, while the dialog is still showing.
        binding.confirm.setOnClickListener {
            basicDialogFragmentConfirmListener?.onConfirmClick()
            dismiss()
        }

        binding.cancel.setOnClickListener {
            basicDialogFragmentCancelListener?.onCancelClick()
            dismiss()
        }

        return binding.root
    }

    private fun setStyle(dialogStyle: DialogStyle) {
        this.dialogStyle = dialogStyle
        invalidateDialogStyle()
    }

    /**
     * Sets button labels and visibility from dialogStyle. For example, SingleCancel hides confirm
     * and shows only cancel, labeled 닫기. Needs binding to be initialized first.
     */
    private fun invalidateDialogStyle() {
        when (dialogStyle) {
            DialogStyle.ConfirmCancel -> {
                binding.confirm.text = "네"
                binding.confirm.visibility = View.VISIBLE

                binding.cancel.text = "아니오"
                binding.cancel.visibility = View.VISIBLE
            }

            DialogStyle.SingleConfirm -> {
                binding.confirm.text = "확인"
                binding.confirm.visibility = View.VISIBLE

                binding.cancel.visibility = View.GONE
            }

            DialogStyle.SingleCancel -> {
                binding.confirm.visibility = View.GONE

                binding.cancel.text = "닫기"
                binding.cancel.visibility = View.VISIBLE
            }
        }
    }
}

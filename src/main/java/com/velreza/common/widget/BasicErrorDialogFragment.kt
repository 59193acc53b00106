/*
 * Displays a dialog that cannot be dismissed by back press or outside touch. The title, optional
 * description and button style are read from the arguments bundle. Button clicks go to listeners
 * found on the host context in onAttach, or to a confirm listener passed through
 * setConfirmListener. onCreateView inflates the binding, applies the arguments to the views and
 * wires both buttons so that each calls its listener, if any, and then dismisses.
 */
package com.velreza.common.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velreza.common.databinding.WidgetDialogFragmentBinding

open class BasicErrorDialogFragment : DialogFragment() {

    private var title = ""
    private var description: String? = null
    private var dialogStyle: DialogStyle = DialogStyle.ConfirmCancel
    private lateinit var binding: WidgetDialogFragmentBinding

    interface BasicDialogFragmentConfirmListener {
        fun onConfirmClick()
    }

    /**
     * Like the confirm interface, the host context supplies this one through onAttach, and it has
     * no setter.
     */
    interface BasicDialogFragmentCancelListener {
        fun onCancelClick()
    }

    /**
     * Controls which of the confirm and cancel buttons appear and their labels.
     */
    enum class DialogStyle {
        ConfirmCancel, SingleConfirm,
        SingleCancel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host context replaces either listener only if it implements that interface.
        // Otherwise a listener already set is left alone.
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
     * Turns off back-press and outside-touch dismissal, so the buttons are the only way to close
     * the dialog.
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

        // When the bundle has no DialogStyle under "dialogStyle", invalidateDialogStyle is skipped
        // and the buttons keep their layout defaults. The call needs binding, so it has to come
        // after inflate.
        arguments?.let { bundle ->
            (bundle.getSerializable("dialogStyle") as? DialogStyle)?.let { dialogStyle ->
                setStyle(dialogStyle)
            }

            // With no "title" the title shows empty, and with no "description" the field stays
            // null and its view is hidden.
            title = bundle.getString("title", "")
            description = bundle.getString("description", null)
        }

        binding.title.text = title
        binding.description.visibility = if (description == null) View.GONE else View.VISIBLE
        binding.description.text = description

        // The listener is notified before the dialog dismisses. With no listener, the click only
        // dismisses.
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

    /**
     * onAttach overwrites this listener when the host context implements the confirm interface. A
     * listener set before attaching survives only if the host does not implement it.
     */
    fun setConfirmListener(listener: BasicDialogFragmentConfirmListener) {
        this.basicDialogFragmentConfirmListener = listener
    }

    private fun setStyle(dialogStyle: DialogStyle) {
        this.dialogStyle = dialogStyle
        invalidateDialogStyle()
    }

    /**
     * Maps dialogStyle to button labels and visibility. For example, SingleConfirm shows confirm
     * labeled 확인 and hides cancel.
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

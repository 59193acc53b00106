/*
 * Shows a bottom sheet listing items of any type as tappable rows, where one row at a time can be
 * marked and confirm hands that item to a callback. The companion show packs the title, items and
 * button labels into arguments and sets the callbacks on the instance. onCreateView then unpacks
 * the arguments, builds the rows through setItems, and wires the buttons in initView. The shared
 * checkIndex drives both the row styling and whether confirm is enabled.
 */
package com.velreza.common.widget

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velreza.common.R
import com.velreza.common.databinding.FragmentBottomSheetBasicCheckedConfirmBinding
import com.velreza.common.databinding.ItemBottomSheetBasicSelectorRowBinding
import com.velreza.common.utils.setOnSingleClick

class BasicCheckedConfirmBottomSheet<T> : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentBottomSheetBasicCheckedConfirmBinding

    private var title: String? = null
    private val items: MutableList<T> = mutableListOf()
    private var confirmTitle: String? = null
    private var cancelTitle: String? = null

    private var onConfirmClick: ((T) -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null

    /**
     * Index into items of the marked row; -1 means none is marked, and updateConfirmEnabled keeps
     * confirm disabled in that case.
     */
    private var checkIndex = -1
    private val nonCheckedColor = Color.parseColor("#5a5959")
    private val checkedColor = Color.parseColor("#6b7ecc")

    fun setOnConfirmClick(onClick: (T) -> Unit) {
        this.onConfirmClick = onClick
    }

    fun setOnCancelClick(onClick: () -> Unit) {
        this.onCancelClick = onClick
    }

    /**
     * Replaces the whole list, rebuilds every row and clears the check. Null gives an empty list.
     * This goes through binding, so it only works once onCreateView has inflated it.
     */
    fun setItems(items: List<T>?) {
        this.items.clear()
        if (items != null) {
            this.items.addAll(items)
        }

        invalidateItems()
        updateChecked(-1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetBasicCheckedConfirmBinding.inflate(inflater, container, false)

        title = arguments?.getString(KEY_TITLE)

        // A missing key or a value that is not a List yields null, which setItems turns into an
        // empty list; binding was inflated just above, so setItems can build rows here.
        @Suppress("UNCHECKED_CAST")
        setItems(arguments?.get(KEY_ITEMS) as? List<T>)

        confirmTitle = arguments?.getString(KEY_CONFIRM_TITLE)
        cancelTitle = arguments?.getString(KEY_CANCEL_TITLE)

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

        initView()
        return binding.root
    }

    private fun initView() {
        title?.let { binding.title.text = it }
        confirmTitle?.let { binding.confirm.text = it }
        cancelTitle?.let { binding.cancel.text = it }

        binding.confirm.setOnSingleClick {
            // This click can happen only while confirm is enabled, which updateConfirmEnabled
            // allows just when checkIndex is not -1.
            onConfirmClick?.invoke(items[checkIndex])
            dismiss()
        }
        binding.cancel.setOnSingleClick {
            onCancelClick?.invoke()
            dismiss()
        }

        // setItems has just reset checkIndex to -1, so this first pass shows every row unmarked
        // and confirm disabled.
        updateChecked(checkIndex)
    }

    private fun invalidateItems() {
        // Clearing first keeps child positions equal to items indices, which updateChecked relies
        // on when it matches children by position.
        binding.container.removeAllViews()

        items.forEachIndexed { index, item ->
            ItemBottomSheetBasicSelectorRowBinding.inflate(
                layoutInflater,
                binding.container,
                false
            ).apply {
                title.text = item.toString()
                // index is captured per row, so tapping the third row calls updateChecked(2), and
                // tapping an already marked row keeps it marked.
                root.setOnSingleClick { updateChecked(index) }
            }.also {
                binding.container.addView(it.root)
            }
        }
    }

    /**
     * With four rows and checkIndex 2, row 2 gets checkedColor in bold, rows 0, 1 and 3 get
     * nonCheckedColor in the default face, and passing -1 unmarks them all.
     */
    private fun updateChecked(checkIndex: Int) {
        this.checkIndex = checkIndex
        binding.container.children.forEachIndexed { i, view ->
            view.findViewById<TextView>(R.id.title).also {
                if (i == checkIndex) {
                    it.setTextColor(checkedColor)
                    it.typeface = Typeface.DEFAULT_BOLD
                } else {
                    it.setTextColor(nonCheckedColor)
                    it.typeface = Typeface.DEFAULT
                }
            }
        }
        updateConfirmEnabled()
    }

    private fun updateConfirmEnabled() {
        val enabled = checkIndex != -1
        binding.confirm.apply {
            isEnabled = enabled
            // A disabled confirm stays visible but is dimmed to 0.38 opacity.
            alpha = if (enabled) 1f else 0.38f
        }
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_ITEMS = "items"
        private const val KEY_CONFIRM_TITLE = "confirmTitle"
        private const val KEY_CANCEL_TITLE = "cancelTitle"

        fun <T> show(
            supportFragmentManager: FragmentManager,
            tag: String,

            title: String? = null,
            items: List<T>? = null,

            confirmTitle: String? = null,
            cancelTitle: String? = null,

            onConfirmClick: ((T) -> Unit)? = null,
            onCancelClick: (() -> Unit)? = null,
        ) = BasicCheckedConfirmBottomSheet<T>().apply {
            // Only the plain values go into the bundle; the callbacks are set directly on the
            // instance below.
            arguments = bundleOf(
                KEY_TITLE to title,
                KEY_ITEMS to items,

                KEY_CONFIRM_TITLE to confirmTitle,
                KEY_CANCEL_TITLE to cancelTitle,
            )

            onConfirmClick?.also { setOnConfirmClick(it) }
            onCancelClick?.also { setOnCancelClick(it) }
        }.also {
            // show is called after arguments and callbacks are set, so onCreateView and the click
            // handlers find them.
            it.show(supportFragmentManager, tag)
        }
    }
}

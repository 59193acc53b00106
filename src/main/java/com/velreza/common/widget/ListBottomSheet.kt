/*
 * A bottom sheet fragment that lists TitleItem rows and reports the tapped one to a listener. The
 * companion show puts the title and items into the fragment arguments, attaches the listener and
 * shows the sheet. onCreateView then reads those arguments and builds one row per item. Each tap
 * calls the listener and dismisses the sheet, and the dialog is forced fully expanded when it
 * appears.
 */
package com.velreza.common.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velreza.common.R
import com.velreza.common.data.model.TitleItem
import com.velreza.common.databinding.FragmentBottomSheetListBinding
import com.velreza.common.databinding.ItemBottomSheetListRowBinding
import com.velreza.common.utils.setOnSingleClick

open class ListBottomSheet<T : TitleItem> : BottomSheetDialogFragment() {
    private var title: String? = null
    private val mutableItems = mutableListOf<T>()

    /**
     * Read-only view of the same backing list that setItems replaces.
     */
    val items: List<T>
        get() = mutableItems

    private lateinit var binding: FragmentBottomSheetListBinding

    var listBottomSheetListener: ListBottomSheetListener<T>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetListBinding.inflate(inflater, container, false)

        val bundle = arguments
        // A missing or non-list argument yields null, which setItems turns into an empty list.
        setItems(bundle?.get(KEY_ITEMS) as? List<T>)
        title = bundle?.getString(KEY_TITLE)

        title?.let {
            binding.title.text = title
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Expanding on show makes the whole list visible at once instead of stopping at the
        // collapsed peek height. If the sheet frame is not found, the default state is kept.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    protected open fun invalidateItems() {
        binding.container.removeAllViews()
        items.forEach { item ->
            val binding = ItemBottomSheetListRowBinding.inflate(layoutInflater, binding.container, false)

            binding.title.text = item.viewTitle
            binding.root.setOnSingleClick {
                // The tag is the fragment tag given to show, so one listener can tell apart
                // several sheets.
                listBottomSheetListener?.onItemClick(tag, item)
                dismiss()
            }

            this@ListBottomSheet.binding.container.addView(
                binding.root
            )
        }
    }

    /**
     * Replaces the list and rebuilds every row. It uses the view binding, so it must be called
     * only after onCreateView has assigned it.
     */
    fun setItems(items: List<T>?) {
        mutableItems.clear()
        items?.let {
            mutableItems.addAll(it)
        }
        invalidateItems()
    }

    interface ListBottomSheetListener<T: TitleItem> {
        fun onItemClick(tag: String?, item: T)
    }

    companion object {
        private const val KEY_ITEMS = "items"
        private const val KEY_TITLE = "title"

        fun <T: TitleItem> show(
            supportFragmentManager: FragmentManager,
            tag: String? = null,
            title: String? = null,
            items: List<T>? = null,
            listBottomSheetListener: ListBottomSheetListener<T>? = null
        ) = ListBottomSheet<T>().apply {
            arguments = bundleOf(KEY_TITLE to title, KEY_ITEMS to items)
            this.listBottomSheetListener = listBottomSheetListener
            show(supportFragmentManager, tag)
        }
    }
}

/*
 * Bottom-sheet dialog that lists items as rows labelled by their toString() and reports the tapped
 * one to a callback before closing. show() stores the list in the fragment arguments, sets the
 * callback on the instance and displays the sheet. onCreateView later reads the list back and
 * builds one row per item. The sheet opens fully expanded.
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
import com.velreza.common.databinding.FragmentBottomSheetBasicSelectorBinding
import com.velreza.common.databinding.ItemBottomSheetBasicSelectorRowBinding
import com.velreza.common.utils.setOnSingleClick

class BasicSelectorBottomSheet<T : Any?> : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentBottomSheetBasicSelectorBinding
    private var items = mutableListOf<T>()

    private var onClick: ((T) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetBasicSelectorBinding.inflate(inflater, container, false)

        // The cast is unchecked: a missing or non-list value becomes null and yields an empty
        // sheet.
        @Suppress("UNCHECKED_CAST")
        setItems(arguments?.get(KEY_ITEMS) as? List<T>)

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return binding.root
    }

    /**
     * Rebuilds every row from scratch and needs binding, so setItems throws if it is called before
     * onCreateView.
     */
    private fun invalidateItems() {
        binding.container.removeAllViews()
        for (item in items) {
            val rowBinding =
                ItemBottomSheetBasicSelectorRowBinding.inflate(
                    layoutInflater,
                    binding.container,
                    false
                )
            // A null item is shown as the text "null".
            rowBinding.title.text = item.toString()
            rowBinding.root.setOnSingleClick {
                // The callback runs first, then the sheet closes; with no callback set, a tap only
                // closes it.
                onClick?.invoke(item)
                dismiss()
            }
            binding.container.addView(rowBinding.root)
        }
    }

    fun setOnClick(onClick: (T) -> Unit) {
        this.onClick = onClick
    }

    fun setItems(items: List<T>?) {
        this.items.clear()
        if (items != null) {
            this.items.addAll(items)
        }
        invalidateItems()
    }

    companion object {
        private const val KEY_ITEMS = "items"

        fun <T : Any?> show(
            supportFragmentManager: FragmentManager,
            tag: String? = null,
            items: List<T>? = null,
            onClick: ((T) -> Unit)? = null,
        ): BasicSelectorBottomSheet<T> {
            return BasicSelectorBottomSheet<T>().apply {
                // Only the list goes into the arguments; the callback is kept in a field on this
                // instance.
                arguments = bundleOf(Pair(KEY_ITEMS, items))

                if (onClick != null) setOnClick(onClick)

                show(supportFragmentManager, tag)
            }
        }
    }
}

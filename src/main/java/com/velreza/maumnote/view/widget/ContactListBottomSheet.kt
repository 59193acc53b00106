/*
 * Shows a bottom sheet that lists contacts as rows, each with a title and a relation, plus an
 * add-contact button. The companion show builds the sheet, stores the title and items in its
 * arguments, attaches both listeners and displays it. onCreateView then reads those arguments back
 * and hands the items to the base list sheet. invalidateItems builds one row per item, and any tap
 * reports to a listener and then dismisses the sheet.
 */
package com.velreza.maumnote.view.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.velreza.common.utils.setOnSingleClick
import com.velreza.common.widget.ListBottomSheet
import com.velreza.maumnote.data.model.Contact
import com.velreza.maumnote.databinding.FragmentContactBottomSheetListBinding
import com.velreza.maumnote.databinding.ItemBottomSheetContactListRowBinding

class ContactListBottomSheet<T : Contact> : ListBottomSheet<T>() {

    interface ContactListBottomSheetListener {
        fun onAddContact()
    }

    /**
     * Notified when the add-contact button is tapped, just before the sheet closes.
     */
    var contactListBottomSheetListener: ContactListBottomSheetListener? = null

    private lateinit var binding: FragmentContactBottomSheetListBinding

    private var title: String? = null

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_ITEMS = "items"

        fun <T : Contact> show(
            supportFragmentManager: FragmentManager,
            tag: String? = null,
            title: String? = null,
            items: List<T>? = null,
            listBottomSheetListener: ListBottomSheetListener<T>? = null,
            contactListBottomSheetListener: ContactListBottomSheetListener? = null,
        ): ContactListBottomSheet<T> {
            val bottomSheet: ContactListBottomSheet<T> = ContactListBottomSheet()
            bottomSheet.arguments = bundleOf(
                KEY_TITLE to title,
                KEY_ITEMS to items,
            )
            // Listeners are kept in fields rather than in the arguments bundle, so only the title
            // and items travel through the bundle.
            bottomSheet.listBottomSheetListener = listBottomSheetListener
            bottomSheet.contactListBottomSheetListener = contactListBottomSheetListener
            bottomSheet.show(supportFragmentManager, tag)
            return bottomSheet
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentContactBottomSheetListBinding.inflate(inflater, container, false)

        // A missing or non-list value leaves no rows.
        setItems(arguments?.get(KEY_ITEMS) as? List<T>)
        title = arguments?.getString(KEY_TITLE)
        // With no title argument, the layout's own title text is left unchanged.
        title?.let {
            binding.title.text = title
        }

        binding.addContact.setOnSingleClick {
            contactListBottomSheetListener?.onAddContact()
            dismiss()
        }
        return binding.root
    }

    override fun invalidateItems() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        binding.container.removeAllViews()
        for (i in items) {
            // This local binding shadows the sheet's binding, so the sheet's container is reached
            // through this.binding below.
            val binding = ItemBottomSheetContactListRowBinding.inflate(layoutInflater, binding.container, false)
            binding.title.text = i.viewTitle
            binding.relation.text = i.relation
            binding.root.setOnSingleClick {
                // The sheet's fragment tag goes with the tapped item, so a listener can tell which
                // sheet the tap came from.
                listBottomSheetListener?.onItemClick(this.tag, i)
                dismiss()
            }

            this.binding.container.addView(binding.root)
        }
    }
}

/*
 * Selection view whose picker is a contact bottom sheet rather than the base list sheet.
 * showListBottomSheet opens that sheet with this view as both of its listeners. onAddContact
 * passes the add request on to the hosting context when that context implements the same listener
 * interface.
 */
package com.velreza.maumnote.view.widget

import android.content.Context
import android.util.AttributeSet
import com.velreza.common.view.base.BaseActivity
import com.velreza.common.widget.BasicSelectView
import com.velreza.common.widget.ListBottomSheet
import com.velreza.maumnote.data.model.Contact
import com.velreza.maumnote.view.widget.ContactListBottomSheet.ContactListBottomSheetListener

class ContactSelectView<T : Contact> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BasicSelectView<T>(context, attrs, defStyleAttr), ContactListBottomSheetListener {

    init {
        initView()
    }

    private fun initView() {

    }

    override fun showListBottomSheet(
        baseActivity: BaseActivity,
        bottomSheetTitle: String,
        items: List<T>,
        listBottomSheetListener: ListBottomSheet.ListBottomSheetListener<T>
    ) {
        // The sheet reports row taps and add requests to this view.
        ContactListBottomSheet.show(
            baseActivity.supportFragmentManager,
            title = bottomSheetTitle,
            items = items,
            listBottomSheetListener = this,
            contactListBottomSheetListener = this,
        )
    }

    override fun onAddContact() {
        // If the context does not implement the listener, the add request is dropped.
        if (context is ContactListBottomSheetListener) {
            (context as ContactListBottomSheetListener).onAddContact()
        }
    }
}

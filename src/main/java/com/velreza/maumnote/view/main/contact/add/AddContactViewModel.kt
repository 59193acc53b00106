/*
 * Saves and deletes contacts for the add/edit screen and reports success through a single event.
 * After an insert or update the event carries the saved id; after a delete it is sent through
 * call(). When a rule check fails, a toast is shown and no event is emitted.
 */
package com.velreza.maumnote.view.main.contact.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.velreza.common.utils.SingleLiveEvent
import com.velreza.common.view.base.BaseViewModel
import com.velreza.maumnote.data.model.Contact
import com.velreza.maumnote.data.repository.BookRepository
import com.velreza.maumnote.data.repository.ContactRepository

class AddContactViewModel(
    private val contactRepository: ContactRepository,
    private val bookRepository: BookRepository
) : BaseViewModel() {

    private val _successAddDeleteContactLiveEvent = SingleLiveEvent<Long?>()

    val successAddDeleteContactLiveEvent: LiveData<Long?>
        get() = _successAddDeleteContactLiveEvent

    fun addContact(contact: Contact) {
        viewModelScope.launchWithLoading {
            // The duplicate check runs only for new contacts (id 0), so renaming contact 5 to a
            // name already in use skips it.
            if (contact.id == 0L && contactRepository.isDupName(contact)) {
                toast("이미 등록된 이름 및 관계 입니다")
                return@launchWithLoading
            }
            val id = contactRepository.insertOrUpdate(contact)
            _successAddDeleteContactLiveEvent.value = id
        }
    }

    fun deleteContact(contact: Contact) {
        viewModelScope.launchWithLoading {
            // A contact still referenced by a book cannot be deleted, and the user must remove
            // those entries first.
            if (bookRepository.isExistsBookContainContact(contact.id)) {
                toast("해당 연락처로 등록된 마음이 있습니다. 등록된 마음을 먼저 삭제해주세요.")
                return@launchWithLoading
            }

            contactRepository.delete(contact)
            _successAddDeleteContactLiveEvent.call()
        }
    }
}

/*
 * Loads the contact list from the repository inside launchWithLoading and publishes it as
 * read-only LiveData. Callers trigger fetchContactData and observe contactListLiveData, which
 * receives the whole list on each fetch.
 */
package com.velreza.maumnote.view.main.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.velreza.common.view.base.BaseViewModel
import com.velreza.maumnote.data.model.Contact
import com.velreza.maumnote.data.repository.ContactRepository

class ContactViewModel(
    private val contactRepository: ContactRepository
) : BaseViewModel() {

    private val _contactListLiveData = MutableLiveData<List<Contact>>()
    val contactListLiveData: LiveData<List<Contact>>
        get() = _contactListLiveData

    fun fetchContactData() {
        viewModelScope.launchWithLoading {
            _contactListLiveData.value = contactRepository.fetchDataWithAmount()
        }
    }
}

/*
 * Loads the main screen's type, target and contact lists from the repository into LiveData for the
 * UI to observe. Each operation runs through launchWithLoading on viewModelScope, so the work is
 * cancelled when the view model is cleared. Seeding empty tables and fetching are separate calls,
 * and insertInitCompleteLiveEvent signals when seeding has finished.
 */
package com.velreza.maumnote.view.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velreza.common.utils.SingleLiveEvent
import com.velreza.common.view.base.BaseViewModel
import com.velreza.maumnote.config.InitData
import com.velreza.maumnote.data.model.Contact
import com.velreza.maumnote.data.model.Target
import com.velreza.maumnote.data.model.Type
import com.velreza.maumnote.data.repository.AppRepository
import kotlinx.coroutines.Job

class AppViewModel(private val appRepository: AppRepository) : BaseViewModel() {
    private val _typeListLiveData: MutableLiveData<List<Type>> = MutableLiveData()
    val typeListLiveData: LiveData<List<Type>> = _typeListLiveData
    private val _targetListLiveData: MutableLiveData<List<Target>> = MutableLiveData()
    val targetListLiveData: LiveData<List<Target>> = _targetListLiveData
    private val _contactListLiveData: MutableLiveData<List<Contact>> = MutableLiveData()
    val contactListLiveData: LiveData<List<Contact>> = _contactListLiveData
    /**
     * Carries no payload and only tells observers that seeding finished; a SingleLiveEvent
     * delivers this once instead of replaying it to new observers.
     */
    private val _insertInitCompleteLiveEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val insertInitCompleteLiveEvent: LiveData<*> = _insertInitCompleteLiveEvent

    /**
     * Inserts contacts only when the table is empty, so repeat calls add no duplicates; returning
     * the Job lets a caller join or cancel it.
     */
    fun insertTestData(): Job {
        return viewModelScope.launchWithLoading {
            val list = appRepository.fetchContactData()
            if (list.isEmpty()) {
                appRepository.insertContactData(InitData.getTestContactData())
            }
        }
    }

    // Seeds the type and target tables when they are empty, then signals completion.
    fun insertInitData() {
        viewModelScope.launchWithLoading {
            val typeList = appRepository.fetchTypeData()
            if (typeList.isEmpty()) {
                appRepository.insertTypeData(InitData.getTypeInitData())
            }
            val targetList = appRepository.fetchTargetData()
            if (targetList.isEmpty()) {
                appRepository.insertTargetData(InitData.getTargetInitData())
            }
            _insertInitCompleteLiveEvent.call()
        }
    }

    fun loadData() {
        viewModelScope.launchWithLoading {
            val typeList = appRepository.fetchTypeData()
            // Setting value directly rather than with postValue needs this block on the main
            // thread; each list is published as soon as it is fetched.
            _typeListLiveData.value = typeList
            val targetList = appRepository.fetchTargetData()
            _targetListLiveData.value = targetList
            val contactList = appRepository.fetchContactData()
            _contactListLiveData.value = contactList
        }
    }

    fun loadContact() {
        viewModelScope.launchWithLoading {
            val contactList = appRepository.fetchContactData()
            _contactListLiveData.value = contactList
        }
    }
}

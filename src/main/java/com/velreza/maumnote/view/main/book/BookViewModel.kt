/*
 * Loads the book entries for a date into observable LiveData, and seeds test entries through the
 * repository when today has none.
 */
package com.velreza.maumnote.view.main.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velreza.common.data.model.CommonDate
import com.velreza.common.view.base.BaseViewModel
import com.velreza.maumnote.config.InitData
import com.velreza.maumnote.data.model.Book
import com.velreza.maumnote.data.repository.BookRepository
import java.util.Calendar
import kotlinx.coroutines.Job

class BookViewModel(private val bookRepository: BookRepository) : BaseViewModel() {

    private val _bookListLiveData = MutableLiveData<List<Book>>()
    val bookListLiveData: LiveData<List<Book>> get() = _bookListLiveData

    fun fetchBookData(calendar: Calendar) {

        viewModelScope.launchWithLoading {
            // Calendar.MONTH is zero-based and is passed as-is, so 15 March becomes
            // CommonDate(year, 2, 15); the fetched list replaces the previous value.
            _bookListLiveData.value = bookRepository.fetchData(CommonDate(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            )
            )
        }

    }

    /**
     * Returns the Job so callers can wait for seeding to finish; inserting only when today's fetch
     * is empty keeps repeat calls from inserting while today already has entries.
     */
    fun insertTestData(): Job {
        return viewModelScope.launchWithLoading {
            if(bookRepository.fetchData(CommonDate.today).isEmpty()){
                bookRepository.insert(InitData.getTestData())
            }
        }
    }
}

/*
 * Saves or deletes a single book through BookRepository in viewModelScope, wrapped by
 * launchWithLoading. Both operations then signal success through one shared event, which the add
 * screen observes to close itself.
 */
package com.velreza.maumnote.view.main.book.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.velreza.common.utils.SingleLiveEvent
import com.velreza.common.view.base.BaseViewModel
import com.velreza.maumnote.data.model.Book
import com.velreza.maumnote.data.repository.BookRepository

class AddBookViewModel(private val bookRepository : BookRepository) : BaseViewModel() {
    // 데이터 추가, 삭제 성공
    private val _successAddDeleteBookLiveEvent = SingleLiveEvent<Void?>()
    val successAddDeleteBookDataLiveEvent : LiveData<Void?>
        get() = _successAddDeleteBookLiveEvent

    /**
     * The success event is called only after insertOrUpdate returns inside the same coroutine.
     */
    fun addBook(book: Book) {
        viewModelScope.launchWithLoading {
            bookRepository.insertOrUpdate(book)
            _successAddDeleteBookLiveEvent.call()
        }
    }

    fun deleteBook(book: Book) {
        viewModelScope.launchWithLoading {
            bookRepository.delete(book)
            _successAddDeleteBookLiveEvent.call()
        }
    }
}

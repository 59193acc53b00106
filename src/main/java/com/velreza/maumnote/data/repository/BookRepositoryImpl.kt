/*
 * Serves the BookRepository contract by delegating to BookDao. Every method wraps its DAO call in
 * withContext(Dispatchers.IO), so suspend callers never run database work on their own dispatcher.
 * Writes turn each Book into a BookEntity before handing it over. Reads rebuild Book objects from
 * joined rows that carry the type, contact and target records alongside the book itself.
 */
package com.velreza.maumnote.data.repository

import com.velreza.common.data.model.CommonDate
import com.velreza.maumnote.data.db.dao.BookDao
import com.velreza.maumnote.data.db.entity.BookEntity
import com.velreza.maumnote.data.model.Book
import com.velreza.maumnote.data.model.Contact
import com.velreza.maumnote.data.model.Target
import com.velreza.maumnote.data.model.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookRepositoryImpl(
    private val bookDao: BookDao
): BookRepository {
    // Fetches every book in the year of the given date (Jan 1 to Dec 31)
    override suspend fun fetchData(commonDate: CommonDate): List<Book> = withContext(Dispatchers.IO) {
        // Months are passed zero-based, so 0 and 11 give the bounds above. Each joined row's
        // related entities are copied into Type, Contact and Target values, keeping the DAO's row
        // order.
        bookDao.fetchData(CommonDate(commonDate.year, 0, 1), CommonDate(commonDate.year, 11, 31)).map { data ->
            Book(
                data.bookEntity.id,
                Type(data.typeEntity.id, data.typeEntity.title),
                Contact(data.contactEntity.id, data.contactEntity.name, data.contactEntity.relation),
                Target(data.targetEntity.id, data.targetEntity.title),
                data.bookEntity.amount,
                data.bookEntity.isSend,
                data.bookEntity.memo,
                data.bookEntity.date
            )
        }
    }

    override suspend fun insertOrUpdate(book: Book): Unit = withContext(Dispatchers.IO) {
        bookDao.insertOrUpdate(BookEntity(book))
    }

    /**
     * An empty list is passed on as an empty list of entities.
     */
    override suspend fun insert(data: List<Book>): Unit = withContext(Dispatchers.IO) {
        bookDao.insertAll(data.map { BookEntity(it) })
    }

    override suspend fun delete(book: Book): Unit = withContext(Dispatchers.IO) {
        bookDao.deleteEntity(BookEntity(book))
    }

    override suspend fun deleteAll(): Unit = withContext(Dispatchers.IO) {
        bookDao.deleteAll()
    }

    /**
     * A count of 0 yields false, and any positive count of books linked to the contact yields
     * true.
     */
    override suspend fun isExistsBookContainContact(contactId: Long): Boolean = withContext(Dispatchers.IO) {
        bookDao.selectCount(contactId) > 0
    }

}

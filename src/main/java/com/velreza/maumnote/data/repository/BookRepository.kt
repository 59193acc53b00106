/*
 * Declares suspending book storage operations: bulk insert, insert-or-update of one book,
 * deletion, a CommonDate-based fetch, and a check for books containing a contact id.
 */
package com.velreza.maumnote.data.repository

import com.velreza.common.data.model.CommonDate
import com.velreza.maumnote.data.model.Book

interface BookRepository {
    suspend fun insert(data: List<Book>)
    suspend fun insertOrUpdate(book: Book)
    suspend fun delete(book: Book)
    suspend fun deleteAll()
    suspend fun fetchData(commonDate: CommonDate): List<Book>
    suspend fun isExistsBookContainContact(contactId: Long): Boolean
}

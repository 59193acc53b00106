/*
 * Book queries added to the shared insert, update and delete inherited from EntityDao.
 */
package com.velreza.maumnote.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.velreza.common.data.model.CommonDate
import com.velreza.maumnote.data.db.AppDatabase
import com.velreza.maumnote.data.db.entity.BookEntity
import com.velreza.maumnote.data.db.entity.BookWithData

@Suppress("unused")
@Dao
abstract class BookDao:EntityDao<BookEntity>() {
    /**
     * Transaction keeps the BookWithData relations consistent with the book rows. BETWEEN includes
     * both end dates, and results come newest first.
     */
    @Transaction
    @Query(
        "SELECT * FROM `${AppDatabase.TABLE_BOOK}` " +
                "WHERE commonDate BETWEEN :startDate AND :endDate ORDER BY commonDate DESC"
    )
    abstract suspend fun fetchData(startDate: CommonDate, endDate: CommonDate): List<BookWithData>


    /**
     * Counts the books whose cont_id equals contactId; zero means no book uses the contact. It is
     * not suspend, so it blocks the calling thread.
     */
    @Query("SELECT COUNT(cont_id) FROM `${AppDatabase.TABLE_BOOK}` where cont_id=:contactId")
    abstract fun selectCount(contactId: Long): Int

    @Query("DELETE FROM `${AppDatabase.TABLE_BOOK}`")
    abstract suspend fun deleteAll()

}

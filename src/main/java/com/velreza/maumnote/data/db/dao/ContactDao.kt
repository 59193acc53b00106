/*
 * Contact queries on top of EntityDao; every listing is sorted by name.
 */
package com.velreza.maumnote.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.velreza.maumnote.data.db.AppDatabase
import com.velreza.maumnote.data.db.entity.ContactEntity
import com.velreza.maumnote.data.db.entity.ContactWithBook

@Suppress("unused")
@Dao
abstract class ContactDao : EntityDao<ContactEntity>() {
    @Query("SELECT * FROM `${AppDatabase.TABLE_CONTACT}` order by name")
    abstract fun fetchData(): List<ContactEntity>

    /**
     * Uses the same ordering as fetchData but attaches each contact's books. Transaction keeps the
     * contact rows and their related books consistent.
     */
    @Transaction
    @Query("SELECT * FROM `${AppDatabase.TABLE_CONTACT}` order by name")
    abstract fun fetchDataWithBook(): List<ContactWithBook>

    /**
     * Counts contacts that match both name and relation exactly, so any result above zero means
     * that pair already exists.
     */
    @Query("SELECT COUNT(contact_id) FROM `${AppDatabase.TABLE_CONTACT}` where name=:name AND relation=:relation")
    abstract fun selectContactCount(name: String, relation: String): Int

    @Query("DELETE FROM `${AppDatabase.TABLE_CONTACT}`")
    abstract suspend fun deleteAll()
}

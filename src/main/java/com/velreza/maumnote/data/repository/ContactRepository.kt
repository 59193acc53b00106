/*
 * Declares suspend operations for reading, saving, duplicate-name checking and removing Contact
 * records; insertOrUpdate hands back a Long.
 */
package com.velreza.maumnote.data.repository

import com.velreza.maumnote.data.model.Contact

interface ContactRepository {
    suspend fun fetchData(): List<Contact>

    suspend fun fetchDataWithAmount(): List<Contact>

    suspend fun insert(data: List<Contact>)

    suspend fun insertOrUpdate(contact: Contact): Long

    suspend fun isDupName(contact: Contact): Boolean

    suspend fun delete(contact: Contact)

    suspend fun deleteAll()
}

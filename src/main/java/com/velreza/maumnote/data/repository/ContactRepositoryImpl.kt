/*
 * Adapts ContactDao to the ContactRepository interface, running every call on Dispatchers.IO so
 * callers can invoke it from the main thread, and converting between ContactEntity rows and
 * Contact models in both directions.
 */
package com.velreza.maumnote.data.repository

import com.velreza.common.data.model.Money
import com.velreza.maumnote.data.db.dao.ContactDao
import com.velreza.maumnote.data.db.entity.ContactEntity
import com.velreza.maumnote.data.db.entity.ContactWithBook
import com.velreza.maumnote.data.model.Contact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactRepositoryImpl(private val contactDao: ContactDao) : ContactRepository {

    override suspend fun fetchData(): List<Contact> {
        return withContext(Dispatchers.IO) {
            contactDao.fetchData().map {
                Contact(it.id, it.name, it.relation)
            }
        }
    }

    /**
     * Each contact's book entries are split by isSend and summed separately; for example, isSend
     * entries of 3000 and 2000 plus one other entry of 1000 give Money(5000) then Money(1000), and
     * a contact with no entries gets zero for both.
     */
    override suspend fun fetchDataWithAmount(): List<Contact> {
        return withContext(Dispatchers.IO) {
            contactDao.fetchDataWithBook().map { contactWithBook: ContactWithBook ->
                Contact(contactWithBook.contactEntity.id, contactWithBook.contactEntity.name, contactWithBook.contactEntity.relation, Money(contactWithBook.bookEntities.sumOf { if (it.isSend) it.amount.amount else 0L }),
                    Money(contactWithBook.bookEntities.sumOf { if (!it.isSend) it.amount.amount else 0L }))
            }
        }
    }

    /**
     * Returns the DAO's Long result unchanged.
     */
    override suspend fun insertOrUpdate(contact: Contact): Long {
        return withContext(Dispatchers.IO) {
            contactDao.insertOrUpdate(ContactEntity(contact))
        }
    }

    override suspend fun insert(data: List<Contact>) {
        withContext(Dispatchers.IO) {
            contactDao.insertAll(data.map {
                ContactEntity(it)
            })
        }
    }

    override suspend fun delete(contact: Contact) {
        withContext(Dispatchers.IO) {
            contactDao.deleteEntity(ContactEntity(contact))
        }
    }

    override suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            contactDao.deleteAll()
        }
    }

    /**
     * Both name and relation must match, so an existing name under a different relation does not
     * count as a duplicate.
     */
    override suspend fun isDupName(contact: Contact): Boolean {
        return withContext(Dispatchers.IO) {
            contactDao.selectContactCount(contact.name, contact.relation) > 0
        }
    }
}

/*
 * Implements AppRepository over three DAOs. Each insert converts model objects to entities field
 * by field and hands the whole list to the DAO in one call. Each fetch converts the returned
 * entities back into models in the same field order. Every DAO call runs inside
 * withContext(Dispatchers.IO), so callers on any dispatcher suspend until the database work
 * finishes on the IO pool.
 */
package com.velreza.maumnote.data.repository

import com.velreza.maumnote.data.db.dao.ContactDao
import com.velreza.maumnote.data.db.dao.TargetDao
import com.velreza.maumnote.data.db.dao.TypeDao
import com.velreza.maumnote.data.db.entity.ContactEntity
import com.velreza.maumnote.data.db.entity.TargetEntity
import com.velreza.maumnote.data.db.entity.TypeEntity
import com.velreza.maumnote.data.model.Contact
import com.velreza.maumnote.data.model.Target
import com.velreza.maumnote.data.model.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppRepositoryImpl(
    private val typeDao: TypeDao,
    private val targetDao: TargetDao,
    private val contactDao: ContactDao
) : AppRepository {
    override suspend fun insertTypeData(data: List<Type>) {
        return withContext(Dispatchers.IO) {
            // The entity arguments are positional, so they must keep the constructor's parameter
            // order.
            typeDao.insertAll(data.map { TypeEntity(it.id, it.title) })
        }
    }

    override suspend fun insertTargetData(data: List<Target>) {
        return withContext(Dispatchers.IO) {
            targetDao.insertAll(data.map { TargetEntity(it.id, it.title) })
        }
    }

    override suspend fun insertContactData(data: List<Contact>) {
        return withContext(Dispatchers.IO) {
            // Contact carries three fields: relation is copied along with id and name.
            contactDao.insertAll(data.map { ContactEntity(it.id, it.name, it.relation) })
        }
    }

    override suspend fun fetchTypeData(): List<Type> {
        return withContext(Dispatchers.IO) {
            // An empty table gives an empty list, because mapping over no rows produces no items.
            typeDao.fetchData().map {
                Type(it.id, it.title)
            }
        }
    }

    override suspend fun fetchTargetData(): List<Target> {
        return withContext(Dispatchers.IO) {
            targetDao.fetchData().map {
                Target(it.id, it.title)
            }
        }
    }

    override suspend fun fetchContactData(): List<Contact> {
        return withContext(Dispatchers.IO) {
            // This builds each Contact from the same three entity fields, in the order the insert
            // wrote them.
            contactDao.fetchData().map {
                Contact(it.id, it.name, it.relation)
            }
        }
    }
}

/*
 * Generic base for the DAOs that gives Room-generated insert, update and delete, plus an
 * insert-or-update helper that chooses the operation by id.
 */
package com.velreza.maumnote.data.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.velreza.maumnote.data.db.entity.BaseEntity

@Suppress("unused")
abstract class EntityDao<E : BaseEntity> {
    /**
     * An id of 0 marks a new row, which is inserted, and Room's new row id is returned. Otherwise
     * the row is updated and its own id returned, even when no row matched.
     */
    suspend fun insertOrUpdate(entity: E): Long {
        return if (entity.id != 0L) {
            this.update(entity)
            entity.id
        } else {
            this.insert(entity)
        }
    }

    /**
     * Saves each entity by a separate call; no transaction is opened here.
     */
    open suspend fun insertOrUpdate(entities: List<E>) {
        entities.forEach { entity ->
            this.insertOrUpdate(entity)
        }
    }

    //트랜잭션
    open suspend fun withTransaction(tx: suspend () -> Unit) {
        // Runs tx as it is; any real transaction must come from an override.
        tx()
    }

    /**
     * REPLACE deletes and rewrites any row whose key conflicts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(vararg entity: E): Unit

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(entities: List<E>)

    @Insert
    abstract suspend fun insert(entity: E): Long

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun update(entity: E)

    @Delete
    abstract suspend fun deleteEntity(entity: E): Int

}

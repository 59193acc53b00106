/*
 * Type queries, alongside the EntityDao writes: every type in ascending id order, and a full-table
 * delete.
 */
package com.velreza.maumnote.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.velreza.maumnote.data.db.AppDatabase
import com.velreza.maumnote.data.db.entity.TypeEntity

@Dao
abstract class TypeDao : EntityDao<TypeEntity>() {

    @Query("SELECT * FROM `${AppDatabase.TABLE_TYPE}` order by id ASC")
    abstract fun fetchData(): List<TypeEntity>

    @Query("DELETE FROM `${AppDatabase.TABLE_TYPE}`")
    abstract suspend fun deleteAll()

}

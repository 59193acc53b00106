/*
 * Target queries, besides the inherited EntityDao writes: all targets in ascending id order, and a
 * delete of every row.
 */
package com.velreza.maumnote.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.velreza.maumnote.data.db.AppDatabase
import com.velreza.maumnote.data.db.entity.TargetEntity

@Dao
abstract class TargetDao : EntityDao<TargetEntity>() {

    @Query("SELECT * FROM `${AppDatabase.TABLE_TARGET}` order by id ASC")
    abstract fun fetchData(): List<TargetEntity>

    @Query("DELETE FROM `${AppDatabase.TABLE_TARGET}`")
    abstract suspend fun deleteAll()

}

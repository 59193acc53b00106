package com.velreza.maumnote.data.db.entity

import com.velreza.maumnote.data.db.AppDatabase
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
  tableName = AppDatabase.TABLE_TYPE,
)
/**
 * With id 0, Room generates the key on insert; books refer to it through type_id.
 */
data class TypeEntity(
  @PrimaryKey(autoGenerate = true) override var id: Long = 0,
  val title: String,
) : BaseEntity

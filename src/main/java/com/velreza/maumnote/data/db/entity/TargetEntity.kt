package com.velreza.maumnote.data.db.entity

import com.velreza.maumnote.data.db.AppDatabase
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 목적 분류 정보
 */
@Entity(
  tableName = AppDatabase.TABLE_TARGET,
)
/**
 * With id 0, Room generates the key on insert; books refer to it through target_id.
 */
data class TargetEntity(
  @PrimaryKey(autoGenerate = true) override var id: Long = 0,
  val title: String,
) : BaseEntity

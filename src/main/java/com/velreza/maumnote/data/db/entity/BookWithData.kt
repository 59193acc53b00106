package com.velreza.maumnote.data.db.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The type, target and contact are loaded by their ids in the book row, in the same transaction.
 */
data class BookWithData(
  @Embedded
  val bookEntity: BookEntity,
  @Relation(parentColumn = "type_id", entityColumn = "id")
  val typeEntity: TypeEntity,
  @Relation(parentColumn = "target_id", entityColumn = "id")
  val targetEntity: TargetEntity,
  @Relation(parentColumn = "cont_id", entityColumn = "contact_id")
  val contactEntity: ContactEntity,
)

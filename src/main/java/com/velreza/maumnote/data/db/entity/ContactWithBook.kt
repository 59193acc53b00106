package com.velreza.maumnote.data.db.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Books are matched on contact_id; a contact with no books gets an empty list.
 */
data class ContactWithBook(
  @Embedded
  val contactEntity: ContactEntity,
  @Relation(
    parentColumn = "id",
    entityColumn = "contact_id",
  )
  val bookEntities: List<BookEntity>,
)

package com.velreza.maumnote.data.db.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Books are matched on their cont_id; a contact with no books gets an empty list.
 */
data class ContactWithBook(
  @Embedded
  val contactEntity: ContactEntity,
  @Relation(
    parentColumn = "contact_id",
    entityColumn = "cont_id",
  )
  val bookEntities: List<BookEntity>,
)

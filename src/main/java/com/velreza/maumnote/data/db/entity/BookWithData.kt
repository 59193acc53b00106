package com.velreza.maumnote.data.db.entity

import androidx.room.Embedded

/**
 * Prefixes keep same-named columns apart, e.g. the type's title is read from "type_title".
 */
data class BookWithData(
  @Embedded
  val bookEntity: BookEntity,
  @Embedded("type_")
  val typeEntity: TypeEntity,
  @Embedded("target_")
  val targetEntity: TargetEntity,
  @Embedded("contact_")
  val contactEntity: ContactEntity,
)

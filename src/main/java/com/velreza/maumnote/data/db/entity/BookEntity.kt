/*
 * Room row for one book entry, storing the amount, send flag, memo and date, and pointing to its
 * type, target and contact only by id. The secondary constructor flattens a Book model into those
 * ids.
 */
package com.velreza.maumnote.data.db.entity

import com.velreza.maumnote.data.db.AppDatabase
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.velreza.common.data.model.CommonDate
import com.velreza.common.data.model.Money
import com.velreza.maumnote.data.model.Book

/**
 * The contact key points at contact_id because ContactEntity renames its primary key column.
 * NO_ACTION means deleting a referenced parent is not cascaded to books, and each key column is
 * indexed for the joins.
 */
@Entity(
  tableName = AppDatabase.TABLE_BOOK,
  foreignKeys = [
    ForeignKey(
      entity = TypeEntity::class,
      parentColumns = ["id"],
      childColumns = ["type_id"],
      onDelete = ForeignKey.NO_ACTION
    ),
    ForeignKey(
      entity = TargetEntity::class,
      parentColumns = ["id"],
      childColumns = ["target_id"],
      onDelete = ForeignKey.NO_ACTION
    ),
    ForeignKey(
      entity = ContactEntity::class,
      parentColumns = ["contact_id"],
      childColumns = ["cont_id"],
      onDelete = ForeignKey.NO_ACTION,
    ),
  ],
  indices = [
    Index(value = ["type_id"]),
    Index(value = ["target_id"]),
    Index(value = ["cont_id"]),
  ],
)
data class BookEntity(
  @PrimaryKey(autoGenerate = true) override var id: Long = 0,
  @ColumnInfo("type_id") var typeId: Long,
  @ColumnInfo("cont_id") val contactId: Long,
  @ColumnInfo("target_id") val targetId: Long,
  val amount: Money,
  val isSend: Boolean,
  val memo: String,
  @ColumnInfo("commonDate") val date: CommonDate,
) : BaseEntity {
  constructor(book: Book) : this(
    id = book.id,
    typeId = book.type.id,
    contactId = book.contact.id,
    targetId = book.target.id,
    amount = book.amount,
    isSend = book.isSend,
    memo = book.memo,
    date = book.date,
  )
}

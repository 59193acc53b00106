/*
 * Room row for a contact's name and relation. Its key column is named contact_id, which is why
 * book foreign keys and relations match on contact_id.
 */
package com.velreza.maumnote.data.db.entity

import com.velreza.maumnote.data.db.AppDatabase
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velreza.maumnote.data.model.Contact

@Entity(
  tableName = AppDatabase.TABLE_CONTACT,
)
data class ContactEntity(
  @PrimaryKey(autoGenerate = true) @ColumnInfo("contact_id") override var id: Long = 0,
  val name: String,
  val relation: String,
) : BaseEntity {
  /**
   * Keeps contact.id, so 0 means a new row on insert.
   */
  constructor(contact: Contact) : this(
    id = contact.id,
    name = contact.name,
    relation = contact.relation,
  )
}

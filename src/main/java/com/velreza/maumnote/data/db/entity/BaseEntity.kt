/*
 * Shared contract for the Room entities: each one exposes a mutable Long id.
 */
package com.velreza.maumnote.data.db.entity

interface BaseEntity {
  var id: Long
}

/*
 * Serializable type with an id and a title, used as its display title.
 */
package com.velreza.maumnote.data.model

import com.velreza.common.data.model.TitleItem
import java.io.Serializable

data class Type(
    var id: Long = 0,
    val title: String
) : TitleItem, Serializable {
    override val viewTitle: String
        get() = title
}

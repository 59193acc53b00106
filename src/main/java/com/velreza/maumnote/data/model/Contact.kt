/*
 * Serializable contact with a name, a relation and optional send and receive amounts.
 */
package com.velreza.maumnote.data.model

import com.velreza.common.data.model.Money
import com.velreza.common.data.model.TitleItem
import java.io.Serializable

data class Contact(
    var id: Long = 0,
    val name: String,
    val relation: String,
    val sendAmount: Money? = null,
    val receiveAmount: Money? = null
) : TitleItem, Serializable {
    /**
     * Titled lists show the contact by its name.
     */
    override val viewTitle: String
        get() = name
}

/*
 * Serializable record linking a contact, target and type with an amount, a send flag, a memo and a
 * date.
 */
package com.velreza.maumnote.data.model

import com.velreza.common.data.model.CommonDate
import com.velreza.common.data.model.Money
import java.io.Serializable

data class Book(
    var id: Long = 0,
    var type: Type,
    val contact: Contact,
    val target: Target,
    val amount: Money,
    val isSend: Boolean,
    val memo: String,
    val date: CommonDate
) : Serializable

/*
 * Holds a mutable Long amount with formatting helpers.
 */
package com.velreza.common.data.model

import java.io.Serializable

class Money(
    var amount: Long
) : Serializable {
    val amountString get() = amount.toString()
    val amountLong get() = amount

    /**
     * Groups the digits and adds a won suffix, e.g. 1234567 gives 1,234,567원.
     */
    val amountWonWithComma get() = String.format("%,3d원", amount)

    val isZero get() = amount == 0L

    fun addAmount(amount:Long) {
        this.amount += amount
    }
}

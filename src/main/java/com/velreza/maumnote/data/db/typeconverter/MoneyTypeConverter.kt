package com.velreza.maumnote.data.db.typeconverter

import com.velreza.common.data.model.Money

class MoneyTypeConverter {
    /**
     * Stored as the raw Long amount; null maps to null both ways.
     */
    fun fromValue(value: Long?): Money? {
        return value?.run { Money(value) }
    }

    fun toValue(money: Money?): Long? {
        return money?.amount
    }
}

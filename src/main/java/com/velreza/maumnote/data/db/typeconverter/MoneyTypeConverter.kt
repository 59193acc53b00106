/*
 * Lets Room keep a Money column as its Long amount and rebuild it; null stays null.
 */
package com.velreza.maumnote.data.db.typeconverter

import androidx.room.TypeConverter
import com.velreza.common.data.model.Money

class MoneyTypeConverter {
    @TypeConverter
    fun fromValue(value: Long?): Money? {
        return value?.run { Money(value) }
    }

    @TypeConverter
    fun toValue(money: Money?): Long? {
        return money?.amount
    }
}

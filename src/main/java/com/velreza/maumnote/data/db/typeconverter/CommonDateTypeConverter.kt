/*
 * Lets Room keep a CommonDate column as its date string and rebuild it from that string; null
 * stays null both ways.
 */
package com.velreza.maumnote.data.db.typeconverter

import androidx.room.TypeConverter
import com.velreza.common.data.model.CommonDate

class CommonDateTypeConverter {
    @TypeConverter
    fun fromValue(value: String?): CommonDate? {
        return value?.run { CommonDate(value) }
    }

    @TypeConverter
    fun toValue(date: CommonDate?): String? {
        return date?.dateString
    }
}

package com.velreza.maumnote.data.db.typeconverter

import com.velreza.common.data.model.CommonDate

class CommonDateTypeConverter {
    /**
     * Null passes through in both directions, so an empty column stays null.
     */
    fun fromValue(value: String?): CommonDate? {
        return value?.run { CommonDate(value) }
    }

    fun toValue(date: CommonDate?): String? {
        return date?.dateString
    }
}

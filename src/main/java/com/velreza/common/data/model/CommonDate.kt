/*
 * Wraps a yyyyMMdd date string and parses it once into a Calendar. Display strings and calendar
 * fields are derived from that Calendar using three shared Korean-locale formatters.
 */
package com.velreza.common.data.model

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class CommonDate(val dateString: String) : Serializable {

    /**
     * The Calendar starts at the current time and is overwritten with the parsed date at midnight.
     */
    private val dateCalendar = Calendar.getInstance().apply {
        formatString.parse(dateString)?.let { time = it }
    }

    /**
     * month is zero-based like Calendar.MONTH and is shifted by one for the string, e.g. (2024, 0,
     * 5) gives "20240105".
     */
    constructor(year: Int, month: Int, day: Int) :
        this(String.format("%4d%02d%02d", year, month + 1, day))

    val simpleDateString: String
        get() = formatSimpleDateString.format(dateCalendar.time)

    val dayOfWeekString: String
        get() = formatDayOfWeekString.format(dateCalendar.time)

    val simpleDateWithWeekString: String
        get() = simpleDateString + " (${dayOfWeekString})"

    val dayOfWeek: Int
        get() = dateCalendar.get(Calendar.DAY_OF_WEEK)

    val year: Int
        get() = dateCalendar.get(Calendar.YEAR)

    /**
     * Zero-based, matching the secondary constructor's month argument.
     */
    val month: Int
        get() = dateCalendar.get(Calendar.MONTH)

    val dayOfMonth: Int
        get() = dateCalendar.get(Calendar.DATE)

    companion object {
        private val formatString = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
        private val formatSimpleDateString = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA)
        private val formatDayOfWeekString = SimpleDateFormat("E", Locale.KOREA)

        val today: CommonDate
            get() = CommonDate(formatString.format(Calendar.getInstance().time))
    }
}

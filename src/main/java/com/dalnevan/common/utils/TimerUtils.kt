package com.dalnevan.common.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates of the festival data and their labels. A performance day runs past midnight: its times
 * go on after 24:00 ("25:30" is 01:30 of the next calendar day).
 * The server time is the device clock.
 */
object TimerUtils {
    enum class FormatType(val pattern: String) {
        /** A performance date, as the festival data gives it. */
        TYPE_1("yyyy-MM-dd"),

        /** A day label with the year. */
        TYPE_14("yyyy/MM/dd (EEE)"),

        /** A date-time, as the festival data gives it. */
        TYPE_16("yyyy-MM-dd HH:mm:ss"),

        /** A day label without the year. */
        TYPE_23("MM/dd (EEE)"),
    }

    private fun formatter(type: FormatType) = SimpleDateFormat(type.pattern, Locale.US).apply {
        isLenient = false
    }

    /**
     * Null when the text is null, empty or not in the format.
     */
    fun getDateFromString(text: String?, type: FormatType): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            formatter(type).parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * A text that is not in the format gives the start of the epoch, which matches no day of the
     * festival.
     */
    fun convertStringToDate(text: String, type: FormatType): Date {
        return getDateFromString(text, type) ?: Date(0)
    }

    fun convertStringToCalendar(text: String?, type: FormatType): Calendar {
        return Calendar.getInstance().apply {
            time = getDateFromString(text, type) ?: Date(0)
        }
    }

    fun convertPerformanceDate(performanceDate: String?): Date {
        return getDateFromString(performanceDate, FormatType.TYPE_1) ?: Date(0)
    }

    /**
     * Empty for a null date.
     */
    fun convertStringFromDate(date: Date?, type: FormatType): String {
        date ?: return ""
        return formatter(type).format(date)
    }

    fun addDays(date: Date, days: Int): Date {
        return Calendar.getInstance().apply {
            time = date
            add(Calendar.DAY_OF_MONTH, days)
        }.time
    }

    fun addDayByDate(date: Date, days: Int): Date {
        return addDays(date, days)
    }

    fun isSameDay(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.DAY_OF_YEAR] == b[Calendar.DAY_OF_YEAR]
    }

    /**
     * The clock time of a performance time that may pass 24:00: "25:30" gives "01:30". A text
     * that is not "H:mm" comes back as it is.
     */
    fun getTimeOver24(time: String?): String {
        time ?: return ""
        val parts = time.split(":")
        val hour = parts.getOrNull(0)?.trim()?.toIntOrNull()
        val minute = parts.getOrNull(1)?.trim()?.toIntOrNull()
        if (hour == null || minute == null) return time
        return String.format(Locale.US, "%02d:%02d", hour % 24, minute)
    }

    /**
     * Now.
     */
    fun getCurrentDate(): Calendar {
        return Calendar.getInstance()
    }

    /**
     * Today at 00:00:00.000.
     */
    fun getCurrentCalendarYYYYMMDD(): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
}

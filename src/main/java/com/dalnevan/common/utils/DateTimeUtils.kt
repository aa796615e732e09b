package com.dalnevan.common.utils

/**
 * Ages of dated items (articles, news).
 */
object DateTimeUtils {
    private const val DAY_IN_MILLIS = 24 * 60 * 60 * 1000L

    /**
     * Whole days from the date (a date-time, TimerUtils.FormatType.TYPE_16, or a date, TYPE_1)
     * to now. A date that cannot be read counts as Int.MAX_VALUE days old.
     */
    fun calculateNoOfLastDays(date: String?): Int {
        val then = TimerUtils.getDateFromString(date, TimerUtils.FormatType.TYPE_16)
            ?: TimerUtils.getDateFromString(date, TimerUtils.FormatType.TYPE_1)
            ?: return Int.MAX_VALUE
        return ((TimerUtils.getCurrentDate().timeInMillis - then.time) / DAY_IN_MILLIS).toInt()
    }
}

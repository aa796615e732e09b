package com.dalnevan.common.utils

/**
 * Times of the time table, whose axis goes on past 24:00.
 */
object TimeTableUtil {
    /**
     * Minutes from 00:00 of the performance day to "H:m" plus plusMinutes; "25:30" is 1530.
     * Null when the time is not "H:m".
     */
    fun getTimeHHmmInMinute(time: String?, plusMinutes: Int): Int? {
        time ?: return null
        val parts = time.split(":")
        if (parts.size < 2) return null
        val hour = parts[0].trim().toIntOrNull() ?: return null
        val minute = parts[1].trim().toIntOrNull() ?: return null
        return hour * 60 + minute + plusMinutes
    }

    /**
     * True when the performance date (TimerUtils.FormatType.TYPE_1) is today.
     */
    fun isPerformanceToday(performanceDate: String?): Boolean {
        val date = TimerUtils.getDateFromString(performanceDate, TimerUtils.FormatType.TYPE_1) ?: return false
        return TimerUtils.isSameDay(date, TimerUtils.getCurrentDate().time)
    }
}

/*
 * Checks TimerUtils' date helpers. A clock time past 24 wraps, and its performance date moves to
 * the next calendar day in three output patterns. Date-time and date text parse to Calendar and
 * Date. Mismatched or null input gives null, empty text or epoch zero. Today's calendar starts at
 * midnight and counts as a performance day.
 */
package com.dalnevan.common.utils

import com.dalnevan.common.utils.TimerUtils.FormatType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class TimerUtilsTest {

    @Test
    fun performanceAfterMidnightShowsClockTimeAndFallsOnTheNextDay() {
        val performanceDate = TimerUtils.convertPerformanceDate("2026-12-31")
        // 25:30 minus 24 hours is 01:30, while times below 24 come back unchanged.
        assertEquals("01:30", TimerUtils.getTimeOver24("25:30"))
        assertEquals("21:05", TimerUtils.getTimeOver24("21:05"))

        // One day after 2026-12-31 crosses the year to 2027-01-01, a Friday, as the three patterns
        // below show.
        val realDate = TimerUtils.addDays(performanceDate, 1)
        assertFalse(TimerUtils.isSameDay(performanceDate, realDate))
        assertEquals("2027-01-01", TimerUtils.convertStringFromDate(realDate, FormatType.TYPE_1))
        assertEquals("01/01 (Fri)", TimerUtils.convertStringFromDate(realDate, FormatType.TYPE_23))
        assertEquals("2027/01/01 (Fri)", TimerUtils.convertStringFromDate(realDate, FormatType.TYPE_14))
    }

    @Test
    fun parsesDateTimesAndDatesAndGivesNoDateForOtherText() {
        val end = TimerUtils.convertStringToCalendar("2026-05-10 23:59:59", FormatType.TYPE_16)
        assertEquals(listOf(2026, Calendar.MAY, 10, 23, 59), listOf(end[Calendar.YEAR], end[Calendar.MONTH],
            end[Calendar.DAY_OF_MONTH], end[Calendar.HOUR_OF_DAY], end[Calendar.MINUTE]))
        val start = TimerUtils.convertStringToDate("2026-05-10 00:00:00", FormatType.TYPE_16)
        assertTrue(start.before(end.time))
        // The date-only parse of the same day is midnight, the same instant as 00:00:00.
        assertEquals(
            TimerUtils.convertStringToCalendar("2026-05-10", FormatType.TYPE_1).timeInMillis,
            start.time
        )

        // Text in another order, or a date without the time that TYPE_16 expects, gives null.
        assertNull(TimerUtils.getDateFromString("10/05/2026", FormatType.TYPE_1))
        assertNull(TimerUtils.getDateFromString("2026-05-10", FormatType.TYPE_16))
        assertEquals("", TimerUtils.convertStringFromDate(null, FormatType.TYPE_1))
        // Null text gives a calendar at epoch millisecond 0, not null.
        assertEquals(0L, TimerUtils.convertStringToCalendar(null, FormatType.TYPE_1).timeInMillis)
    }

    @Test
    fun todayStartsAtMidnight() {
        val today = TimerUtils.getCurrentCalendarYYYYMMDD()
        // None of the four fields can be negative, so their sum is 0 only when each is 0.
        assertEquals(0, today[Calendar.HOUR_OF_DAY] + today[Calendar.MINUTE] + today[Calendar.SECOND] + today[Calendar.MILLISECOND])
        assertTrue(TimerUtils.isSameDay(today.time, TimerUtils.getCurrentDate().time))
        val todayText = TimerUtils.convertStringFromDate(today.time, FormatType.TYPE_1)
        assertTrue(TimeTableUtil.isPerformanceToday(todayText))
        // Yesterday's date is not a performance today.
        assertFalse(TimeTableUtil.isPerformanceToday(
            TimerUtils.convertStringFromDate(TimerUtils.addDays(today.time, -1), FormatType.TYPE_1)))
    }
}

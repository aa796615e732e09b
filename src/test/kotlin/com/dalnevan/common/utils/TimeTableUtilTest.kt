/*
 * Checks that getTimeHHmmInMinute turns hour:minute text into hours × 60 + minutes + the second
 * argument, keeping hours past 24, and returns null for text it cannot read.
 */
package com.dalnevan.common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TimeTableUtilTest {

    @Test
    fun minutesFromTheStartOfThePerformanceDayGoOnPast24() {
        assertEquals(1530, TimeTableUtil.getTimeHHmmInMinute("25:30", 0))
        // 22 × 60 + 30 = 1350, and adding 120 gives 1470.
        assertEquals(1470, TimeTableUtil.getTimeHHmmInMinute("22:30", 120))
        // the time line passes hour and minute unpadded
        assertEquals(1505, TimeTableUtil.getTimeHHmmInMinute("25:5", 0))
        // A seconds part is ignored: 9 × 60 + 5 = 545.
        assertEquals(545, TimeTableUtil.getTimeHHmmInMinute("09:05:00", 0))
    }

    @Test
    fun givesNoMinutesForAMissingOrBrokenTime() {
        assertNull(TimeTableUtil.getTimeHHmmInMinute(null, 0))
        assertNull(TimeTableUtil.getTimeHHmmInMinute("", 0))
        // Digits without a colon give null.
        assertNull(TimeTableUtil.getTimeHHmmInMinute("2530", 0))
        assertNull(TimeTableUtil.getTimeHHmmInMinute("ab:cd", 30))
    }
}

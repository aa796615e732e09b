/*
 * Parses a date string in TYPE_1 and reformats it, using TYPE_23 when the year flag is set and
 * TYPE_14 otherwise. This is the same choice as convertPerformanceDate.
 */
package com.dalnevan.timetable.helper

import com.dalnevan.common.utils.TimerUtils

class TimeConvertHelper {
    companion object {
        fun getConvertedDateToType18(dateText: String?, isInputYearSameCurrent: Boolean): String {
            val date = TimerUtils.getDateFromString(dateText, TimerUtils.FormatType.TYPE_1)
            return if (isInputYearSameCurrent) {
                TimerUtils.convertStringFromDate(date, TimerUtils.FormatType.TYPE_23)
            } else {
                TimerUtils.convertStringFromDate(date, TimerUtils.FormatType.TYPE_14)
            }
        }
    }
}

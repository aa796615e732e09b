/*
 * Turns raw performance date strings in TYPE_1 format into display labels headed by "ALL". A year
 * check runs over the whole list first and picks one output format for every date: TYPE_23 when
 * all dates fall in the current year, TYPE_14 otherwise.
 */
package com.dalnevan.lineup.helpers

import com.dalnevan.common.utils.TimerUtils
import java.util.Calendar

fun isPerformanceDateSameCurrentYear(performanceDates: List<String>): Boolean {
    performanceDates.forEach { performanceDate ->
        if (performanceDate.isNotEmpty()) {
            // Empty strings are skipped, so an empty list, or one holding only empty strings,
            // returns true.
            val performanceDateCal = TimerUtils.convertStringToCalendar(
                performanceDate, TimerUtils.FormatType.TYPE_1
            )
            val currentCal = Calendar.getInstance()
            if (performanceDateCal[Calendar.YEAR] != currentCal[Calendar.YEAR]) {
                return false
            }
        }
    }

    return true
}

fun convertedPerformanceDate(dateText: String, isInputYearSameCurrent: Boolean): String {
    var output = dateText
    val date = TimerUtils.getDateFromString(dateText, TimerUtils.FormatType.TYPE_1)
    // If parsing fails and gives null, the original text is returned unchanged.
    date?.let {
        output = if (isInputYearSameCurrent)
            TimerUtils.convertStringFromDate(date, TimerUtils.FormatType.TYPE_23)
        else
            TimerUtils.convertStringFromDate(date, TimerUtils.FormatType.TYPE_14)
    }

    return output
}

fun getConvertedPerformanceDates(performanceDates: List<String>): List<String> {
    val result: ArrayList<String> = ArrayList()
    // "ALL" is always the first entry, so an empty input gives ["ALL"].
    result.add("ALL")   // default
    // This check is computed once, so every label shares the same format. For example, if one date
    // is in another year, even dates from the current year use TYPE_14.
    val isAllYearSameCurrent = isPerformanceDateSameCurrentYear(performanceDates)
    performanceDates.forEach { performanceDate ->
        if (performanceDate.isNotEmpty()) {
            val newDate = convertedPerformanceDate(performanceDate, isAllYearSameCurrent)
            // An empty formatted result is left out of the list.
            if (newDate.isNotEmpty())
                result.add(newDate)
        }
    }

    return result
}

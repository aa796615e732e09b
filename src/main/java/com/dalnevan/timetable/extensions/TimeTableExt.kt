/*
 * Builds display text for an event's performance date, start time and optional end time, moving
 * the date to the next day when hours pass 23. getEventDateInfo takes the shifted dates from the
 * two real-date helpers and formats them with convertPerformanceDate, which picks one of two
 * formats by the year flag. A separate check scans timetable stages for a watched event.
 */
package com.dalnevan.timetable.extensions

import com.dalnevan.common.utils.TimerUtils
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.dataMapper.models.TimeTable
import java.util.Date

fun Event.getEventDateInfo(
    isShowEndTime: Boolean,
    isInputYearSameCurrent: Boolean
): Triple<String, String, String> {
    val performanceDateStart = getRealPerformanceDateStart()
    val startTime = TimerUtils.getTimeOver24(startAt)

    var endTime = ""
    if (isShowEndTime) {
        val performanceDateEnd = getRealPerformanceDateEnd()
        // When the event crosses into another day, the end time is prefixed with its own formatted
        // date.
        endTime = if (TimerUtils.isSameDay(performanceDateStart, performanceDateEnd)) {
            TimerUtils.getTimeOver24(endAt)
        } else {
            "${performanceDateEnd.convertPerformanceDate(isInputYearSameCurrent)} ${
                TimerUtils.getTimeOver24(
                    endAt
                )
            }"
        }
    }

    val performanceDate = performanceDateStart.convertPerformanceDate(isInputYearSameCurrent)

    return Triple(performanceDate, startTime, endTime)
}

fun Event.getRealPerformanceDateStart(): Date {
    var performanceDate = TimerUtils.convertPerformanceDate(this.performanceDate)
    // An hour above 23 means the start falls after midnight of the listed date.
    if (startAtHour > 23) {
        performanceDate = TimerUtils.addDays(performanceDate, 1)
    }
    return performanceDate
}

fun Event.getRealPerformanceDateEnd(): Date {
    var performanceDate = TimerUtils.convertPerformanceDate(this.performanceDate)
    // Integer division turns minutes into whole hours. For example, a start at 23:30 with 45
    // minutes gives 23 + 75/60 = 24, so the end falls on the next day.
    val endHour = startAtHour + (lifetimeMinute + startAtMinute) / 60
    if (endHour > 23) { // event ends after midnight, so it falls on the next day
        performanceDate = TimerUtils.addDays(performanceDate, 1)
    }
    return performanceDate
}

fun Date.convertPerformanceDate(isInputYearSameCurrent: Boolean): String {
    return if (isInputYearSameCurrent) TimerUtils.convertStringFromDate(
        this, TimerUtils.FormatType.TYPE_23
    ) else TimerUtils.convertStringFromDate(this, TimerUtils.FormatType.TYPE_14)
}


/**
 * Method to check existed events be watched in time table
 */
fun TimeTable.checkExistedWatchedEventInTimeTable(): Boolean {
    this.stages?.forEach { stage ->
        stage.events?.forEach { event ->
            if (event.isWatched) {
                // Returns at the first watched event found. Null stage or event lists are skipped.
                return true
            }
        }
    }
    return false
}

/*
 * Maps a list of dated timetables, each holding stages of events, to pager positions and date
 * labels, and finds events by id. getDirectPositionPager picks today's page by comparing day-level
 * calendars parsed from each performanceDate. It calls happeningEventInPreviousDay and
 * checkEventHappenPreviousDay to stay on the earlier day while one of that day's events starting
 * at hour 24 or later is still running. getRealPerformanceDateStart uses the same rule, that hours
 * above 23 run past midnight, to shift a date by one day. Results depend on the current clock, not
 * on any state kept in the class.
 */
package com.dalnevan.timetable.ui.views.timetable

import android.text.TextUtils
import com.dalnevan.common.utils.TimerUtils
import com.dalnevan.common.utils.TimerUtils.convertPerformanceDate
import com.dalnevan.common.utils.TimerUtils.convertStringFromDate
import com.dalnevan.common.utils.TimerUtils.convertStringToCalendar
import com.dalnevan.common.utils.TimerUtils.getCurrentCalendarYYYYMMDD
import com.dalnevan.common.utils.TimerUtils.getCurrentDate
import com.dalnevan.dataMapper.helper.CompareHelper
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.dataMapper.models.TimeTable
import com.dalnevan.timetable.helper.TimeConvertHelper.Companion.getConvertedDateToType18
import java.util.ArrayList
import java.util.Calendar

class TimeTableLogicHelper {

    /**
     * The previous day's page can be kept by checkEventHappenPreviousDay only while the current
     * hour is below this value.
     */
    private val MAXIMUM_HOUR_NEXT_DAY = 8
    /**
     * One day is 86,400,000 ms, used to step between midnight timestamps.
     */
    val DAY_TIME_IN_MILLIS: Long = 1000 * 60 * 60 * 24
    /**
     * A start hour at or above this value means the event begins after midnight of the following
     * day.
     */
    private val DAY_IN_HOUR = 24

    /**
     * A null or empty date gives an empty label instead of being converted.
     */
    fun getPositionInputDate(date: String?, isInputYearSameCurrent: Boolean): String =  if (TextUtils.isEmpty(date)) "" else getConvertedDateToType18(date, isInputYearSameCurrent)

    /**
     * A null or empty list gives true; otherwise returns false at the first performanceDate whose
     * year differs from the current year.
     */
    fun checkInputYearSameCurrent(timeTables : List<TimeTable>?): Boolean {
        timeTables ?: return true
        timeTables.forEach { t ->
           val year =  convertStringToCalendar(t.performanceDate, TimerUtils.FormatType.TYPE_1)[Calendar.YEAR]
            if (year != Calendar.getInstance()[Calendar.YEAR]) {
                return false
            }
        }
        return true
    }

    /**
     * Returns the index of the first timetable whose day equals the day of timeEvent, or -1000
     * when the list is null, timeEvent is empty or no day matches.
     */
    fun getPositionFromInput(timeTables: List<TimeTable>?, timeEvent: String?): Int {
        timeTables ?: return -1000//invalid
        if (TextUtils.isEmpty(timeEvent)) {
            return -1000
        }
        val eventDay = convertStringToCalendar(timeEvent, TimerUtils.FormatType.TYPE_16)
        // Hour and minute are cleared so the TYPE_16 value can equal a day-only TYPE_1 value.
        eventDay[Calendar.HOUR_OF_DAY] = 0
        eventDay[Calendar.MINUTE] = 0
        for (i in timeTables.indices) {
            val performanceDay = convertStringToCalendar(timeTables[i].performanceDate, TimerUtils.FormatType.TYPE_1)
            if (eventDay.timeInMillis == performanceDay.timeInMillis) {
                return i
            }
        }
        return -1000
    }

    /**
     * Produces one label per timetable in the same order, so each label index matches its
     * timetable index.
     */
    fun getPerformanceDateList(timeTables: List<TimeTable>, isInputYearSameCurrent: Boolean): List<String> {
        val list: MutableList<String> = ArrayList()
        for (timeTable in timeTables) {
            list.add(getConvertedDateToType18(timeTable.performanceDate, isInputYearSameCurrent))
        }
        return list
    }

    /**
     * Returns 0 for a null or empty list or when today is on or before the first day. Returns the
     * last index once today is past the last day. Otherwise it returns today's page, or the page
     * just before it while a late event of that earlier day still runs.
     */
    fun getDirectPositionPager(timeTables: List<TimeTable>?): Int {
        timeTables ?: return 0
        if (timeTables.isEmpty())
            return 0
        val currentCalendar = getCurrentCalendarYYYYMMDD()
        val firstCalendar = convertStringToCalendar(timeTables[0].performanceDate, TimerUtils.FormatType.TYPE_1)
        return if (currentCalendar.timeInMillis <= firstCalendar.timeInMillis) {
            0
        } else {
            val lastCalendar = convertStringToCalendar(timeTables[timeTables.size - 1].performanceDate, TimerUtils.FormatType.TYPE_1)
            if (currentCalendar.timeInMillis > lastCalendar.timeInMillis) {
                timeTables.size - 1
            } else {
                // This branch needs at least two entries: with one entry, today is either on or
                // before it or after it, so index size - 2 exists here.
                if (currentCalendar.timeInMillis == lastCalendar.timeInMillis) {
                    checkEventHappenPreviousDay(timeTables.size - 1, timeTables[timeTables.size - 2])
                } else {
                    for (i in 1 until timeTables.size) {
                        val next = convertStringToCalendar(timeTables[i].performanceDate, TimerUtils.FormatType.TYPE_1)
                        val previousTimeTable = timeTables[i - 1]
                        val previous = convertStringToCalendar(previousTimeTable.performanceDate, TimerUtils.FormatType.TYPE_1)
                        if (currentCalendar.timeInMillis == next.timeInMillis) {
                            return checkEventHappenPreviousDay(i, previousTimeTable)
                        } else if (previous.timeInMillis + 1 <= currentCalendar.timeInMillis) {
                            if (next.timeInMillis > currentCalendar.timeInMillis) {
                                return if (happeningEventInPreviousDay(previousTimeTable))
                                    i - 1
                                else
                                    i
                            }
                        }
                    }
                    // Reached only if no neighbouring pair of days matches or brackets today.
                    0
                }
            }
        }
    }

    /**
     * True when the timetable is at most one day before today and any of its events starting at
     * hour 24 or later ends at or after the current time of day. For example, startAt "26:30" with
     * lifetime 45 gives a stop of 3h15m (11,700,000 ms), so at 03:10 (11,400,000 ms) it returns
     * true.
     */
    private fun happeningEventInPreviousDay(previousTimeTable: TimeTable): Boolean {
        val ONE_HOUR_IN_MILLIS = 1000 * 60 * 60L
        val ONE_MINUTE_IN_MILLIS = 1000 * 60L
        val currentDayTime: Long = getCurrentCalendarYYYYMMDD().timeInMillis
        val previousDayTime = convertStringToCalendar(previousTimeTable.performanceDate, TimerUtils.FormatType.TYPE_1).timeInMillis
        if (currentDayTime > previousDayTime + DAY_TIME_IN_MILLIS) {//mean that current day > previous day +1
            return false
        }
        val stages = previousTimeTable.stages
        val stageSize = if (stages != null) stages.size else 0
        for (i in 0 until stageSize) {
            val eventsInStage = previousTimeTable.stages?.get(i)?.events
            val sizeEventsInStage = if (eventsInStage != null) eventsInStage.size else 0
            for (j in 0 until sizeEventsInStage) {
                val event = previousTimeTable.stages?.get(i)?.events?.get(j)
                // startAt is read as hour from characters 0-1 and minute from characters 3-4, so
                // at least five characters are required.
                if (event != null && !TextUtils.isEmpty(event.startAt) && event.startAt.length >= 5) {
                    val hourStartAt = event.startAt?.substring(0, 2)?.toInt() ?: 0
                    val minuteStartAt = event.startAt?.substring(3, 5)?.toInt() ?: 0
                    if (hourStartAt >= DAY_IN_HOUR) {
                        val hourStop = hourStartAt - DAY_IN_HOUR
                        // The stop time is counted from the midnight after the performance day,
                        // matching how the current time is measured below.
                        val stopTimeMillis = hourStop * ONE_HOUR_IN_MILLIS + minuteStartAt * ONE_MINUTE_IN_MILLIS + event.lifetimeMinute * ONE_MINUTE_IN_MILLIS
                        val currentCalendar = getCurrentDate()
                        val currentTimeMillis = currentCalendar[Calendar.HOUR_OF_DAY] * ONE_HOUR_IN_MILLIS + currentCalendar[Calendar.MINUTE] * ONE_MINUTE_IN_MILLIS
                        if (stopTimeMillis >= currentTimeMillis)
                            return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Keeps index i unless the previous timetable is exactly yesterday, the current hour is below
     * 8 and one of its late events still runs; in that case i - 1 is returned.
     */
    private fun checkEventHappenPreviousDay(i: Int, previousTimeTable: TimeTable): Int {
        return if (convertStringToCalendar(previousTimeTable.performanceDate, TimerUtils.FormatType.TYPE_1).timeInMillis == getCurrentCalendarYYYYMMDD().timeInMillis - DAY_TIME_IN_MILLIS) {
            if (getCurrentDate()[Calendar.HOUR_OF_DAY] < MAXIMUM_HOUR_NEXT_DAY && happeningEventInPreviousDay(previousTimeTable)) {
                i - 1
            } else i
        } else i
    }

    /**
     * Searches timetables, then stages, then events in order and returns the first event with a
     * matching eventId. Returns null for a null or empty list, a null id or no match.
     */
    fun getEventInTimeTable(timeTables: List<TimeTable>?, eventId: Int?): Event? {
        if (timeTables.isNullOrEmpty() || eventId == null) return null

        timeTables.forEach { timeTable ->
            if (timeTable.stages == null) {
                // This return skips just this timetable. The return inside the innermost forEach
                // leaves the whole function, since forEach is inline.
                return@forEach
            }
            timeTable.stages?.forEach { stage ->
                if (stage.events == null) {
                    return@forEach
                }
                stage.events?.forEach { event ->
                    if (eventId == event.eventId) {
                        return event
                    }
                }
            }
        }
        return null
    }

    /**
     * Start hours above 23 mean the show begins after midnight, so startAtHour 25 moves the date
     * one day forward before formatting as TYPE_1. The result is null if the date cannot be
     * converted.
     */
    fun getRealPerformanceDateStart(event: Event): String? {
        val date = convertPerformanceDate(event.performanceDate)
        return date?.let {
            var realDate = it
            if (event.startAtHour > 23) {
                realDate = TimerUtils.addDays(realDate, 1)
            }
            convertStringFromDate(realDate, TimerUtils.FormatType.TYPE_1)
        }
    }

    /**
     * Compares two event lists after replacing each event with a copy made by Event.Factory
     * without favorite status and some artist info, so those fields alone do not make the lists
     * differ; a null source becomes an empty list.
     */
    fun compareWatchedEventsWithoutFavoriteStatus(
        oldSource: List<Event>?,
        newSource: List<Event>?
    ): Boolean {
        fun getCompareList(eventSources: List<Event>?): List<Event> {
            val compareList = ArrayList<Event>()
            eventSources?.forEach { event ->
                compareList.add(Event.Factory.copyWithOutSomeArtistInfoAndFavoriteStatus(event))
            }
            return compareList
        }
        val oldCompare = getCompareList(oldSource)
        val newCompare = getCompareList(newSource)
        return CompareHelper.listsEqual(newCompare, oldCompare)
    }
}

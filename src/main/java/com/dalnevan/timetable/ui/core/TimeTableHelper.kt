package com.dalnevan.timetable.ui.core

import com.dalnevan.common.utils.TimeTableUtil
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.dataMapper.models.TimeTable

object TimeTableHelper {
    /**
     * The day's first performance by start time across all stages. With skipCancelled, cancelled
     * performances are passed over while another one exists.
     */
    fun getStartEvent(timeTable: TimeTable?, skipCancelled: Boolean = false): Event? {
        val events = timeTable?.stages?.flatMap { it.events ?: emptyList<Event>() } ?: return null
        val candidates = if (skipCancelled) events.filter { it.isCancelled != true }.ifEmpty { events } else events
        return candidates.minByOrNull { TimeTableUtil.getTimeHHmmInMinute(it.startAt, 0) ?: Int.MAX_VALUE }
    }

    fun getStartSelectedEvent(timeTable: TimeTable?, eventId: Int): Event? {
        timeTable?.stages?.forEach { stage ->
            stage.events?.forEach { event ->
                if (event.eventId == eventId) return event
            }
        }
        return null
    }
}

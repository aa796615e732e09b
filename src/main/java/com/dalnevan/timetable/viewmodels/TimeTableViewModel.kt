package com.dalnevan.timetable.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalnevan.common.utils.TimeTableUtil
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.dataMapper.models.Stage
import com.dalnevan.dataMapper.models.TimeTable
import com.dalnevan.timetable.R
import com.dalnevan.timetable.ui.TimeTableFragment
import com.google.gson.JsonParser

/**
 * The time-table comp's data: every performance of the festival by day and stage (timeTablesAll)
 * and the user's watched ones (timeTablesMe), from DataMapper.
 */
class TimeTableViewModel : ViewModel() {
    var timetableType = TimeTableFragment.TimeTableComp.TIMETABLE_INTERNAL
    val sharingTimetableTextContent = MutableLiveData(R.string.timetable_share_text)

    var timeTablesAll: List<TimeTable>? = null
        private set
    var timeTablesMe: List<TimeTable>? = null
        private set
    var lotteryTicketShareInformation: String? = null

    /**
     * Only this festival day, as copies (the share and lottery captures cut their stages down).
     */
    var onlyPerformanceDate: String? = null

    private val all = DataMapper.getInstance().listen().timeTablesAll()
    private val me = DataMapper.getInstance().listen().timeTablesMe()
    private val fesInfo = DataMapper.getInstance().listen().fesInfo()

    /**
     * Emits each time either list changes, once both are known.
     */
    val timeTablesChanged: LiveData<Unit> = MediatorLiveData<Unit>().apply {
        val update = {
            val allValue = all.value
            val meValue = me.value
            if (allValue != null && meValue != null) {
                timeTablesAll = onlyDate(allValue)
                timeTablesMe = onlyDate(meValue).map { myDay(it) }
                value = Unit
            }
        }
        addSource(all) { update() }
        addSource(me) { update() }
    }

    /**
     * The festival's "isShowEndTime" setting (its extra info); false when it has none.
     */
    val isShowEndTime: Boolean
        get() = fesInfo.value?.extraInfo?.let { info ->
            runCatching { JsonParser.parseString(info).asJsonObject.get(KEY_SHOW_END_TIME)?.asBoolean }.getOrNull()
        } ?: false

    private fun onlyDate(days: List<TimeTable>): List<TimeTable> {
        val date = onlyPerformanceDate ?: return days
        return days.filter { it.performanceDate == date }.map { day ->
            day.copy(stages = day.stages?.mapTo(ArrayList()) { it.copy(events = ArrayList(it.events ?: emptyList())) })
        }
    }

    /**
     * The user's day is one column of its watched performances, placed side by side where they
     * overlap (Event.key columns, Event.columnLevel from 1).
     */
    private fun myDay(day: TimeTable): TimeTable {
        val events = ArrayList<Event>()
        day.stages?.forEach { stage -> stage.events?.let { events.addAll(it) } }
        events.sortBy { TimeTableUtil.getTimeHHmmInMinute(it.startAt, 0) ?: 0 }
        return TimeTable(day.performanceDate, arrayListOf(Stage(events = events)))
    }

    /**
     * Watches or unwatches the performance; DataMapper keeps it and publishes the new lists.
     */
    fun updateWatchEvent(event: Event) {
        DataMapper.getInstance().action().setWatchEvent(event.eventId, !event.isWatched)
    }

    companion object {
        private const val KEY_SHOW_END_TIME = "isShowEndTime"
    }
}

/*
 * Holds four optional values, all null by default: a timetable kind, a tab, an event id and a
 * pager index.
 */
package com.dalnevan.timetable.ui.core.model

import com.dalnevan.timetable.ui.TimeTableFragment

data class WaitingIndicateEventInfo(
    val timeTableType: TimeTableFragment.TimeTableComp? = null,
    val timeTableMy: TimeTableFragment.TimeTableTabEnum? = null,
    val indicateEventId: Int? = null,
    val waitingPagerIndex: Int? = null
)

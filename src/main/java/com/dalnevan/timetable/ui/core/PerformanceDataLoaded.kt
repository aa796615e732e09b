package com.dalnevan.timetable.ui.core

import com.dalnevan.dataMapper.models.TimeTable
import com.dalnevan.timetable.ui.TimeTableFragment

/**
 * One day's load request: kept by a page as what it shows, or parked until the page resumes.
 */
data class PerformanceDataLoaded(
    val timetable: TimeTable?,
    val showEndTime: Boolean,
    val timeTableMy: TimeTableFragment.TimeTableTabEnum,
    val timeTableComp: TimeTableFragment.TimeTableComp,
    val isLotteryShareType: Boolean
)

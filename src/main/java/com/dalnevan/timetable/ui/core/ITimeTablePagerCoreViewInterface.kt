package com.dalnevan.timetable.ui.core

import com.dalnevan.timetable.ui.TimeTableFragment.TimeTableTabEnum

/**
 * Implemented by the time-table comp: keeps its two day pagers and its day header on one day.
 */
interface ITimeTablePagerCoreViewInterface {
    fun haveNewDataComing()
    fun syncScrollTo(timeTableMy: TimeTableTabEnum, positionOffset: Float)
    fun syncCurrentItem(timeTableMy: TimeTableTabEnum, position: Int)
    fun getCommonSyncedPagerPosition(): Int?
    fun onNewTimeTablePageSelected(timeTableMy: TimeTableTabEnum, position: Int)
    fun setInitPosition(position: Int)
}

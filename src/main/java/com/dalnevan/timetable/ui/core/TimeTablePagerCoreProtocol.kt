package com.dalnevan.timetable.ui.core

/**
 * What a day pager (ALL or MY) offers the time-table comp.
 */
interface TimeTablePagerCoreProtocol {
    fun onResetTimeTableState()
    fun clearAdapter()
    fun onDestroyView()
}

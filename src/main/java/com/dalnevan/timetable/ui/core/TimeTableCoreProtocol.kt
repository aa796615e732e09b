package com.dalnevan.timetable.ui.core

/**
 * What a time-table core view (one day's grid) offers its page.
 */
interface TimeTableCoreProtocol {
    fun onResetTimeTableState()
    fun onDestroyView()
}

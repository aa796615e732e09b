package com.dalnevan.timetable.ui.core

import androidx.fragment.app.Fragment

/**
 * The day pager's adapter as the pager view uses it.
 */
interface ITimeTableAdapterPager {
    fun submitList(list: List<String>)
    fun getCurrentFragment(position: Int): Fragment?
    fun onResetTimeTableState()
    fun onDestroyView()
    fun resetZoom()
}

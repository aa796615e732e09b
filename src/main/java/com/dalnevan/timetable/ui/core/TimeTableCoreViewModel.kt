package com.dalnevan.timetable.ui.core

/**
 * The core view's style model is the pager's: same StyleCenter colours and flags.
 */
typealias TimeTableCoreViewModel = TimeTablePagerCoreViewModel

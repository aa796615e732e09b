/*
 * Holds one time-table page's state: the StyleCenter colours, read once when the model is created,
 * the no-data image, and the day's load request. The load request stays null until the page
 * receives one.
 */
package com.dalnevan.timetable.ui.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalnevan.style_center.StyleCenter
import com.dalnevan.timetable.R

/**
 * One page's state: the colours of its empty view and the day it shows.
 */
class TimeTableCoreViewFragmentModel : ViewModel() {
    val baseColor = StyleCenter.getInstance().listen().color().base()
    val primaryContent = StyleCenter.getInstance().listen().color().primaryContent()
    val primary = StyleCenter.getInstance().listen().color().primary()
    val primaryContentSub = StyleCenter.getInstance().listen().color().timetableSub()
    val ttImageNoData20 = MutableLiveData<Int?>(R.drawable.img_tt_no_data)

    val performanceDataLoaded = MutableLiveData<PerformanceDataLoaded?>(null)
}

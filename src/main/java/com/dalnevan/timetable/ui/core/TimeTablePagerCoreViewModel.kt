/*
 * Holds the timetable pager's style values and a few UI flags. Each color property is fetched
 * once, at construction, from the color listener of the shared StyleCenter instance.
 */
package com.dalnevan.timetable.ui.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalnevan.style_center.StyleCenter

class TimeTablePagerCoreViewModel: ViewModel() {
    /**
     * Starts true, and this class never changes it, so any switch to false comes from its callers.
     */
    var firstTimePagerLoaded = true

    val primaryContent = StyleCenter.getInstance().listen().color().primaryContent()
    val primary = StyleCenter.getInstance().listen().color().primary()
    val timetablePrimary = StyleCenter.getInstance().listen().color().timetablePrimary()
    val disableContent = StyleCenter.getInstance().listen().color().disableContent()
    val timetableHeader = StyleCenter.getInstance().listen().color().timetableHeader()
    val timetableBarBackground = StyleCenter.getInstance().listen().color().timetableBarBackground()
    val timetableBackground1 = StyleCenter.getInstance().listen().color().timetableBackground1()
    val timetableBackground2 = StyleCenter.getInstance().listen().color().timetableBackground2()
    val timetablePrimaryContent = StyleCenter.getInstance().listen().color().timetablePrimaryContent()
    val timetableSub = StyleCenter.getInstance().listen().color().timetableSub()
    val timetableBar = StyleCenter.getInstance().listen().color().timetableBar()
    val baseColor = StyleCenter.getInstance().listen().color().base()
    val fixedTimetableLine = StyleCenter.getInstance().listen().color().fixedTimetableLine()
    val primaryLinkHighLight = StyleCenter.getInstance().listen().color().primaryLinkHighLight()


    /**
     * Only isShowStageHeader and canSwipeTimeTable are MutableLiveData that observers can watch;
     * both default to true. The other two flags are plain fields, so observers get no notice when
     * they change.
     */
    val isUsingStageColor = true
    var isShowStageHeader = MutableLiveData(true)
    var isEnablePriorityArea = true
    var canSwipeTimeTable = MutableLiveData<Boolean>(true)
}

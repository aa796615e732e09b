/*
 * Holds pager-selection state for the timetable screens: callers record a pending target with
 * setWaitingPagerIndex, count pages as they appear, report the adapter size, and then check
 * isReadyToSelectPage before selecting. LiveData fields pass pending event ids, failed loads and
 * new-data flags to observers.
 */
package com.dalnevan.timetable.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalnevan.common.utils.LogUtils
import com.dalnevan.timetable.ui.TimeTableFragment
import com.dalnevan.timetable.ui.core.PerformanceDataLoaded
import com.dalnevan.timetable.ui.core.model.WaitingIndicateEventInfo
import java.util.WeakHashMap

class TimeTableSharedViewModel : ViewModel() {
    val maxPagerCounterLimit = 1
    /**
     * Raised by increaseCountingPage and cleared by resetCountingPage; only isReadyToSelectPage
     * reads it.
     */
    private var pagerCounter = 0
    private var adapterPagerSize: Int = 0
    var firstTimeIndicatePageIndex: Pair<TimeTableFragment.TimeTableComp?, Boolean> =
        Pair(null, false)

    val waitingPagerIndex = MutableLiveData<Pair<TimeTableFragment.TimeTableComp, Int?>?>(null)
    /**
     * WeakHashMap holds its keys weakly, so an entry can vanish once nothing else references its
     * key string.
     */
    val failedLoad =
        WeakHashMap<String, MutableLiveData<PerformanceDataLoaded?>>()
    val indicateEvent = MutableLiveData<WaitingIndicateEventInfo>()
    var waitingIndicateEventId = MutableLiveData<Pair<TimeTableFragment.TimeTableComp?, Int?>>(
        Pair(null, null)
    )
    val waitingIndicateEventIdWhenPagerWasReady =
        MutableLiveData<Pair<TimeTableFragment.TimeTableComp?, Int?>?>(null)

    val haveNewDataComing = MutableLiveData(false)

    fun setWaitingPagerIndex(timeTableType: TimeTableFragment.TimeTableComp, directPosition: Int) {
        // LiveData.setValue must run on the main thread and throws otherwise.
        waitingPagerIndex.setValue(Pair(timeTableType, directPosition))
    }

    fun setCurrentAdapterSizeWaiting(adapterPagerSizeWaiting: Int) {
        this.adapterPagerSize = adapterPagerSizeWaiting
    }

    fun increaseCountingPage() {
        pagerCounter++
    }

    fun resetCountingPage() {
        pagerCounter = 0
    }

    /**
     * With the limit at 1, one increaseCountingPage plus setCurrentAdapterSizeWaiting(3) gives
     * true; an adapter size of 0 gives false whatever the counter is.
     */
    fun isReadyToSelectPage(): Boolean {
        LogUtils.e("VP2", " isReadyToSelectPage " + "$pagerCounter $maxPagerCounterLimit $adapterPagerSize")
        LogUtils.e("VP2", " isReadyToSelectPage " + (pagerCounter >= maxPagerCounterLimit && adapterPagerSize>=maxPagerCounterLimit))
        return pagerCounter >= maxPagerCounterLimit && adapterPagerSize>=maxPagerCounterLimit
    }

    fun resetWaitingPagerIndex(){
        waitingPagerIndex.value=null
    }
}

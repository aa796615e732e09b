/*
 * A single ViewPager page that shows one performance date's timetable inside a TimeTableCoreView
 * it creates itself. The host must call addTimeBoxListener and addScreenHeightAndCoreViewWidth
 * (and set the capture and lottery flags) before the view is created, because configView reads
 * them only once, when it builds the core view. After the view exists, the page asks the listener
 * for data for its pager position, and the data comes back through load() or
 * invalidateTimeTable(). onResume re-registers observers on the activity-wide
 * TimeTableSharedViewModel. Through these, pages coordinate replaying failed loads, scrolling the
 * pager to a waiting index and pointing at a selected event.
 */
package com.dalnevan.timetable.ui.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.dalnevan.common.utils.LogUtils
import com.dalnevan.dataMapper.helper.CompareHelper
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.dataMapper.models.TimeTable
import com.dalnevan.timetable.databinding.FragmentTimetableChildCoreViewBinding
import com.dalnevan.timetable.extensions.checkExistedWatchedEventInTimeTable
import com.dalnevan.timetable.styles.MyTimeTableEmptyStyle
import com.dalnevan.timetable.ui.TimeTableFragment
import com.dalnevan.timetable.ui.core.childview.TimeBoxArtistView
import com.dalnevan.timetable.ui.core.model.WaitingIndicateEventInfo
import com.dalnevan.timetable.ui.core.shareview.TimeTableShareCaptureView
import com.dalnevan.timetable.viewmodels.TimeTableSharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimeTableCoreViewFragment : Fragment() {

    private var mAppLifecycleOwner: LifecycleOwner? = null
    /**
     * Host callback that is passed into the core view's constructor. Setting it after
     * onViewCreated does not reach the core view that already exists.
     */
    internal var iTimeBoxListener: TimeBoxArtistView.ITimeBoxArtistView? = null

    private lateinit var mBinding: FragmentTimetableChildCoreViewBinding
    /**
     * Page-scoped state. performanceDataLoaded holds the last data applied and is used by load()
     * to skip duplicate reloads. The style LiveData values here feed the empty view.
     */
    internal val mViewModel : TimeTableCoreViewFragmentModel by viewModels()
    /**
     * Scoped to the activity, so every page of the pager shares it. failedLoad is keyed by this
     * page's performance date.
     */
    private val shareViewModel: TimeTableSharedViewModel by activityViewModels()
    private var mPerformanceDate : String? = null
    private var timetableAllContainer : TimeTableCoreView? = null
    /**
     * The screen height and core view width are only read when configView constructs the core
     * view. Changing them later does not resize an existing view.
     */
    private var mScreenHeight = 0f
    private var mCoreViewWidth = 0f
    var isShareForLottery = false

    var viewPagerPosition : Int = -1

    private var ttEmptyDataStyle20 : MyTimeTableEmptyStyle? = null

    var isViewForCaptureProcessing = false

    var timeTableMy : TimeTableFragment.TimeTableTabEnum? = null
    var timeTableTypeName : String? = null

    companion object {
        private const val PERFORMANCE_DATE = "performance_date"
        private const val TabTimeTableTabEnum = "TabTimeTableTabEnum"
        private const val TimeTableType = "TabTimeTableType"
        private const val PAGER_POSITION = "ViewPager_Position"

        private const val EMPTY_STYLE = "MyTimeTableEmptyStyle"
        /**
         * The tab enum is stored as its int value and rebuilt in onCreate. The comp type is stored
         * by name and is null when absent. The empty style travels as a Parcelable.
         */
        fun newInstance(performanceDate: String,
                        position : Int,
                        timeTableMy : TimeTableFragment.TimeTableTabEnum,
                        timeTableType : TimeTableFragment.TimeTableComp?,
                        ttEmptyDataStyle20 : MyTimeTableEmptyStyle?) = TimeTableCoreViewFragment().apply {
            arguments = Bundle().apply {
                putString(PERFORMANCE_DATE, performanceDate)
                putInt(TabTimeTableTabEnum,timeTableMy.value)
                putString(TimeTableType,timeTableType?.name)
                putInt(PAGER_POSITION,position)
                putParcelable(EMPTY_STYLE,ttEmptyDataStyle20)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPerformanceDate = arguments?.getString(PERFORMANCE_DATE)
        // A stored 0 becomes TIME_TABLE_ALL. Any other int becomes TIME_TABLE_MY, and so does a
        // missing arguments bundle, because the when subject is then null. A bundle without the
        // key yields getInt's default of 0, which maps to ALL.
        timeTableMy = when (arguments?.getInt(TabTimeTableTabEnum)) {
            0 -> {
                TimeTableFragment.TimeTableTabEnum.TIME_TABLE_ALL
            }
            else -> {
                TimeTableFragment.TimeTableTabEnum.TIME_TABLE_MY
            }
        }
        timeTableTypeName = arguments?.getString(TimeTableType)
        // getInt returns 0 for a missing key, so -1 results only when there is no arguments bundle
        // at all.
        viewPagerPosition = arguments?.getInt(PAGER_POSITION) ?: -1
        ttEmptyDataStyle20 = arguments?.getParcelable<MyTimeTableEmptyStyle>(EMPTY_STYLE) as? MyTimeTableEmptyStyle
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTimetableChildCoreViewBinding.inflate(inflater, container, false)
        // With the view lifecycle owner set, binding expressions on viewModel stop updating once
        // the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.viewModel = mViewModel
        // observer empty view style
        observeEmptyViewStyle()
        showLoadingTimeTable()
        configView()
        // Counts pages that have built their view. The waitingPagerIndex observer in onResume
        // resets this count once isReadyToSelectPage() allows a selection.
        shareViewModel.increaseCountingPage()
    }

    /**
     * Each of the five streams patches one property of the shared style object, then re-applies
     * the whole style. If no style was passed in, the setters are skipped, but setStyle still
     * receives null.
     */
    private fun observeEmptyViewStyle() {

        mViewModel.baseColor.observe(viewLifecycleOwner) {
            ttEmptyDataStyle20?.setBaseColor(it)
            applyEmptyTT20Style()
        }

        mViewModel.primaryContent.observe(viewLifecycleOwner) {
            ttEmptyDataStyle20?.setPrimaryContent(it)
            applyEmptyTT20Style()
        }

        mViewModel.primary.observe(viewLifecycleOwner) {
            ttEmptyDataStyle20?.setPrimary(it)
            applyEmptyTT20Style()
        }

        mViewModel.primaryContentSub.observe(viewLifecycleOwner) {
            ttEmptyDataStyle20?.setPrimaryContentSub(it)
            applyEmptyTT20Style()
        }

        mViewModel.ttImageNoData20.observe(viewLifecycleOwner) {
            // A null image id is stored as 0.
            ttEmptyDataStyle20?.setImgNoData(it ?: 0)
            applyEmptyTT20Style()
        }
    }

    private fun applyEmptyTT20Style() {
        mBinding.emptyViewChildTT20.setStyle(ttEmptyDataStyle20)
    }

    private fun configView() {
        // The listener, capture flag, dimensions and lottery flag are captured here at their
        // current values.
        timetableAllContainer = TimeTableCoreView(requireContext(),iTimeBoxListener,
            isViewForCaptureProcessing,
            mScreenHeight, mCoreViewWidth, isShareForLottery)
        timetableAllContainer?.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        mBinding.timetableRelativeChildCoreView.addView(timetableAllContainer)
        loadTimeTableDataAtViewPagerPosition(viewPagerPosition)
        // The capture listener comes from the host and is dropped again in onDetach.
        setCaptureListener(iTimeBoxListener?.getITimeTableShareCaptureView())
    }

    internal fun loadTimeTableDataAtViewPagerPosition(viewPagerPosition : Int) {
        iTimeBoxListener?.loadTimeTableDataAtViewPagerPosition(viewPagerPosition)
    }

    override fun onResume() {

        // Creates an empty entry on first use so the observe call below always has a LiveData to
        // attach to.
        if(shareViewModel.failedLoad[mPerformanceDate] == null) {
            shareViewModel.failedLoad[mPerformanceDate] = MutableLiveData(null)
        }
        // onResume can run many times against the same viewLifecycleOwner. Removing observers
        // first keeps only one observer registered, so a single emission does not trigger several
        // reloads.
        shareViewModel.failedLoad[mPerformanceDate]?.removeObservers(viewLifecycleOwner)
        shareViewModel.failedLoad[mPerformanceDate]?.observe(viewLifecycleOwner) {
            if (it != null && isPagerAlreadyIndicatePageIndex()) {
                val isSameComp = timeTableTypeName == it.timeTableComp.name
                // A recorded failed load is replayed only when all of these hold: the pager is no
                // longer waiting for an index, the comp matches this page, a timetable is present,
                // and the first-indicated comp equals it with its flag already true. The entry is
                // then cleared to null so the load is not replayed again.
                if (isSameComp && it.timetable != null && shareViewModel.firstTimeIndicatePageIndex.first == it.timeTableComp && shareViewModel.firstTimeIndicatePageIndex.second) {
                    this.load(it.timetable, it.showEndTime, it.timeTableMy, it.timeTableComp, it.isLotteryShareType)
                    shareViewModel.failedLoad[mPerformanceDate]?.value = null
                }
            }
        }

        // Only the ALL tab reacts to event indication requests.
        if(this.timeTableMy?.name == TimeTableFragment.TimeTableTabEnum.TIME_TABLE_ALL.name) {
            shareViewModel.indicateEvent.removeObservers(viewLifecycleOwner)
            shareViewModel.indicateEvent.observe(viewLifecycleOwner) {
                // The check passes when the id is null or any value other than 0. For example, id
                // 0 is ignored, while id 15 goes on to the type and pager checks.
                if (it != null && (it.indicateEventId?.equals(0) != true) ) {
                    if(it.timeTableType?.name == timeTableTypeName && isPagerAlreadyIndicatePageIndex()) {
                        indicateToSelectedEvent(it)
                    }
                }
            }
        }

        super.onResume()

        // select event waiting listener
        shareViewModel.waitingPagerIndex.removeObservers(viewLifecycleOwner)
        shareViewModel.waitingPagerIndex.observe(viewLifecycleOwner) {
            LogUtils.e("VP2"," indicateToPagerIndex fired $it $mPerformanceDate ${this.timeTableMy?.name} $viewPagerPosition")

            // When the waiting index names this exact page (same comp name and same position), the
            // shared wait is reset. After that, isPagerAlreadyIndicatePageIndex-based checks on
            // other observers can proceed.
            if(it != null) {
                if(timeTableTypeName == it.first?.name && it.second == viewPagerPosition) {
                    shareViewModel.resetWaitingPagerIndex()
                }
            }
            // Only the first matching page to see a ready state flips firstTimeIndicatePageIndex
            // to (comp, true) and asks the host to move the pager. Later pages skip the move, but
            // they still reset the page count and replay any pending indicateEvent.
            if (it != null && shareViewModel.isReadyToSelectPage()) {
                if(timeTableTypeName == it.first?.name) {
                    if(!shareViewModel.firstTimeIndicatePageIndex.second) {
                        shareViewModel.firstTimeIndicatePageIndex = Pair(it.first, true)
                        iTimeBoxListener?.indicateToPagerIndex(it)
                    }
                    shareViewModel.resetCountingPage()
                    indicateToEventIfItStillWaiting()
                }
            }
        }

        shareViewModel.waitingIndicateEventId.removeObservers(viewLifecycleOwner)
        // Consumes a waiting event id. The page reloads its data and forwards the id to
        // waitingIndicateEventIdWhenPagerWasReady only if the id differs from the current value
        // there. It then sets the source to null, so later dispatches see null and do nothing.
        shareViewModel.waitingIndicateEventId.observe(viewLifecycleOwner) {
            if (it != null) {
                loadTimeTableDataAtViewPagerPosition(viewPagerPosition)

                if(shareViewModel.waitingIndicateEventIdWhenPagerWasReady.value != it)
                    // postValue applies asynchronously, so the inequality check can see a stale
                    // value if the same id is posted twice in quick succession.
                    shareViewModel.waitingIndicateEventIdWhenPagerWasReady.postValue(it)

                shareViewModel.waitingIndicateEventId.value = null
            }
        }

        doubleCheckIfTimeTableAreNotLatest()

        shareViewModel.haveNewDataComing.removeObservers(viewLifecycleOwner)
        // LiveData also delivers its current value on observe, so a page resuming after data was
        // marked new reloads immediately.
        shareViewModel.haveNewDataComing.observe(viewLifecycleOwner) {
            loadTimeTableDataAtViewPagerPosition(viewPagerPosition)
        }
    }

    /*
        Reloads the page data when the timetable at this pager position
        differs from the loaded one; share-watch and external timetables
        are skipped.
     */
    private fun doubleCheckIfTimeTableAreNotLatest() {
        if(timeTableTypeName != TimeTableFragment.TimeTableComp.TIMETABLE_SHARE_WATCH.name && timeTableTypeName != TimeTableFragment.TimeTableComp.TIMETABLE_EXTERNAL.name) {
            // The coroutine runs in the view lifecycle scope, so it is cancelled with the view.
            // The reload itself switches back to Main.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val timeTable = iTimeBoxListener?.getCurrentTimeTableDataAtViewPagerPosition(this@TimeTableCoreViewFragment.timeTableMy, viewPagerPosition)
                val timeTableLoaded = mViewModel.performanceDataLoaded.value?.timetable
                if(timeTable != null && timeTableLoaded != null) {
                    // The two timetables are wrapped in single-element lists for CompareHelper. A
                    // false result means they differ and triggers a reload.
                    val isSameStatus = CompareHelper.compareTimeTable(listOf(timeTable), listOf(timeTableLoaded))
                    if(!isSameStatus) {
                        withContext(Dispatchers.Main) {
                            loadTimeTableDataAtViewPagerPosition(viewPagerPosition)
                        }
                    }
                }

            }
        }
    }

    override fun onPause() {
        super.onPause()
        // On pause, pages that are not share-watch or external reset the time line without
        // animation, unless the host reports this page as the current pager position.
        if(timeTableTypeName != TimeTableFragment.TimeTableComp.TIMETABLE_SHARE_WATCH.name && timeTableTypeName != TimeTableFragment.TimeTableComp.TIMETABLE_EXTERNAL.name) {
            val currentPagerPosition = iTimeBoxListener?.getCurrentPagerPosition()
            if (currentPagerPosition == viewPagerPosition) return
            indicateTimeLine(false)
        }
    }

    private fun indicateToEventIfItStillWaiting() {
        shareViewModel.indicateEvent.value?.let {
            indicateToSelectedEvent(it)
        }
    }

    private fun indicateToSelectedEvent(waitingIndicateEventInfo : WaitingIndicateEventInfo) {
        LogUtils.e("VP2"," indicateToSelectedEvent $waitingIndicateEventInfo $mPerformanceDate ${this.timeTableMy?.name}")
        // Both the id and the pager index are required. Otherwise the request stays in
        // indicateEvent, where indicateToEventIfItStillWaiting can replay it later.
        if(waitingIndicateEventInfo.indicateEventId != null && waitingIndicateEventInfo.waitingPagerIndex != null) {
            iTimeBoxListener?.onIndicateToEvent(
                waitingIndicateEventInfo.indicateEventId!!,
                waitingIndicateEventInfo.waitingPagerIndex!!
            )
            // Cleared after forwarding so each request is delivered to only one page.
            shareViewModel.indicateEvent.value = null
        }
    }

    private fun isPagerAlreadyIndicatePageIndex() : Boolean {
        // Returns true when no pager index is pending in the shared view model.
        return shareViewModel.waitingPagerIndex.value == null
    }

    fun addAppLifecycleOwner(lifecycleOwner : LifecycleOwner) {
        this.mAppLifecycleOwner = lifecycleOwner
    }

    fun addTimeBoxListener(timeBoxListener : TimeBoxArtistView.ITimeBoxArtistView) {
        this.iTimeBoxListener = timeBoxListener
    }

    fun addScreenHeightAndCoreViewWidth(screenHeight : Float, coreViewWidth : Float) {
        this.mScreenHeight = screenHeight
        this.mCoreViewWidth = coreViewWidth
    }

    override fun onDestroyView() {
        timetableAllContainer?.onDestroyView()
        super.onDestroyView()
    }

    /**
     * Replaces the timetable and showEndTime in the stored record while keeping the tab, comp and
     * lottery flag. That way a later identical load() is recognised as a duplicate. If nothing has
     * been loaded yet, the record stays null.
     */
    fun invalidateTimeTable(timeTable : TimeTable?, showEndTime : Boolean, isOnlyUpdateFavorite: Boolean = false) {
        if (mViewModel.performanceDataLoaded.value != null) {
            val loadedDataNew = PerformanceDataLoaded(
                timeTable,
                showEndTime,
                mViewModel.performanceDataLoaded.value!!.timeTableMy,
                mViewModel.performanceDataLoaded.value!!.timeTableComp,
                mViewModel.performanceDataLoaded.value!!.isLotteryShareType
            )
            mViewModel.performanceDataLoaded.value = loadedDataNew
        }

        checkToShowHideEmptyViewForMT10(timeTable)

        // A favorite-only update swaps the data and refreshes every event's box one by one.
        // Otherwise the core view does a full invalidate.
        if(isOnlyUpdateFavorite) {
            timetableAllContainer?.updateTimetableDataWhenUpdateFavoriteStatus(timeTable)
            timeTable?.stages?.forEach {
                it.events?.forEach { timeTableEvent ->
                    updateFavoriteStatusForTimeBox(timeTableEvent)
                }
            }
        } else {
            timetableAllContainer?.invalidateTimeTable(timeTable, showEndTime)
        }
    }

    private fun checkToShowHideEmptyViewForMT10(timeTable: TimeTable?) {
        // The empty view shows only on the MY tab, for a non-null timetable with no watched
        // events. A null timetable or the ALL tab hides it.
        if (timeTableMy == TimeTableFragment.TimeTableTabEnum.TIME_TABLE_MY && timeTable != null && !timeTable.checkExistedWatchedEventInTimeTable()) {
            // when my not empty, but no watched events -> show empty view
            mBinding.emptyViewChildTT20.visibility = View.VISIBLE
        } else {
            mBinding.emptyViewChildTT20.visibility = View.GONE
        }
    }

    fun load(
        timeTable: TimeTable?,
        showEndTime: Boolean,
        timeTableMy: TimeTableFragment.TimeTableTabEnum,
        timeTableComp: TimeTableFragment.TimeTableComp,
        isLotteryShareType: Boolean
    ) {
        LogUtils.e("VP2"," load ${timeTableMy.name} ${this@TimeTableCoreViewFragment.timeTableMy?.name} $mPerformanceDate")

        // checking same position load at right position
        if(timeTableMy != this@TimeTableCoreViewFragment.timeTableMy) return

        checkToShowHideEmptyViewForMT10(timeTable)

        val data = PerformanceDataLoaded(
            timeTable,
            showEndTime,
            timeTableMy,
            timeTableComp,
            isLotteryShareType
        )
        // Data equal to the stored record (by ==) only hides the spinner, and the core view keeps
        // its current state.
        if (mViewModel.performanceDataLoaded.value == data) {
            hideLoadingTimeTable()
            return
        }

        onResetTimeTableState()
        // postValue updates asynchronously, so the duplicate check above only sees this record
        // once it has been dispatched to the main thread.
        mViewModel.performanceDataLoaded.postValue(data)

        // Share-watch always hides the empty view, overriding the result of
        // checkToShowHideEmptyViewForMT10 above.
        if(timeTableComp == TimeTableFragment.TimeTableComp.TIMETABLE_SHARE_WATCH) {
            mBinding.emptyViewChildTT20.visibility = View.GONE
        }

        timetableAllContainer?.load(timeTable, showEndTime, timeTableMy, timeTableComp)

        LogUtils.e("VP2"," loaded ${timeTableMy.name} ${this@TimeTableCoreViewFragment.timeTableMy?.name} $mPerformanceDate")
        hideLoadingTimeTable()
    }

    fun indicateTimeLine(animate: Boolean) {
        timetableAllContainer?.indicateTimeLine(animate)
    }

    fun invalidateTimeBar() {
        timetableAllContainer?.invalidateTimeBar()
    }

    fun resetZoom() {
        timetableAllContainer?.resetZoom()
    }

    fun isChangedScrollOffset(): Boolean? {
        return timetableAllContainer?.getIsChangedScrollOffset()
    }

    fun updateWatchBoxTT10(savedWatchEvent: Event) {
        timetableAllContainer?.updateWatchBoxTT10(savedWatchEvent)
    }

    private fun updateFavoriteStatusForTimeBox(timeTableEventModel: Event) {
        timetableAllContainer?.updateFavoriteStatusForTimeBox(timeTableEventModel)
    }

    fun getPaddingHaftHour(): Float? {
        return timetableAllContainer?.getPaddingHaftHour()
    }

    fun scrollToFirstEvent(capture : Boolean) {
        timetableAllContainer?.scrollToFirstEvent(capture)
    }

    fun scrollDownVerticalAPage() {
        timetableAllContainer?.scrollDownVerticalAPage()
    }

    fun initializePosition(indicateEventId: Int) {
        // Posted to the core view's queue, so positioning runs after work already queued there,
        // such as a pending layout.
        timetableAllContainer?.post {
            timetableAllContainer?.initializePosition(indicateEventId)
        }
    }

    fun onResetTimeTableState() {
        timetableAllContainer?.onResetTimeTableState()
    }

    fun setInternalCaptureListener(listener: ITimeTableShareCaptureViewListener) {
        timetableAllContainer?.setInternalCaptureListener(listener)
    }

    private fun setCaptureListener(captureListener: TimeTableShareCaptureView.ITimeTableShareCaptureView?) {
        timetableAllContainer?.setCaptureListener(captureListener)
    }

    override fun onDetach() {
        super.onDetach()
        timetableAllContainer?.setCaptureListener(null)
    }

    fun clearIndicateData() {
        timetableAllContainer?.clearIndicateData()
    }

    private fun showLoadingTimeTable() {
        mBinding.progressBar.visibility = View.VISIBLE
    }

    private fun hideLoadingTimeTable() {
        with(mBinding) {
            // Hiding is posted to the root view's queue, so it runs after the current message
            // rather than immediately.
            root.post {
                progressBar.visibility = View.GONE
            }
        }
    }

    fun resetTimeTableCoreViewChangedScrollOffset() {
        timetableAllContainer?.resetTimeTableCoreViewChangedScrollOffset()
    }

    fun getTheRestPartViewportNotReachAbleBecauseOfHeightView(): Float? {
        return timetableAllContainer?.getTheRestPartViewportNotReachAbleBecauseOfHeightView()
    }
}

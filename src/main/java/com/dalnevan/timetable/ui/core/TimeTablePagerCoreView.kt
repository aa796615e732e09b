/*
 * A RelativeLayout that hosts a ViewPager2 of timetable pages for one tab (timeTableMy) and passes
 * paging, data and page-level commands between an outer controller and the page fragments. Pager
 * drags and settles are reported through iTimeTablePagerCoreViewInterface. The controller can then
 * call outSideSyncScrollTo and outSyncCurrentItem, which act only when the tab matches.
 * setDataSource gives the adapter its page dates, while load, initializePosition and the other
 * page commands go to the TimeTableCoreViewFragment at the current or given pager item. If that
 * fragment is absent or not resumed, the request is stored in the shared view model
 * (indicateEvent, failedLoad) or kept locally in indicateEventId and currentPositionPager until
 * the next setDataSource. onDestroyView unregisters the page callback.
 */
package com.dalnevan.timetable.ui.core

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.dalnevan.common.utils.LogUtils
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.dataMapper.models.TimeTable
import com.dalnevan.timetable.databinding.LayoutTimetablePagerCoreViewBinding
import com.dalnevan.timetable.styles.MyTimeTableEmptyStyle
import com.dalnevan.timetable.ui.TimeTableFragment.TimeTableComp
import com.dalnevan.timetable.ui.TimeTableFragment.TimeTableTabEnum
import com.dalnevan.timetable.ui.core.childview.TimeBoxArtistView.ITimeBoxArtistView
import com.dalnevan.timetable.ui.core.model.WaitingIndicateEventInfo
import com.dalnevan.timetable.ui.views.timetable.TimeTableLogicHelper
import com.dalnevan.timetable.viewmodels.TimeTableSharedViewModel
import kotlin.math.roundToInt

/**
 * screenHeight and widthTimeBoxView are only handed to the adapter. A null isShareForLottery is
 * treated as false wherever it is passed on.
 */
class TimeTablePagerCoreView(
    private val fragment: Fragment,
    private val mLifecycleOwner: LifecycleOwner,
    internal val iTimeTablePagerCoreViewInterface: ITimeTablePagerCoreViewInterface? = null,
    internal val timeTableMy: TimeTableTabEnum,
    private val timeTableType: TimeTableComp?,
    private val shareViewModel: TimeTableSharedViewModel,
    private val ttEmptyDataStyle20: MyTimeTableEmptyStyle?,
    context: Context?,
    private var timeBoxListener: ITimeBoxArtistView?,
    private var isViewForCaptureProcessing: Boolean,
    private var screenHeight: Float,
    private var widthTimeBoxView: Float,
    var eventSelected: Event? = null,
    private var isShareForLottery: Boolean? = null,
) : RelativeLayout(context), TimeTablePagerCoreProtocol {

    private lateinit var binding: LayoutTimetablePagerCoreViewBinding
    /**
     * 0 means no pending indicate request. A non-zero value, together with currentPositionPager,
     * records an initializePosition call whose page index was beyond the adapter's item count at
     * the time.
     */
    private var indicateEventId = 0
    /**
     * Created in setEvent. It is cast to TimeTablePagerAdapter when attached and in
     * initializePosition, so any other ITimeTableAdapterPager implementation would throw
     * ClassCastException there.
     */
    private lateinit var mTimeTablePagerAdapter: ITimeTableAdapterPager
    private var stageAmount = 0
    /**
     * -1 means unset. It is only assigned for the TIME_TABLE_ALL tab and is read by the
     * first-selection guard in onPageSelected.
     */
    private var initPagerPosition: Int = -1
    private var mViewModel: TimeTablePagerCoreViewModel

    private val logicHelper: TimeTableLogicHelper = TimeTableLogicHelper()

    private var currentPosition = -1
    /**
     * Pending target page for a deferred indicate request, or -1 when none.
     */
    private var currentPositionPager = -1

    init {
        // NewInstanceFactory just instantiates the class, so each view gets its own instance that
        // no ViewModelStore retains. It must be assigned before initView, which binds it to the
        // layout.
        mViewModel =
            ViewModelProvider.NewInstanceFactory().create(TimeTablePagerCoreViewModel::class.java)
        initView()
    }

    private fun initView() {
        // Inflates the layout and attaches it to this view.
        binding = LayoutTimetablePagerCoreViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.viewModel = mViewModel
        setEvent()
    }

    private fun setEvent() {

        mTimeTablePagerAdapter =
            TimeTablePagerAdapter(
                fragment,
                binding.lifecycleOwner,
                timeBoxListener,
                screenHeight,
                widthTimeBoxView,
                timeTableMy,
                timeTableType,
                ttEmptyDataStyle20,
                isViewForCaptureProcessing,
                isShareForLottery ?: false
            )

        // Pages beyond this limit from the current one can be destroyed, so getChildFragment may
        // return null for them.
        binding.vpTimeTablePagerCore.offscreenPageLimit = shareViewModel.maxPagerCounterLimit
        binding.vpTimeTablePagerCore.adapter = mTimeTablePagerAdapter as TimeTablePagerAdapter

        registerCallbackPager()
    }

    /**
     * Scales the pager's own scrollX by the offset and keeps scrollY, e.g. offset 0.5 with scrollX
     * 400 scrolls to x 200.
     */
    fun outSideSyncScrollTo(timeTableMy: TimeTableTabEnum, positionOffset: Float) {
        if (timeTableMy == this.timeTableMy) {
            binding.vpTimeTablePagerCore.scrollTo((positionOffset * binding.vpTimeTablePagerCore.scrollX).roundToInt(),
                binding.vpTimeTablePagerCore.scrollY
            )
        }
    }

    fun outSyncCurrentItem(timeTableMy: TimeTableTabEnum, position: Int) {
        if (timeTableMy == this.timeTableMy) {
            // Jumps without animation.
            binding.vpTimeTablePagerCore.setCurrentItem(position, false)
        }
    }

    private fun registerCallbackPager() {

        // Posted because callbackPager is declared after the init block and is still null while
        // the constructor runs this code. Unregistering first keeps repeated calls from adding the
        // callback twice.
        binding.vpTimeTablePagerCore.post {
            binding.vpTimeTablePagerCore.unregisterOnPageChangeCallback(callbackPager)
            binding.vpTimeTablePagerCore.registerOnPageChangeCallback(callbackPager)
        }

        shareViewModel.haveNewDataComing.observe(mLifecycleOwner
        ) {
            // Only the internal timetable's TIME_TABLE_ALL tab forwards new-data notices to the
            // controller.
            if (it && timeTableType == TimeTableComp.TIMETABLE_INTERNAL && timeTableMy == TimeTableTabEnum.TIME_TABLE_ALL) {
                iTimeTablePagerCoreViewInterface?.haveNewDataComing()
            }
        }
    }


    private val callbackPager: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {

            // Tracks the last scroll state so that onPageScrolled calls arriving while the pager
            // is idle are not forwarded.
            var mScrollState: Int = ViewPager2.SCROLL_STATE_IDLE

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                if (mScrollState == ViewPager2.SCROLL_STATE_IDLE) return

                LogUtils.e(
                    "VP2",
                    " SHTV onPageScrolled VP2 $position binding.vpTimeTablePagerCore.scrollX " + binding.vpTimeTablePagerCore.scrollX.toString() + " ${timeTableMy.name}"
                )

                iTimeTablePagerCoreViewInterface?.syncScrollTo(timeTableMy, positionOffset)
            }

            override fun onPageScrollStateChanged(state: Int) {
                mScrollState = state
                // Once the pager settles, the final item is reported so the controller can align
                // the other pagers.
                if (mScrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    iTimeTablePagerCoreViewInterface?.syncCurrentItem(
                        timeTableMy,
                        binding.vpTimeTablePagerCore.currentItem
                    )
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // After setDataSource raises firstTimePagerLoaded, the first selection is checked
                // against a real, non-zero initPagerPosition. If the pager reports 0 while
                // initPagerPosition is 3, that event returns early without updating
                // currentPosition or notifying the controller. The flag is cleared either way, so
                // only one selection is checked.
                if (mViewModel.firstTimePagerLoaded && (initPagerPosition != 0 && initPagerPosition != -1)) {
                    mViewModel.firstTimePagerLoaded = false
                    if (initPagerPosition != position) {
                        LogUtils.e(
                            "VP2",
                            "onPageSelect firstTime return ${timeTableMy.name} position $position initPagerPosition $initPagerPosition"
                        )
                        return
                    }
                }

                currentPosition = binding.vpTimeTablePagerCore.currentItem
                LogUtils.e(
                    "VP2",
                    "onPageSelect ${timeTableMy.name} position $position " + binding.vpTimeTablePagerCore.currentItem + " " + iTimeTablePagerCoreViewInterface?.getCommonSyncedPagerPosition()
                )
                // The controller is notified only when its synced position differs from this
                // selection, so the view does not echo a page change the controller already holds.
                if (iTimeTablePagerCoreViewInterface?.getCommonSyncedPagerPosition() != position) {
                    LogUtils.e(
                        "VP2",
                        "onPageSelected ${timeTableMy.name} position $position " + binding.vpTimeTablePagerCore.currentItem + " " + iTimeTablePagerCoreViewInterface?.getCommonSyncedPagerPosition() + " " + initPagerPosition
                    )
                    iTimeTablePagerCoreViewInterface?.onNewTimeTablePageSelected(
                        timeTableMy,
                        binding.vpTimeTablePagerCore.currentItem
                    )
                }
            }
        }

    fun setDataSource(list: List<TimeTable>?) {
        // Arms the first-selection guard in onPageSelected for the new data.
        mViewModel.firstTimePagerLoaded = true
        shareViewModel.firstTimeIndicatePageIndex = Pair(timeTableType, false)
        list?.let {
             // The year check result changes how getPerformanceDateList builds the page list.
             val isInputYearSameCurrent = logicHelper.checkInputYearSameCurrent(it)
            mTimeTablePagerAdapter.submitList(logicHelper.getPerformanceDateList(it, isInputYearSameCurrent))
            // Re-posts an indicate request that initializePosition had to drop because the pager
            // had too few pages. It is posted only if it differs (by equals) from the current
            // indicateEvent value, and postValue delivers it later on the main thread.
            if(needToReIndicatePositionAgain(it)){
                WaitingIndicateEventInfo(
                    timeTableType,
                    TimeTableTabEnum.TIME_TABLE_ALL,
                    indicateEventId,
                    currentPositionPager
                ).also { waitingIndicateEventInfo ->
                    if (shareViewModel.indicateEvent.value != waitingIndicateEventInfo) {
                        LogUtils.e("VP2","setDataSource  shareViewModel.indicateEvent.postValue $waitingIndicateEventInfo")
                        shareViewModel.indicateEvent.postValue(
                            waitingIndicateEventInfo
                        )
                    }
                }
            }
        }

        // Runs even for a null list. It affects only the current page's fragment.
        resetTimeTableCoreViewChangedScrollOffset()
    }

    private fun resetTimeTableCoreViewChangedScrollOffset() {
        (getChildFragment(binding.vpTimeTablePagerCore.currentItem) as? TimeTableCoreViewFragment)?.resetTimeTableCoreViewChangedScrollOffset()
    }

    private fun resetInitializeIndicateEvent() {
        indicateEventId = 0
        currentPositionPager = -1
    }

    /**
     * Example: 5 pages, currentPositionPager 3 and indicateEventId 12 gives true.
     * currentPositionPager 5, -1 or an id of 0 gives false.
     */
    private fun needToReIndicatePositionAgain(timeTables: List<TimeTable>): Boolean {
        return timeTables.isNotEmpty() && currentPositionPager != -1 && currentPositionPager < timeTables.size && indicateEventId != 0
    }

    private fun getChildFragment(position: Int): Fragment? {
        return (mTimeTablePagerAdapter).getCurrentFragment(position)
    }

    fun setInitPosition(position: Int) {
        // Only the ALL tab records the position for the first-selection guard, but every tab moves
        // its pager.
        if (timeTableMy == TimeTableTabEnum.TIME_TABLE_ALL) initPagerPosition = position
        setPagerCurrentPosition(position)
    }

    fun setPagerCurrentPosition(position: Int, withAnimation: Boolean = false) {
        // Skipping an unchanged position avoids triggering page callbacks again.
        if (binding.vpTimeTablePagerCore.currentItem != position) {
            LogUtils.e(
                "VP2",
                "setPagerCurrentPosition position $position  ${binding.vpTimeTablePagerCore.currentItem} $withAnimation}"
            )
            binding.vpTimeTablePagerCore.setCurrentItem(position, withAnimation)
        }
    }

    fun isChangedScrollOffset(): Boolean {
        return (getChildFragment(binding.vpTimeTablePagerCore.currentItem) as? TimeTableCoreViewFragment)?.isChangedScrollOffset() ?: false
    }

    override fun onResetTimeTableState() {
        mTimeTablePagerAdapter.onResetTimeTableState()
    }

    override fun clearAdapter() {
        // Submitting an empty list removes every page.
        mTimeTablePagerAdapter.submitList(arrayListOf())
    }

    override fun onDestroyView() {
        // The callback captures this view, so it must be unregistered before the view is
        // discarded.
        binding.vpTimeTablePagerCore.unregisterOnPageChangeCallback(callbackPager)
        mTimeTablePagerAdapter.onDestroyView()
    }

    fun initializePosition(indicateEventId: Int, currentPositionPager: Int) {
        // Posted so it reads the pager after pending layout and adapter updates. The
        // indicateEventId and currentPositionPager parameters shadow the fields of the same name.
        binding.vpTimeTablePagerCore.post {
            var currentIndex = binding.vpTimeTablePagerCore.currentItem

            if (currentPositionPager != currentIndex) {
                // Example: pager at 0, target 4, itemCount 3. Target and id are stored for
                // setDataSource to retry and nothing else happens. An id of 0 has nothing to
                // indicate, so it is not stored.
                if (currentPositionPager >= (mTimeTablePagerAdapter as TimeTablePagerAdapter).itemCount) {
                    if (indicateEventId != 0) {
                        setFailedInitialPositionBecausePagerDataSourceNotSet(
                            indicateEventId,
                            currentPositionPager
                        )
                    }
                    return@post
                }
                // The move goes through the controller rather than directly, and currentItem is
                // read again afterwards in case it changed.
                iTimeTablePagerCoreViewInterface?.setInitPosition(currentPositionPager)
                currentIndex = binding.vpTimeTablePagerCore.currentItem
            }

            val childFragment = getChildFragment(currentIndex)
            // Applies the indicate only to a resumed page and then clears the pending fields.
            // Otherwise it posts the request to the shared view model with the same change check
            // as setDataSource.
            if (childFragment != null && childFragment is TimeTableCoreViewFragment && childFragment.isResumed) {
                childFragment.initializePosition(indicateEventId)
                resetInitializeIndicateEvent()
            } else {
                WaitingIndicateEventInfo(
                    timeTableType,
                    TimeTableTabEnum.TIME_TABLE_ALL,
                    indicateEventId,
                    currentPositionPager
                ).also { waitingIndicateEventInfo ->
                    if (shareViewModel.indicateEvent.value != waitingIndicateEventInfo) {
                        LogUtils.e("VP2","initializePosition  shareViewModel.indicateEvent.postValue $waitingIndicateEventInfo")
                        shareViewModel.indicateEvent.postValue(
                            waitingIndicateEventInfo
                        )
                    }
                }
            }
        }
    }

    private fun setFailedInitialPositionBecausePagerDataSourceNotSet(
        indicateEventId: Int,
        currentPositionPager: Int,
    ) {
        this.indicateEventId = indicateEventId
        this.currentPositionPager = currentPositionPager
    }

    fun updateWatchBoxTT10(savedWatchEvent: Event) {
        (getChildFragment(binding.vpTimeTablePagerCore.currentItem) as? TimeTableCoreViewFragment)?.updateWatchBoxTT10(
            savedWatchEvent
        )
    }

    fun invalidateTimeTable(
        timeTable: TimeTable?,
        showEndTime: Boolean,
        isOnlyUpdateFavorite: Boolean = false,
    ) {
        val pageFragment =
            getChildFragment(binding.vpTimeTablePagerCore.currentItem) as? TimeTableCoreViewFragment
        pageFragment?.invalidateTimeTable(timeTable, showEndTime, isOnlyUpdateFavorite)
    }

    fun invalidateTimeTableAtPagerPosition(
        timeTable: TimeTable?,
        showEndTime: Boolean,
        timeTableMy: TimeTableTabEnum,
        timeTableComp: TimeTableComp,
        pagerPosition: Int,
    ) {
        // Unlike load, this neither checks the tab nor requires the fragment to be resumed. A page
        // that is not alive silently gets nothing.
        val pageFragment = getChildFragment(pagerPosition) as? TimeTableCoreViewFragment
        pageFragment?.load(
            timeTable, showEndTime, timeTableMy, timeTableComp, isShareForLottery ?: false
        )
    }

    fun clearIndicateData() {
        val pageFragment =
            getChildFragment(binding.vpTimeTablePagerCore.currentItem) as? TimeTableCoreViewFragment
        pageFragment?.clearIndicateData()
    }

    fun resetZoom() {
        val pageFragment =
            getChildFragment(binding.vpTimeTablePagerCore.currentItem) as? TimeTableCoreViewFragment
        pageFragment?.resetZoom()
    }

    fun resetZoomOtherPosition() {
        // Resets the current page directly and then lets the adapter reset zoom on the pages it
        // tracks.
        resetZoom()
        mTimeTablePagerAdapter.resetZoom()
    }

    fun indicateTimeLine(isAnimate: Boolean) {
        val pageFragment =
            getChildFragment(binding.vpTimeTablePagerCore.currentItem) as? TimeTableCoreViewFragment
        pageFragment?.indicateTimeLine(isAnimate)
    }

    fun load(
        timeTable: TimeTable?,
        showEndTime: Boolean,
        timeTableMy: TimeTableTabEnum,
        timeTableComp: TimeTableComp, performanceDate: String, pagerPosition: Int,
    ) {
        // Calls meant for another tab's pager are ignored.
        if (timeTableMy != this.timeTableMy) return
        stageAmount = timeTable?.stages?.size ?: 0

        val childFragment = getChildFragment(pagerPosition)
        // A page that is not created or not resumed cannot take the data now, so it is kept in
        // failedLoad under its performance date.
        if (childFragment != null && childFragment is TimeTableCoreViewFragment && childFragment.isResumed) {
            childFragment.load(
                timeTable,
                showEndTime,
                timeTableMy,
                timeTableComp,
                isShareForLottery ?: false
            )
        } else { //KEEP DATA
            val performanceDataLoaded = PerformanceDataLoaded(
                timeTable,
                showEndTime,
                timeTableMy,
                timeTableComp,
                isShareForLottery ?: false
            )
            // The first miss for a date creates a LiveData holding the data at once. Later misses
            // post into the existing one, replacing the earlier data asynchronously.
            if (shareViewModel.failedLoad[performanceDate] == null) shareViewModel.failedLoad[performanceDate] =
                MutableLiveData(performanceDataLoaded)
            else {
                (shareViewModel.failedLoad[performanceDate] as MutableLiveData<PerformanceDataLoaded>?)?.let {
                    it.postValue(performanceDataLoaded)
                }
            }

        }
    }

    fun invalidateTimeBar() {
        val pageFragment =
            getChildFragment(binding.vpTimeTablePagerCore.currentItem) as? TimeTableCoreViewFragment
        pageFragment?.invalidateTimeBar()
    }

    fun getPaddingHaftHour(): Float? {
        // Null when the current page has no TimeTableCoreViewFragment.
        return (getChildFragment(binding.vpTimeTablePagerCore.currentItem) as? TimeTableCoreViewFragment)?.getPaddingHaftHour()
    }

    fun scrollToFirstEvent(isCapture: Boolean) {
        (getChildFragment(binding.vpTimeTablePagerCore.currentItem) as? TimeTableCoreViewFragment)?.scrollToFirstEvent(
            isCapture
        )
    }

    fun setInternalCaptureListener(listener: ITimeTableShareCaptureViewListener) {
        (getChildFragment(binding.vpTimeTablePagerCore.currentItem) as? TimeTableCoreViewFragment)?.setInternalCaptureListener(
            listener
        )
    }

    fun scrollDownVerticalAPage() {
        (getChildFragment(binding.vpTimeTablePagerCore.currentItem) as? TimeTableCoreViewFragment)?.scrollDownVerticalAPage()
    }

    fun getCurrentPagerPosition(): Int? {
        // Always returns the pager's current item despite the nullable type.
        return binding.vpTimeTablePagerCore.currentItem
    }

    fun getTheRestPartViewportNotReachAbleBecauseOfHeightView(): Float {
        // Falls back to 0 when the current page has no TimeTableCoreViewFragment.
        return (getChildFragment(binding.vpTimeTablePagerCore.currentItem) as? TimeTableCoreViewFragment)?.getTheRestPartViewportNotReachAbleBecauseOfHeightView()
            ?: 0F
    }
}

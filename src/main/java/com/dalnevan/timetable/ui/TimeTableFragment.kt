package com.dalnevan.timetable.ui

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleView
import com.dalnevan.common.utils.LogUtils
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.dataMapper.models.TimeTable
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.container.IContainer
import com.dalnevan.style_center.StyleCenter
import com.dalnevan.timetable.R
import com.dalnevan.timetable.databinding.FragmentTimetableBinding
import com.dalnevan.timetable.extensions.getEventDateInfo
import com.dalnevan.timetable.styles.TimeTableCompStyle
import com.dalnevan.timetable.ui.artistbottomsheet.BottomDialog
import com.dalnevan.timetable.ui.core.ITimeTablePagerCoreViewInterface
import com.dalnevan.timetable.ui.core.ITimeTableShareCaptureViewListener
import com.dalnevan.timetable.ui.core.TimeTablePagerCoreView
import com.dalnevan.timetable.ui.core.shareview.TimeTableShareCaptureView
import com.dalnevan.timetable.ui.lotterymodal.LotteryDescriptionModalBottomSheetDialog
import com.dalnevan.timetable.ui.views.timetable.TimeTableLogicHelper
import com.dalnevan.timetable.viewmodels.TimeTableSharedViewModel
import com.dalnevan.timetable.viewmodels.TimeTableViewModel

/**
 * The time-table comp: a day header over two day pagers, ALL (every stage) and MY (the user's
 * watched performances), kept on the same day. Built by TimeTableBuilder.
 */
class TimeTableFragment : Fragment(), IBaseComp, ITimeTablePagerCoreViewInterface {

    enum class TimeTableComp {
        TIMETABLE_INTERNAL,
        TIMETABLE_EXTERNAL,
        TIMETABLE_SHARE_WATCH
    }

    enum class TimeTableTabEnum(val value: Int) {
        TIME_TABLE_ALL(0),
        TIME_TABLE_MY(1)
    }

    var binding: FragmentTimetableBinding? = null
    val viewModel: TimeTableViewModel by viewModels()
    private val shareViewModel: TimeTableSharedViewModel by createViewModelLazy(
        TimeTableSharedViewModel::class, TimeTableActivityViewModelStore(this), TimeTableActivityViewModelFactory(this)
    )
    private val logicHelper = TimeTableLogicHelper()

    // Set by TimeTableBuilder before the comp is shown.
    internal var comp = TimeTableComp.TIMETABLE_INTERNAL
    internal var performanceDate: String? = null
    internal var shareListener: TimeTableShareCaptureView.ITimeTableShareCaptureView? = null
    internal var openEventId = 0
    internal var openLotteryGuidelineSaleId = 0
    var ttCompStyle: TimeTableCompStyle? = null

    var listener: ITimeTableClickListener? = null
    var isShowEndTime: Boolean? = null
    var isInputYearSameCurrent = true
    var isShareForLottery: Boolean? = null
    private var eventSelected: Event? = null
    var currentPosition = 0
    var viewForCaptureProcessing = false
    private var currentTab = TimeTableTabEnum.TIME_TABLE_ALL
    private var appliedTitles: List<String> = emptyList()
    private var shownTitles: List<String> = emptyList()
    private var lastClickTime = -CLICK_INTERVAL

    private var pagerAll: TimeTablePagerCoreView? = null
    private var pagerMy: TimeTablePagerCoreView? = null
    private var shareCaptureView: TimeTableShareCaptureView? = null

    var mIsShowingBottomSheet = false
    var mBottomDialog: BottomDialog? = null
    var bottomDialogSave: LotteryDescriptionModalBottomSheetDialog? = null
    val mIBottomDialog = object : BottomDialog.IBottomDialog {
        override fun onDismissBottomDialog() {
            mIsShowingBottomSheet = false
            mBottomDialog = null
        }
    }
    internal val mIBlockBottomSheet = BlockBottomSheetListener(this)
    val mTimeTableListener = TimeTableViewListener(this)

    val captureListener = object : TimeTableShareCaptureView.ITimeTableShareCaptureView {
        override fun onViewMeasureFinished() {
            shareListener?.onViewMeasureFinished()
        }
    }

    var internalCaptureListener: ITimeTableShareCaptureViewListener? = null
        set(value) {
            field = value
            value?.let { capturePager()?.setInternalCaptureListener(it) }
        }

    val paddingHaftHour: Float?
        get() = capturePager()?.getPaddingHaftHour()

    val theRestPartViewportNotReachAbleBecauseOfHeightView: Float
        get() = capturePager()?.getTheRestPartViewportNotReachAbleBecauseOfHeightView() ?: 0f

    override fun getCompIdentify(): COMP = COMP.TIME_TABLE

    override fun getViewFragment(): Fragment = this

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? IContainer)?.getCompListener(COMP.TIME_TABLE)?.let { listener = it as? ITimeTableClickListener }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.timetableType = comp
        if (comp == TimeTableComp.TIMETABLE_SHARE_WATCH) viewModel.onlyPerformanceDate = performanceDate
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTimetableBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.styleSwipeHeader = ttCompStyle?.swipeHeaderStyle
        binding.root.setBackgroundColor(StyleCenter.getInstance().listen().color().base().value ?: 0)
        // Opaque, so that the off-screen share view behind it never shows through.
        binding.root.findViewById<View>(R.id.llTimetableTabs)?.setBackgroundColor(
            StyleCenter.getInstance().listen().color().timetableBarBackground().value ?: 0
        )
        binding.tvTabAll.setOnClickListener { showTab(TimeTableTabEnum.TIME_TABLE_ALL) }
        binding.tvTabMy.setOnClickListener { showTab(TimeTableTabEnum.TIME_TABLE_MY) }
        binding.btnShareTimetable.setOnClickListener(TimeTableShareClickListener(this))
        binding.timetableDaySwipeHeader.setListener(object : SwipeHeaderTitleView.ISwipeHeaderTitleView {
            override fun onPageHeaderSelected(position: Int) {
                onDaySelected(position)
            }
        })
        if (comp == TimeTableComp.TIMETABLE_SHARE_WATCH) {
            // The share view has its own date header; only the day's grid is captured.
            binding.root.findViewById<View>(R.id.llTimetableTabs)?.visibility = View.GONE
            binding.timetableDaySwipeHeader.visibility = View.GONE
            currentTab = if (isShareForLottery == true) TimeTableTabEnum.TIME_TABLE_ALL else TimeTableTabEnum.TIME_TABLE_MY
        }
        showTab(currentTab)
        val frame = binding.partialTimetableView.flTimetableAll
        frame.doOnLayout { createPagers(it.width.toFloat(), it.height.toFloat()) }
        if (openLotteryGuidelineSaleId != 0) {
            mTimeTableListener.onClickLotteryQA(openLotteryGuidelineSaleId)
        }
    }

    private fun createPagers(width: Float, height: Float) {
        val binding = binding ?: return
        if (pagerAll != null) return
        val widthTimeBoxView = width - resources.getDimension(R.dimen.timetable_time_range)
        val timeBoxListener = TimeBoxListener(this)
        pagerAll = TimeTablePagerCoreView(
            this, viewLifecycleOwner, this, TimeTableTabEnum.TIME_TABLE_ALL, comp, shareViewModel,
            ttCompStyle?.ttEmptyDataStyle20, requireContext(), timeBoxListener, viewForCaptureProcessing,
            height, widthTimeBoxView, eventSelected, isShareForLottery
        )
        pagerMy = TimeTablePagerCoreView(
            this, viewLifecycleOwner, this, TimeTableTabEnum.TIME_TABLE_MY, comp, shareViewModel,
            ttCompStyle?.ttEmptyDataStyle20, requireContext(), timeBoxListener, viewForCaptureProcessing,
            height, widthTimeBoxView, eventSelected, isShareForLottery
        )
        binding.partialTimetableView.flTimetableAll.addView(pagerAll, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        binding.partialTimetableView.flTimetableMy.addView(pagerMy, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        viewModel.timeTablesChanged.observe(viewLifecycleOwner) { onTimeTablesChanged() }
    }

    private fun onTimeTablesChanged() {
        val all = viewModel.timeTablesAll ?: return
        if (isShowEndTime == null || comp != TimeTableComp.TIMETABLE_SHARE_WATCH) isShowEndTime = viewModel.isShowEndTime
        isInputYearSameCurrent = logicHelper.checkInputYearSameCurrent(all)
        val titles = logicHelper.getPerformanceDateList(all, isInputYearSameCurrent)
        if (titles != appliedTitles) {
            appliedTitles = titles
            binding?.timetableDaySwipeHeader?.setDataSource(titles)
            pagerAll?.setDataSource(all)
            pagerMy?.setDataSource(viewModel.timeTablesMe)
            // A new view of the days already shown (back from a comp opened here) keeps the shown day.
            val position = if (titles == shownTitles) currentPosition else initialPosition(all)
            shownTitles = titles
            currentPosition = position
            shareViewModel.setWaitingPagerIndex(comp, position)
            if (openEventId != 0) {
                pagerAll?.initializePosition(openEventId, position)
                openEventId = 0
            }
        } else if (comp != TimeTableComp.TIMETABLE_SHARE_WATCH) {
            shareViewModel.haveNewDataComing.value = true
        }
    }

    /**
     * The day of the event to open, else today's page (see TimeTableLogicHelper).
     */
    private fun initialPosition(all: List<TimeTable>): Int {
        if (comp == TimeTableComp.TIMETABLE_SHARE_WATCH) return 0
        if (openEventId != 0) {
            val day = logicHelper.getEventInTimeTable(all, openEventId)?.performanceDate
            val index = all.indexOfFirst { it.performanceDate == day }
            if (index >= 0) return index
        }
        return logicHelper.getDirectPositionPager(all)
    }

    private fun showTab(tab: TimeTableTabEnum) {
        val binding = binding ?: return
        currentTab = tab
        val isAll = tab == TimeTableTabEnum.TIME_TABLE_ALL
        binding.partialTimetableView.flTimetableAll.visibility = if (isAll) View.VISIBLE else View.INVISIBLE
        binding.partialTimetableView.flTimetableMy.visibility = if (isAll) View.INVISIBLE else View.VISIBLE
        val selected = StyleCenter.getInstance().listen().color().timetablePrimary().value ?: 0
        val unselected = StyleCenter.getInstance().listen().color().disableContent().value ?: 0
        binding.tvTabAll.setTextColor(if (isAll) selected else unselected)
        binding.tvTabMy.setTextColor(if (isAll) unselected else selected)
    }

    private fun onDaySelected(position: Int) {
        currentPosition = position
        pagerAll?.setPagerCurrentPosition(position)
        pagerMy?.setPagerCurrentPosition(position)
    }

    private fun otherPager(timeTableMy: TimeTableTabEnum) =
        if (timeTableMy == TimeTableTabEnum.TIME_TABLE_ALL) pagerMy else pagerAll

    private fun otherTab(timeTableMy: TimeTableTabEnum) =
        if (timeTableMy == TimeTableTabEnum.TIME_TABLE_ALL) TimeTableTabEnum.TIME_TABLE_MY else TimeTableTabEnum.TIME_TABLE_ALL

    /**
     * The pager that the share and lottery captures scroll: ALL for the lottery slot, else MY.
     */
    private fun capturePager() = if (isShareForLottery == true) pagerAll else pagerMy

    fun getCurrentPageTT10(): TimeTablePagerCoreView? = pagerAll

    fun getCurrentPageTT20(): TimeTablePagerCoreView? = pagerMy

    override fun haveNewDataComing() {
        invalidateTimeTableAtPagerPosition(currentPosition)
    }

    override fun syncScrollTo(timeTableMy: TimeTableTabEnum, positionOffset: Float) {
        otherPager(timeTableMy)?.outSideSyncScrollTo(otherTab(timeTableMy), positionOffset)
    }

    override fun syncCurrentItem(timeTableMy: TimeTableTabEnum, position: Int) {
        otherPager(timeTableMy)?.outSyncCurrentItem(otherTab(timeTableMy), position)
    }

    override fun getCommonSyncedPagerPosition(): Int = currentPosition

    override fun onNewTimeTablePageSelected(timeTableMy: TimeTableTabEnum, position: Int) {
        currentPosition = position
        binding?.timetableDaySwipeHeader?.setPosition(position, true)
        otherPager(timeTableMy)?.outSyncCurrentItem(otherTab(timeTableMy), position)
    }

    override fun setInitPosition(position: Int) {
        currentPosition = position
        binding?.timetableDaySwipeHeader?.setPosition(position, false)
        pagerAll?.setInitPosition(position)
        pagerMy?.setInitPosition(position)
    }

    fun avoidMultipleClick(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < CLICK_INTERVAL) return
        lastClickTime = now
        action()
    }

    /**
     * Keeps the text that describes the chosen performance for the lottery application.
     */
    fun updateLotteryTicketShareInformation(event: Event?, isShowEndTime: Boolean?) {
        viewModel.lotteryTicketShareInformation = event?.let {
            val (date, start, end) = it.getEventDateInfo(isShowEndTime ?: false, isInputYearSameCurrent)
            listOf(date, if (end.isEmpty()) start else "$start - $end", it.stageName, it.highestPriorityName)
                .filter { part -> !part.isNullOrEmpty() }.joinToString(" ")
        }
    }

    /**
     * Loads day viewPagerPosition into both pagers (a page that is not showing keeps it for later).
     */
    fun invalidateTimeTableAtPagerPosition(viewPagerPosition: Int) {
        val all = viewModel.timeTablesAll ?: return
        val date = appliedTitles.getOrNull(viewPagerPosition) ?: return
        val showEndTime = isShowEndTime ?: false
        pagerAll?.load(all.getOrNull(viewPagerPosition), showEndTime, TimeTableTabEnum.TIME_TABLE_ALL, comp, date, viewPagerPosition)
        pagerMy?.load(viewModel.timeTablesMe?.getOrNull(viewPagerPosition), showEndTime, TimeTableTabEnum.TIME_TABLE_MY, comp, date, viewPagerPosition)
    }

    fun getDataTimeTableLatestAtViewPagerPosition(timeTableMy: TimeTableTabEnum, viewPagerPosition: Int): TimeTable? =
        if (timeTableMy == TimeTableTabEnum.TIME_TABLE_ALL) viewModel.timeTablesAll?.getOrNull(viewPagerPosition)
        else viewModel.timeTablesMe?.getOrNull(viewPagerPosition)

    /**
     * Watches or unwatches the performance: DataMapper keeps it, the box and the open sheet show
     * it at once, and both pagers redraw from the new lists.
     */
    fun updateWatchEventApi(event: Event) {
        viewModel.updateWatchEvent(event)
        val saved = event.copy(isWatched = !event.isWatched)
        pagerAll?.updateWatchBoxTT10(saved)
        mBottomDialog?.updateEvent(saved)
    }

    fun setSharingSelectedEventItem(isSharing: Boolean, event: Event?, isShowEndTime: Boolean?) {
        isShareForLottery = isSharing
        eventSelected = event
        this.isShowEndTime = isShowEndTime
    }

    fun scrollVerticalHeightForCapture() {
        capturePager()?.scrollDownVerticalAPage()
    }

    fun scrollToFirstEventCapture() {
        capturePager()?.scrollToFirstEvent(true)
    }

    /**
     * Renders a time table off screen in fragmentContainer and hands back its image: the shown day
     * of the user's time table (share), or the chosen performance's time slot (lottery).
     */
    fun handleShareTimeTable(
        isShowDialogLoading: Boolean,
        timeTableSharingResId: Int,
        fragmentContainer: ViewGroup?,
        mITakeTimeTableViewSlotListener: ITakeTimeTableViewSlotListener
    ) {
        val context = context
        if (context == null || fragmentContainer == null || shareCaptureView != null) {
            mITakeTimeTableViewSlotListener.returnTimeTableViewSlot(null)
            return
        }
        if (isShowDialogLoading) listener?.showLoadingSharing()
        val lotteryEvent = if (isShowDialogLoading) DataMapper.lotteryAction().currentLotteryEventSelected else null
        val date = lotteryEvent?.performanceDate ?: viewModel.timeTablesAll?.getOrNull(currentPosition)?.performanceDate
        var captureStarted = false
        lateinit var captureView: TimeTableShareCaptureView
        captureView = TimeTableShareCaptureView(
            context, childFragmentManager, ttCompStyle ?: TimeTableCompStyle(),
            object : TimeTableShareCaptureView.ITimeTableShareCaptureView {
                override fun onViewMeasureFinished() {
                    if (captureStarted) return
                    captureStarted = true
                    captureView.post {
                        captureView.scrollTimeTableToCapture { image ->
                            finishShare(fragmentContainer)
                            mITakeTimeTableViewSlotListener.returnTimeTableViewSlot(image)
                        }
                    }
                }
            },
            viewLifecycleOwner, timeTableSharingResId, isShowDialogLoading, lotteryEvent
        )
        shareCaptureView = captureView
        fragmentContainer.addView(captureView, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        captureView.load(date, isInputYearSameCurrent, ttCompStyle?.swipeHeaderStyle, isShowEndTime)
        LogUtils.d("handleShareTimeTable $date lottery=$isShowDialogLoading")
    }

    private fun finishShare(fragmentContainer: ViewGroup) {
        val captureView = shareCaptureView ?: return
        shareCaptureView = null
        captureView.destroy()
        fragmentContainer.removeView(captureView)
    }

    override fun onDestroyView() {
        pagerAll?.onDestroyView()
        pagerMy?.onDestroyView()
        pagerAll = null
        pagerMy = null
        appliedTitles = emptyList()
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val CLICK_INTERVAL = 500L
    }
}

/*
 * Lays out and drives a zoomable timetable grid: stages become columns, and time of day maps to
 * vertical pixels. load turns a TimeTable into sizes and a cache of positioned time boxes, then
 * hands these to the box, time-range, stage-header and grid-line child views. A ZoomLayout reports
 * pan and zoom through zoomLayoutListener, which forwards the translation and scale to every child
 * view and moves the current-time line. On today's timetable, a minute-tick broadcast recomputes
 * the line and can widen the visible time range. Several entry points pan the view to the time
 * line, a chosen event or the first event, and two of them signal capture listeners once the pan
 * settles.
 */
package com.dalnevan.timetable.ui.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.dalnevan.common.utils.DimenUtils
import com.dalnevan.common.utils.LogUtils
import com.dalnevan.common.utils.ResourceUtils
import com.dalnevan.common.utils.TimeTableUtil
import com.dalnevan.common.utils.TimerUtils
import com.dalnevan.dataMapper.helper.CompareHelper
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.dataMapper.models.Stage
import com.dalnevan.dataMapper.models.TimeTable
import com.dalnevan.timetable.R
import com.dalnevan.timetable.databinding.LayoutTimetableCoreViewBinding
import com.dalnevan.timetable.extensions.checkExistedWatchedEventInTimeTable
import com.dalnevan.timetable.twod.AbsolutePoint
import com.dalnevan.timetable.twod.ZoomLayout
import com.dalnevan.timetable.twod.ZoomLayout.ITranslateListener
import com.dalnevan.timetable.ui.TimeTableFragment
import com.dalnevan.timetable.ui.TimeTableFragment.TimeTableComp
import com.dalnevan.timetable.ui.TimeTableFragment.TimeTableTabEnum
import com.dalnevan.timetable.ui.core.childview.CurrentTimeLineView
import com.dalnevan.timetable.ui.core.childview.GridLineHourView
import com.dalnevan.timetable.ui.core.childview.StageHeaderView
import com.dalnevan.timetable.ui.core.childview.TimeBoxArtistView.ITimeBoxArtistView
import com.dalnevan.timetable.ui.core.childview.TimeBoxView
import com.dalnevan.timetable.ui.core.childview.TimeRangeView
import com.dalnevan.timetable.ui.core.model.StageHeaderItem
import com.dalnevan.timetable.ui.core.model.TimeBoxCacheItem
import com.dalnevan.timetable.ui.core.shareview.TimeTableShareCaptureView.ITimeTableShareCaptureView
import java.util.Calendar

/**
 * widthTimeBoxView is the total width shared out between stage columns, and screenHeight is the
 * starting value for heightView. When isViewForCaptureProcessing is set, the vertical range covers
 * the whole viewport instead of just the events. isShareForLottery == true narrows the timetable
 * to the selected event before anything is laid out.
 */
class TimeTableCoreView(
    context: Context,
    private var timeBoxListener: ITimeBoxArtistView?,
    private var isViewForCaptureProcessing: Boolean,
    private var screenHeight: Float,
    private var widthTimeBoxView: Float,
    private var isShareForLottery: Boolean? = null
) : RelativeLayout(context), TimeTableCoreProtocol {
    private lateinit var binding: LayoutTimetableCoreViewBinding
    /**
     * Set from the stage count in calculateViewPortSize, and multiplied by stageColumnWidth to
     * give the viewport width.
     */
    private var numberOfStage = 0

    // timeline
    private var currentTimeLine: CurrentTimeLineView? = null
    /**
     * Lets checkShowTimeLine run only once after each invalidateTimeBar or onResetTimeTableState,
     * because checkShowTimeLine clears it after it runs.
     */
    private var isIndicateTimeLine = true
    /**
     * Minutes before the end of the time range at which the time line can trigger a viewport
     * update in updateViewPort.
     */
    private val TIME_LINE_NEAR_END_MINUTES = 10
    private var isTimeTableToday: Boolean = false
    /**
     * In calculateTimeRangeEvent, a first event starting at or after hour 29 pulls the range start
     * back to hour 28, i.e. 1680 minutes.
     */
    private val TOP_TIME_FROM_BOTTOM_RANGE = 28
    /**
     * heightView is divided into this many half-hour rows, so one screen height shows five hours.
     */
    private val SHOWING_TIMELINE_NUMBER = 10
    /**
     * Added above the first row only when the computed range starts at pixel 0.
     */
    private val DEFAULT_PADDING_TOP = 20f
    /**
     * Both lists are rebuilt in calculateTimeBoxData with one entry per stage, in the same order
     * as timeTable.stages.
     */
    private val stageHeaderTitleIcon = mutableListOf<StageHeaderItem>()
    private val stageColorColumn = mutableListOf<Int>()
    private var heightView: Float = 0f
    private var heightViewPort: Float = 0f
    private var widthViewPort: Float = 0f
    private var heightStageHeader: Float = 0f
    private var stageColumnWidth: Float = 0f

    // core timetable
    private val heightTimeLine: Float = resources.getDimension(R.dimen.timetable_timeline_height) / 2
    private var coretype: TimeTableFragment.TimeTableTabEnum = TimeTableFragment.TimeTableTabEnum.TIME_TABLE_MY
    private var timetableType = TimeTableFragment.TimeTableComp.TIMETABLE_INTERNAL
    /**
     * Set when the user has panned away from the position first recorded in onIdleEngine, or when
     * a bottom sheet opens on today's timetable. It is exposed through getIsChangedScrollOffset.
     */
    private var isChangedScrollOffset = false
    private var eventSelected: Event? = null
    /**
     * Current time in minutes on the viewport's day scale, including plusHour. Zero until
     * calculateTimeLinePosition runs.
     */
    private var timeLinePositionY = 0f
    /**
     * One entry per event slot, holding size, unscaled position, event, colour and title. It is
     * filled by calculateChildTimeBox and searched by getStartYOfEvent.
     */
    private var timeBoxCacheItems: ArrayList<TimeBoxCacheItem> = arrayListOf()
    private var paddingStartYTop = 0f
    private var timeTable: TimeTable? = null
    /**
     * Scaled pixel offset of the time line from the top of the full viewport, before subtracting
     * the current translation.
     */
    private var positionTimeLine = 0f
    /**
     * Cleared by onResetTimeTableState so minute ticks stop moving the line until
     * invalidateTimeBar turns it back on.
     */
    private var isUpdateTimeLine = true
    /**
     * Pixels per minute. Because heightViewPort covers 33 hours of half-hour rows, this always
     * equals paddingVerticalHaftHour / 30.
     */
    private var stepYAxesEveryMinute = 0f
    private var performanceDate: String? = ""
    /**
     * Set once the time line has started counting. Minute ticks act only while it is true.
     */
    private var startDrawTimeLine = false
    private var paddingVerticalHaftHour = 0f
    /**
     * NewInstanceFactory creates a plain instance, so this view model belongs to this view and is
     * not kept in any ViewModelStore.
     */
    private var mViewModel: TimeTableCoreViewModel =
        ViewModelProvider.NewInstanceFactory().create(TimeTableCoreViewModel::class.java)
    private var isShowEndTime: Boolean = false
    /**
     * Zero means no event is waiting to be scrolled to. initializePosition sets it, and
     * clearIndicateData or onResetTimeTableState reset it.
     */
    private var indicateEventId: Int = 0
    /**
     * Both flags must be true before indicateTimeLine scrolls to the current time line.
     */
    private var isLoadedTimeLine: Boolean = false
    private var isLoadedViewPort: Boolean = false
    private var isIndicateToTimeBox = false
    private var isLoadedFirstIndicateExternal: Boolean = false
    private var previousPan: AbsolutePoint? = null
    /**
     * 24 when the performance date was yesterday and the current time is still inside its 32-hour
     * window, so an early-morning hour such as 2 maps to 26 on the viewport scale.
     */
    private var plusHour: Int = 0
    private var scaleFactor = MIN_ZOOM_TIMETABLE_CORE
    /**
     * Content offsets are positive and in scaled pixels; they are the negated ZoomLayout
     * translation.
     */
    private var timeBoxTransY = 0f
    private var timeBoxTransX = 0f
    /**
     * Unscaled pixel offset of the time line from minute 0.
     */
    private var startTimeLinePosition: Float = 0f
    /**
     * Unscaled pixel bounds of the visible time range. Child views receive minStartTimeHeight so
     * they can shift content up by it.
     */
    private var minStartTimeHeight = 0f
    private var maxEndTimeHeight = 0f
    private var paddingColumnRightEdge: Float = 0f
    /**
     * The time range in minutes as returned by calculateTimeRangeEvent, before it is widened to
     * include the time line.
     */
    private var minStartEventTime = 0f
    private var maxEndEventTime = 0f
    private var panInit: AbsolutePoint? = null
    /**
     * Marks that setViewPortContainer's posted block runs because updateViewPort rebuilt the
     * range. In that case the block keeps the horizontal scroll and is allowed to indicate again.
     */
    private var viewPortUpdated: Boolean = false
    /**
     * How far the last page scroll fell short of a full heightView because it hit the bottom edge.
     * It is passed to scrollNextPageDone.
     */
    private var lastPageCropDistance: Float = 0f

    private var internalCaptureListener: ITimeTableShareCaptureViewListener? = null
    private var externalCaptureListener: ITimeTableShareCaptureView? = null
    /**
     * Set by a scroll method and consumed by the next onTranslate, which schedules the matching
     * capture callback.
     */
    private var isScrollDownNeedCapture = false
    private var isScrollToFirstEventCapture: Boolean = false
    private var tickReceiver: BroadcastReceiver? = null
    private var isScrollUpViewPort: Boolean = false
    /**
     * Upper bound for the range end in calculateTimeRangeEvent, in the same units as event times.
     */
    private val maxEndTimeRangeViewAvailable: Int = 1950

    private val zoomLayoutListener = object : ITranslateListener {
        override fun onTouch(ev: MotionEvent) {
            // Touches on the zoom layout are forwarded so the box view can detect taps on boxes.
            findViewById<TimeBoxView>(R.id.timeBoxView).touchDetect(ev)
        }

        // ZoomLayout reports translation as negative offsets, so it is negated into
        // timeBoxTransX/Y. The same values are then pushed to each child so all of them scroll
        // together.
        override fun onTranslate(translateX: Float, translateY: Float, scale: Float) {
            scaleFactor = scale
            timeBoxTransY = -translateY
            // Translation is clamped at the top. When the user scrolls back to the top of today's
            // table after scrolling down, the viewport may be rebuilt.
            if (timeBoxTransY <= 0) {
                timeBoxTransY = 0f
                if (isTimeTableToday && isScrollUpViewPort) {
                    // Rebuild only when the time line sits more than two minutes' worth of pixels
                    // below the visible top. Without this, returning to the top would keep
                    // reloading the range.
                    if (positionTimeLine - (minStartTimeHeight * scaleFactor) - timeBoxTransY > 2 * stepYAxesEveryMinute) {
                        updateViewPort()
                    }
                    isScrollUpViewPort = false
                }
            } else {
                isScrollUpViewPort = true
            }
            timeBoxTransX = -translateX
            // Runs after scaleFactor and timeBoxTransY are updated, because the line position
            // depends on both.
            translateTimeLine()
            // update translate of child views
            findViewById<TimeBoxView>(R.id.timeBoxView).setTranslation(timeBoxTransX, timeBoxTransY)
            findViewById<GridLineHourView>(R.id.timeGridLineView).setTranslation(timeBoxTransX, timeBoxTransY)
            findViewById<StageHeaderView>(R.id.timeStageHeader).setTranslation(timeBoxTransX)
            findViewById<TimeRangeView>(R.id.timeRangeView).setTranslation(timeBoxTransY)
            // adjust child views to the current scale
            findViewById<TimeBoxView>(R.id.timeBoxView).adjustView(scaleFactor)
            findViewById<GridLineHourView>(R.id.timeGridLineView).adjustView(scaleFactor)
            findViewById<StageHeaderView>(R.id.timeStageHeader).adjustView(scaleFactor)
            findViewById<TimeRangeView>(R.id.timeRangeView).adjustView(scaleFactor)
            // Any capture flag set by scrollDownVerticalAPage or scrollToFirstEvent fires here,
            // once the pan has produced a translation.
            handleCallbackForCaptureBitmap()
        }

        // With no listener, the zoom layout is told there is nothing more to the right or left.
        override fun haveNextRightItem(): Boolean {
            return if (timeBoxListener != null) {
                timeBoxListener!!.haveNextRightItem()
            } else false
        }

        override fun haveNextLeftItem(): Boolean {
            return if (timeBoxListener != null) {
                timeBoxListener!!.haveNextLeftItem()
            } else false
        }

        // Only records the latest pan. onIdleEngine compares it with the first idle pan.
        override fun onPanUpdate(pan: AbsolutePoint) {
            previousPan = pan
        }

        // The first idle after a reset stores the pan as the baseline. Each later idle sets
        // isChangedScrollOffset when the pan differs from that baseline.
        override fun onIdleEngine() {
            if (panInit == null) {
                panInit = previousPan
            } else {
                isChangedScrollOffset = (panInit != previousPan)
            }
        }
    }

    /**
     * Posted with a 100 ms delay after a page scroll, and cancelled first so that repeated
     * translations send only one callback.
     */
    private val runnableScrollNextPage: Runnable = object : Runnable {
        override fun run() {
            internalCaptureListener?.scrollNextPageDone(lastPageCropDistance)
        }
    }

    private val runnableScrollNextFirstEventDone: Runnable = object : Runnable {
        override fun run() {
            internalCaptureListener?.scrollNextFirstEventDone()
        }
    }

    init {
        initView()
    }

    fun getIsChangedScrollOffset() = isChangedScrollOffset

    /**
     * Inflation attaches the layout to this view, which lets the findViewById calls in setEvent
     * and everywhere else resolve child views.
     */
    private fun initView() {
        binding = LayoutTimetableCoreViewBinding.inflate(LayoutInflater.from(context), this, true)
        findViewById<ZoomLayout>(R.id.zoomLayout).setAnimationDuration(ZOOM_LAYOUT_TRANSLATION_DURATION)
        setEvent()
    }

    /**
     * loadTimeTableInternal must run first, because drawView only passes the sizes and cache it
     * computed to the children.
     */
    fun load(
        timeTable: TimeTable?,
        isShowEndTime: Boolean,
        type: TimeTableTabEnum = TimeTableTabEnum.TIME_TABLE_ALL,
        timetableType: TimeTableComp
    ) {
        loadTimeTableInternal(timeTable, type, timetableType, isShowEndTime)
        drawView()
        LogUtils.e("TimeTableCoreView", "load and drawed ${type.name} ${timeTable?.performanceDate}")
    }

    /**
     * The order matters. heightView feeds calculateViewPortSize; its pixels-per-minute feed the
     * time line position; the time line position feeds getRangeAvailableTime; minStartTimeHeight
     * decides paddingStartYTop, which calculateTimeBoxData uses for box Y values;
     * setViewPortContainer then sizes the viewport from the range.
     */
    private fun loadTimeTableInternal(
        timeTable: TimeTable?,
        type: TimeTableTabEnum,
        timetableType: TimeTableComp,
        isShowEndTime: Boolean
    ) {
        eventSelected = timeBoxListener?.selectedEvent
        // A lottery share always renders as the MY tab in watch-share mode, whatever type was
        // passed in.
        if (isShareForLottery == true) {
            timeTable?.stages = removeStagesNotNeedWhenCapture(timeTable?.stages as ArrayList?)
            this.coretype = TimeTableTabEnum.TIME_TABLE_MY
            this.timetableType = TimeTableComp.TIMETABLE_SHARE_WATCH
        } else {
            this.coretype = type
            this.timetableType = timetableType
        }
        this.timeTable = timeTable
        this.isShowEndTime = isShowEndTime
        performanceDate = timeTable?.performanceDate
        heightView = getHeightView()
        calculateViewPortSize()
        invalidateTimeBar()
        calculateTimeLinePosition()
        getRangeAvailableTime()
        setPaddingFollowMinStart()
        setStyleCore()
        binding.viewModel = mViewModel
        calculateTimeBoxData()
        setViewPortContainer()
    }

    /**
     * Edits the lists in place. A stage with no event matching the selected event's id is dropped,
     * and every remaining event with a different id is removed from its stage, so at most the
     * selected event survives per stage.
     */
    private fun removeStagesNotNeedWhenCapture(stages: ArrayList<Stage>?): MutableList<Stage>? {
        val stagesToRemove =
            mutableListOf<Stage>()
        stages?.forEach { stage ->
            if (!isStageContainEventSelected(stage))
                stagesToRemove.add(stage)
            val listEventNeedRemove = mutableListOf<Event>()
            // Events are gathered first and removed after the loop, because removing from
            // stage.events while iterating it would break the iteration.
            stage.events?.forEach { event ->
                if (event.eventId != eventSelected?.eventId)
                    listEventNeedRemove.add(event)
            }
            (stage.events as ArrayList<Event>).removeAll(listEventNeedRemove)
        }
        stages?.removeAll(stagesToRemove)
        return stages
    }

    /**
     * True when any event in the stage has the selected event's id. A stage with null events gives
     * false.
     */
    private fun isStageContainEventSelected(stage: Stage) = stage.events?.find {
        it.eventId == eventSelected?.eventId
    } != null

    /**
     * The stage header takes space only on the internal ALL tab, so only there is its height
     * subtracted from the screen height.
     */
    private fun getHeightView(): Float {
        val headerHeight = if (timetableType == TimeTableComp.TIMETABLE_INTERNAL
            && coretype == TimeTableTabEnum.TIME_TABLE_ALL)
            context?.resources?.getDimension(R.dimen.timetable_stage_header_height) ?: 0f
        else 0f
        return screenHeight - headerHeight
    }

    /**
     * Turns the minute range into unscaled pixel bounds. On today's table the range is stretched
     * to include the time line, plus half the line's height, when the line falls above the first
     * event or below the last.
     */
    private fun getRangeAvailableTime() {
        val timeRange = calculateTimeRangeEvent()
        var minStartTime = timeRange.first.toFloat()
        var maxEndTime = timeRange.second.toFloat()
        minStartEventTime = minStartTime
        maxEndEventTime = maxEndTime
        var plusMinTopTimeRange = 0
        var plusMaxBotTimeRange = 0
        if (isTimeTableToday) {
            // The comparison uses pixels so that half the line height counts. Example: with 3.33
            // px per minute, a range start of 540 min (1800 px) and a half height of 10, a line at
            // 537 min (1790 px) is below 1810 and becomes the new start.
            if (timeUnitToHeightTimeTable(timeLinePositionY) < timeUnitToHeightTimeTable(minStartTime) + heightTimeLine) {
                minStartTime = timeLinePositionY
                plusMinTopTimeRange = (resources.getDimension(R.dimen.timetable_timeline_height) / 2).toInt()
            } else if (timeUnitToHeightTimeTable(timeLinePositionY) > timeUnitToHeightTimeTable(maxEndTime) - heightTimeLine) {
                maxEndTime = timeLinePositionY
                plusMaxBotTimeRange = (resources.getDimension(R.dimen.timetable_timeline_height) / 2).toInt()
            }
        }
        startTimeLinePosition = timeUnitToHeightTimeTable(timeLinePositionY)
        // Capture rendering spans the whole viewport, so the time range is ignored.
        if (isViewForCaptureProcessing) {
            maxEndTimeHeight = (heightViewPort)
            minStartTimeHeight = 0f
        } else {
            minStartTimeHeight = timeUnitToHeightTimeTable(minStartTime) - plusMinTopTimeRange
            maxEndTimeHeight = timeUnitToHeightTimeTable(maxEndTime) + plusMaxBotTimeRange
        }
    }

    /**
     * Minutes to unscaled pixels. Example: 90 minutes with a 100 px half-hour row gives 300 px.
     * This equals value × stepYAxesEveryMinute.
     */
    private fun timeUnitToHeightTimeTable(value: Float): Float {
        return (value) / HAFT_HOUR_IN_MINUTE * paddingVerticalHaftHour
    }

    private fun setPaddingFollowMinStart() {
        // Padding is added only when the range reaches minute 0, so the first hour label is not
        // flush with the top edge.
        paddingStartYTop = if (minStartTimeHeight == 0f) DEFAULT_PADDING_TOP else 0f
    }

    private fun setStyleCore() {
        // The header is shown in the same case in which getHeightView reserves room for it.
        mViewModel.isShowStageHeader.value = timetableType == TimeTableComp.TIMETABLE_INTERNAL
                && coretype == TimeTableTabEnum.TIME_TABLE_ALL
    }

    /**
     * Reloads with the current tab and timetable type. The lottery filter here runs again inside
     * load; a second pass keeps the same stages and event.
     */
    fun invalidateTimeTable(timeTable: TimeTable?, isShowEndTime: Boolean) {
        eventSelected = timeBoxListener?.selectedEvent
        if (isShareForLottery == true) {
            timeTable?.stages = removeStagesNotNeedWhenCapture(timeTable?.stages as ArrayList?)
        }
        clearView()
        load(timeTable, isShowEndTime, coretype, timetableType)
    }

    /**
     * Only swaps the stored timetable. The cache and child views are not rebuilt.
     */
    fun updateTimetableDataWhenUpdateFavoriteStatus(timeTable: TimeTable?) {
        this.timeTable = timeTable
    }

    /**
     * Every cache entry with this event id gets the new event, then the box view is told to redraw
     * it.
     */
    fun updateWatchBoxTT10(event: Event) {
        timeBoxCacheItems.forEach {
            if (it.event?.eventId == event.eventId) {
                it.event = event
            }
        }
        findViewById<TimeBoxView>(R.id.timeBoxView).updateTimeBox(event)
    }

    /**
     * Only the first matching cache entry is updated. The box view is redrawn only when the event
     * differs in something other than its artists.
     */
    fun updateFavoriteStatusForTimeBox(event: Event) {
        timeBoxCacheItems.forEach {
            if (it.event?.eventId == event.eventId) {
                if (!areTheSameEventData(it.event, event)) {
                    findViewById<TimeBoxView>(R.id.timeBoxView).updateTimeBox(event)
                }
                it.event = event
                return
            }
        }
    }

    /**
     * Two nulls are equal and one null is not. Otherwise both events are copied without artists
     * and compared as one-element lists.
     */
    private fun areTheSameEventData(oldEvent: Event?, newEvent: Event?): Boolean {
        if (oldEvent == null && newEvent == null) {
            return true
        } else if (oldEvent == null || newEvent == null) {
            return false
        }
        val preEventWithoutArtist = Event.Factory.copyWithOutArtist(oldEvent)
        val newEventWithoutArtist = Event.Factory.copyWithOutArtist(newEvent)
        return CompareHelper.listsEqual(listOf(newEventWithoutArtist), listOf(preEventWithoutArtist))
    }

    /**
     * Resets the zoom and all derived bounds so the next load starts from scale 1 and an empty
     * cache.
     */
    private fun clearView() {
        resetZoom()
        positionTimeLine = 0f
        startTimeLinePosition = 0f
        minStartTimeHeight = 0f
        maxEndTimeHeight = 0f
        timeBoxCacheItems.clear()
        stageHeaderTitleIcon.clear()
        stageColorColumn.clear()
        scaleFactor = MIN_ZOOM_TIMETABLE_CORE
        findViewById<TimeBoxView>(R.id.timeBoxView).clear()
        findViewById<StageHeaderView>(R.id.timeStageHeader).clear()
    }

    /**
     * Picks a scroll target in one of three ways: the current time line on today's table, a
     * pending indicateEventId, or else the selected event or the timetable's first event. It then
     * notifies the listeners and shows the boxes.
     */
    fun indicateTimeLine(
        isAnimate: Boolean = true,
        positionXUpdateToday: Float = 0f,
        updateViewPort: Boolean = false
    ) {
        var event: Event ? = null
        // The time line is the target only on today's table, when no box is pending, and when the
        // type is not external. For types other than internal, isLoadedFirstIndicateExternal must
        // also already be set.
        if (isTimeTableToday && !isIndicateToTimeBox && ((timetableType == TimeTableComp.TIMETABLE_INTERNAL)
                || isLoadedFirstIndicateExternal) && (timetableType != TimeTableComp.TIMETABLE_EXTERNAL)
        ) {
            // Both the line and the viewport must be ready. Otherwise this call does nothing, and
            // the later call from translateTimeLine or setViewPortContainer does the scroll.
            if (isLoadedTimeLine && isLoadedViewPort) {
                if (startTimeLinePosition >= minStartTimeHeight) {
                    // Scrolls so the line sits at the top of the range minus half its height.
                    // Example: line at 1990 px, range start 1800, half height 10 gives a 180 px
                    // pan.
                    val distance = (startTimeLinePosition) - (minStartTimeHeight) - (heightTimeLine)
                    focusEvent(positionXUpdateToday, distance, isAnimate)
                } else if (startTimeLinePosition < minStartTimeHeight) {
                    focusEvent(positionXUpdateToday, 0f, isAnimate)
                } else if ((maxEndTimeHeight - startTimeLinePosition) - minStartTimeHeight < heightView) {
                    focusEvent(positionXUpdateToday, maxEndTimeHeight, isAnimate)
                }
            }
        } else if (indicateEventId != 0 && timeTable != null) {
            // The target box is placed one hour below the top of the visible range. A Y of 0 means
            // no cache entry matched, and then no scroll happens.
            val selectedEvent = TimeTableHelper.getStartSelectedEvent(timeTable, indicateEventId)
            event = selectedEvent
            val isCheckHavingBox = (timeBoxCacheItems.size != 0)
            val boxPosition = getStartYOfEvent(selectedEvent)
            if (boxPosition.second != 0f) {
                val distance =
                    (boxPosition.second) - minStartTimeHeight - (HOUR_IN_MINUTE * stepYAxesEveryMinute)
                focusEvent(boxPosition.first, distance, isAnimate)
            }
            // The pending id is cleared only after boxes exist and the viewport has loaded. On an
            // external table's first load, isLoadedViewPort is still false during this call, so
            // the id survives for the next indicate.
            if (timetableType == TimeTableComp.TIMETABLE_EXTERNAL) {
                isLoadedFirstIndicateExternal = true
                if (isCheckHavingBox && isLoadedViewPort) {
                    clearIndicateData()
                }
            }
        } else {
            // When an event is selected, getStartYOfEvent returns X = 0 and the pan goes to the
            // top left.
            eventSelected = timeBoxListener?.selectedEvent
            if (eventSelected != null) {
                val boxPosition = getStartYOfEvent(eventSelected)
                focusEvent(boxPosition.first, 0f, isAnimate)
            } else {
                val startEventTimeTable = TimeTableHelper.getStartEvent(timeTable, true)
                event = startEventTimeTable
                val boxPosition = getStartYOfEvent(startEventTimeTable)
                // An external table pans on first load only if the first event lies at least one
                // hour below the range start. Viewport updates take the generic path below.
                if (timetableType == TimeTableComp.TIMETABLE_EXTERNAL && !updateViewPort) {
                    val distanceToStartEvent =
                        (boxPosition.second) - (minStartTimeHeight) - (HOUR_IN_MINUTE * stepYAxesEveryMinute)
                    if (distanceToStartEvent.toInt() >= 0) {
                        focusEvent(
                            boxPosition.first,
                            distanceToStartEvent,
                            true
                        )
                    }
                } else {
                    if (boxPosition.second != 0f) {
                        val distance =
                            ((boxPosition.second)) - minStartTimeHeight - (HOUR_IN_MINUTE * stepYAxesEveryMinute)
                        focusEvent(boxPosition.first, distance, isAnimate)
                    } else {
                        focusEvent(boxPosition.first, 0f, isAnimate)
                    }
                }
            }
        }
        // Any programmatic scroll resets the user-moved flag before the listeners hear that
        // indicating has finished.
        isChangedScrollOffset = false
        timeBoxListener?.onIndicateTimeBoxFinished()
        externalCaptureListener?.onViewMeasureFinished()
        checkShowBottomSheet(event)
        findViewById<TimeBoxView>(R.id.timeBoxView)?.showTimeBox()
    }

    /**
     * Opens the event's detail on the internal table only when a specific event id was being
     * indicated. On today's table this also counts as a changed offset.
     */
    private fun checkShowBottomSheet(event: Event?) {
        if (event != null && indicateEventId != 0) {
            if (timetableType == TimeTableComp.TIMETABLE_INTERNAL) {
                timeBoxListener?.onClickTimeBox(event)
            }
            if (isTimeTableToday) {
                isChangedScrollOffset = true
            }
        }
    }

    fun clearIndicateData() {
        indicateEventId = 0
        isIndicateToTimeBox = false
    }

    /**
     * Pan coordinates are negative content offsets, hence the negation. A watch-share table never
     * animates, so capture sees the final position at once.
     */
    private fun focusEvent(positionX: Float, positionY: Float, isAnimate: Boolean) {
        findViewById<ZoomLayout>(R.id.zoomLayout).panTo(
            -(positionX), -(positionY),
            if (timetableType == TimeTableComp.TIMETABLE_SHARE_WATCH) false else isAnimate
        )
    }

    /**
     * Returns the scaled X and unscaled Y of the first cache entry with a matching event id, or
     * (0, 0) when none matches. Callers read a zero Y as not found.
     */
    private fun getStartYOfEvent(startEvent: Event?): Pair<Float, Float> {
        for (i in 0 until timeBoxCacheItems.size) {
            if (timeBoxCacheItems[i].event?.eventId == startEvent?.eventId) {
                return if (eventSelected != null) 0f to timeBoxCacheItems[i].PY
                else timeBoxCacheItems[i].PX to timeBoxCacheItems[i].PY
            }
        }
        return 0f to 0f
    }

    /**
     * The time line is set up before the children load. The stage header is loaded for every type
     * except external.
     */
    private fun drawView() {
        checkShowTimeLine()
        this.currentTimeLine?.setStyle(mViewModel)
        findViewById<TimeBoxView>(R.id.timeBoxView).load(
            timeBoxCacheItems, isShowEndTime, widthTimeBoxView, heightView,
            heightStageHeader, coretype, timetableType, isShareForLottery, mViewModel, minStartTimeHeight
        )
        findViewById<TimeRangeView>(R.id.timeRangeView).load(
            resources.getDimension(R.dimen.timetable_time_range), heightViewPort,
            mViewModel, minStartTimeHeight, paddingVerticalHaftHour, paddingStartYTop
        )
        if (timetableType != TimeTableComp.TIMETABLE_EXTERNAL) {
            findViewById<StageHeaderView>(R.id.timeStageHeader).load(
                stageColumnWidth, stageHeaderTitleIcon,
                mViewModel
            )
        }
        // load grid line
        findViewById<GridLineHourView>(R.id.timeGridLineView).load(
            coretype, stageColorColumn, widthViewPort, heightViewPort, stageColumnWidth,
            stepYAxesEveryMinute, mViewModel, minStartTimeHeight, paddingVerticalHaftHour, paddingStartYTop
        )
    }

    /**
     * Today is checked twice. First by the 32-hour window in checkTimeTableTodayForTimeLine, then,
     * if that says no, by TimeTableUtil's own date check.
     */
    private fun checkShowTimeLine() {
        if (isIndicateTimeLine) {
            checkTimeTableTodayForTimeLine()
            if (!isTimeTableToday) {
                isTimeTableToday = TimeTableUtil.isPerformanceToday(performanceDate)
            }
            if (isTimeTableToday) {
                // The time line view is created lazily and never for watch-share tables. When it
                // is absent, translateTimeLine returns early.
                if (currentTimeLine == null && timetableType != TimeTableComp.TIMETABLE_SHARE_WATCH) {
                    currentTimeLine = CurrentTimeLineView(context)
                    currentTimeLine?.visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.timeRelativeContainer).addView(currentTimeLine)
                    currentTimeLine?.layoutParams = LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val layoutParams: LayoutParams = currentTimeLine?.layoutParams as LayoutParams
                    // The line is placed under the stage header. The clock icon and header are
                    // then raised so the line scrolls beneath them.
                    layoutParams.addRule(BELOW, findViewById<StageHeaderView>(R.id.timeStageHeader).id)
                    findViewById<ImageView>(R.id.timeImageViewClock).bringToFront()
                    findViewById<StageHeaderView>(R.id.timeStageHeader).bringToFront()
                }
                startTimeLineCounting()
            } else {
                removeAndStopTimeLine()
            }
            // Prevents repeated drawView calls from re-running this setup until invalidateTimeBar
            // sets the flag again.
            isIndicateTimeLine = false
        }
    }

    private fun startTimeLineCounting() {
        startDrawTimeLine = true
        // Posted so the first position is computed after layout, when viewport sizes are available
        // to updateViewPort.
        post {
            calculateTimeLinePosition(updateViewPort = true)
        }
    }

    /**
     * Recomputes the current time on the viewport scale, moves the line, and optionally rechecks
     * whether the visible range must grow.
     */
    private fun calculateTimeLinePosition(
        updateViewPort: Boolean = false,
        fromSystemTimeTickReceiver: Boolean = false
    ) {
        if (context == null) return
        checkTimeTableTodayForTimeLine()
        if (!isTimeTableToday) {
            removeAndStopTimeLine()
            return
        }
        val c = TimerUtils.getCurrentDate()
        // Adding plusHour lets an early-morning hour the day after the performance date land after
        // hour 24, e.g. 1:30 becomes 25:30.
        val hour = c.get(Calendar.HOUR_OF_DAY) + plusHour
        val minute = c.get(Calendar.MINUTE)
        val stringTime = "$hour:$minute"
        timeLinePositionY =
            TimeTableUtil.getTimeHHmmInMinute(stringTime, 0)?.toFloat() ?: 0f
        currentTimeLine?.setTime(hour, minute)
        // Passing true lets the first placement trigger the first indicateTimeLine.
        translateTimeLine(true)
        if (updateViewPort)
            updateViewPort(fromSystemTimeTickReceiver)
    }

    /**
     * Does nothing when no line view exists. Otherwise the line is removed and minute ticks stop
     * redrawing it.
     */
    private fun removeAndStopTimeLine() {
        currentTimeLine?.let {
            findViewById<RelativeLayout>(R.id.timeRelativeContainer).removeView(it)
            currentTimeLine = null
            startDrawTimeLine = false
        }
    }

    /**
     * Rebuilds the range and viewport only when the time line approaches an edge of the current
     * range while that edge is on screen. Each child view is then told the new range start and
     * current offsets.
     */
    private fun updateViewPort(fromSystemTimeTickReceiver: Boolean = false) {
        var updateViewPort = false
        val heightPlayer: Float = timeBoxListener?.heightPlayer ?: 0f
        val heightHeader = if (timetableType == TimeTableComp.TIMETABLE_INTERNAL && coretype == TimeTableTabEnum.TIME_TABLE_ALL)
            context?.resources?.getDimension(R.dimen.timetable_stage_header_height) ?: 0f
            else 0f
        val plusHeight = resources.getDimension(R.dimen._1dp)
        // The first case is the visible top at or above the time line while the line is before the
        // range start. The second is the visible bottom, after the player and twice the half line
        // height, reaching the scaled viewport bottom while the line is within 10 minutes of the
        // range end.
        if (timeBoxTransY <= positionTimeLine - (minStartTimeHeight * scaleFactor)
            && timeLinePositionY <= minStartEventTime
        ) {
            updateViewPort = true
        } else if (timeBoxTransY + (heightView - heightPlayer) + (heightTimeLine * 2) + plusHeight >= (findViewById<View>(R.id.timetableCoreViewPort).height * scaleFactor) - heightHeader
            && timeLinePositionY > (maxEndEventTime - TIME_LINE_NEAR_END_MINUTES)
        ) {
            updateViewPort = true
        }
        if (updateViewPort) {
            // the bottom of the visible area is within the time line height of the viewport end
            val isTheScrollAreaInSideTheCurrentTimeLine =
                timeBoxTransY + (heightView - heightPlayer) + (heightTimeLine * 2) >= (findViewById<View>(R.id.timetableCoreViewPort).height * scaleFactor) - heightHeader
                    && timeBoxTransY + (heightView - heightPlayer) < (findViewById<View>(R.id.timetableCoreViewPort).height * scaleFactor) - heightHeader
            // Set before setViewPortContainer so its posted block keeps the horizontal scroll and
            // may indicate again.
            viewPortUpdated = true
            getRangeAvailableTime()
            setPaddingFollowMinStart()
            calculateTimeBoxData()
            setViewPortContainer(isTheScrollAreaInSideTheCurrentTimeLine, fromSystemTimeTickReceiver)
            findViewById<TimeRangeView>(R.id.timeRangeView)
                .updateViewPort(minStartTimeHeight, timeBoxTransY)
            findViewById<GridLineHourView>(R.id.timeGridLineView).updateViewPort(
                minStartTimeHeight,
                timeBoxTransX, timeBoxTransY
            )
            findViewById<TimeBoxView>(R.id.timeBoxView)
                .updateViewPort(minStartTimeHeight, timeBoxTransY)
        }
    }

    /**
     * Converts the minute position to scaled pixels and subtracts half the line's height so the
     * line is centred on the time. Example: 600 min × 3.33 px at scale 1 gives 1990 px; with a
     * range start of 1800 px and no scroll, translationY is 190.
     */
    private fun translateTimeLine(firstPlaceTimeLine: Boolean = false) {
        if (currentTimeLine == null) return
        positionTimeLine = (timeLinePositionY * (stepYAxesEveryMinute)) * scaleFactor +
                paddingStartYTop * scaleFactor - (resources.getDimension(R.dimen.timetable_timeline_height) / 2)
        currentTimeLine?.translationY =
            (positionTimeLine - (timeBoxTransY) - (minStartTimeHeight * scaleFactor))
        if ((currentTimeLine?.visibility != View.VISIBLE)) {
            currentTimeLine?.visibility = View.VISIBLE
        }
        // first time indicateTimeBox
        if (firstPlaceTimeLine && !isLoadedTimeLine) {
            // Only the first placement after a reset scrolls to the line, and not when a specific
            // box is being indicated.
            isLoadedTimeLine = true
            if (!isIndicateToTimeBox) {
                indicateTimeLine()
            }
        }
    }

    /**
     * Empty dates leave isTimeTableToday unchanged. Dates are compared at day precision through
     * TimerUtils.
     */
    private fun checkTimeTableTodayForTimeLine() {
        if (TextUtils.isEmpty(performanceDate)) return
        val currentTime = TimerUtils.getCurrentCalendarYYYYMMDD().timeInMillis
        val resultTime = TimerUtils.convertStringToCalendar(performanceDate, TimerUtils.FormatType.TYPE_1).timeInMillis
        if (currentTime == resultTime) {
            isTimeTableToday = true
            plusHour = 0
        } else if (currentTime == resultTime + DAY_TIME_IN_MILLIS) {
            // On the day after the performance, the table stays today for 32 hours from the start
            // of the performance date, with hours shifted by 24.
            if (TimerUtils.getCurrentDate().timeInMillis < resultTime + INTERVAL_DAY_IN_MILLIS) {
                isTimeTableToday = true
                plusHour = PLUS_HOUR_FOR_DAY
            } else {
                isTimeTableToday = false
            }
        } else {
            isTimeTableToday = false
        }
    }

    /**
     * Runs from the constructor, once the layout is inflated. Touches on the stage header and time
     * range are passed to the zoom layout so they also pan the grid.
     */
    private fun setEvent() {
        findViewById<TimeBoxView>(R.id.timeBoxView).timeBoxListener = timeBoxListener
        addScrollViewListener()
        findViewById<StageHeaderView>(R.id.timeStageHeader).setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                return findViewById<ZoomLayout>(R.id.zoomLayout).onTouchEvent(event)
            }
        })
        findViewById<TimeRangeView>(R.id.timeRangeView).setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                return findViewById<ZoomLayout>(R.id.zoomLayout).onTouchEvent(event)
            }
        })
        // At construction time timetableType still holds its initial TIMETABLE_INTERNAL value.
        if (timetableType != TimeTableComp.TIMETABLE_SHARE_WATCH) {
            listenTimeSystemTick()
        }
    }

    /**
     * ACTION_TIME_TICK arrives once a minute. Each tick on today's drawn table moves the line and
     * may update the viewport, without triggering a new indicate.
     */
    private fun listenTimeSystemTick() {
        tickReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                if (intent.action == Intent.ACTION_TIME_TICK && isTimeTableToday && isUpdateTimeLine) {
                    if (startDrawTimeLine) {
                        // A MY tab with no watched events ignores ticks.
                        if (isMyTimeTableData()) return
                        calculateTimeLinePosition(true, true)
                    }
                }
            }
        }
        // Registered with the view's context and unregistered in onDestroyView.
        context.registerReceiver(tickReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
    }

    /**
     * True only for the MY tab with a timetable that has no watched event.
     */
    private fun isMyTimeTableData() =
        coretype == TimeTableTabEnum.TIME_TABLE_MY && timeTable != null
            && !(timeTable!!.checkExistedWatchedEventInTimeTable())

    private fun addScrollViewListener() {
        findViewById<ZoomLayout>(R.id.zoomLayout).setOnTranslateListenner(zoomLayoutListener)
    }

    /**
     * Each pending capture callback is posted 100 ms after the translation that follows the
     * scroll. Any earlier post is cancelled first.
     */
    private fun handleCallbackForCaptureBitmap() {
        if (isScrollDownNeedCapture) {
            removeCallbacks(runnableScrollNextPage)
            postDelayed(runnableScrollNextPage, 100)
            isScrollDownNeedCapture = false
        }
        if (isScrollToFirstEventCapture) {
            removeCallbacks(runnableScrollNextFirstEventDone)
            postDelayed(runnableScrollNextFirstEventDone, 100)
            isScrollToFirstEventCapture = false
        }
    }

    /**
     * Sizes the viewport container and, after its layout pass, runs the first or updated indicate.
     */
    private fun setViewPortContainer(
        isTheScrollAreaInSideTheCurrentTimeLine: Boolean = false,
        fromSystemTimeTickReceiver: Boolean = false
    ) {
        val layoutParams = findViewById<View>(R.id.timetableCoreViewPort).layoutParams as FrameLayout.LayoutParams
        if (timetableType == TimeTableComp.TIMETABLE_INTERNAL
            && coretype == TimeTableTabEnum.TIME_TABLE_ALL
        ) {
            heightStageHeader =
                context?.resources?.getDimension(R.dimen.timetable_stage_header_height) ?: 0f
        }
        // The height is at least one screen. Example: a 300-minute range at 3.33 px is 1000 px;
        // with heightView 1200 the container is 1200 plus the header height.
        layoutParams.height =
            (if ((maxEndTimeHeight - minStartTimeHeight) < heightView) heightView + heightStageHeader
            else (maxEndTimeHeight - minStartTimeHeight + heightStageHeader)).toInt()
        layoutParams.width = widthViewPort.toInt()
        findViewById<View>(R.id.timetableCoreViewPort).layoutParams = layoutParams
        findViewById<View>(R.id.timetableCoreViewPort).post {
            if (!isLoadedViewPort || viewPortUpdated) {
                // After a range update the current horizontal offset is converted back to unscaled
                // pixels, so the indicate keeps the user's column.
                val offsetScrollX = if (viewPortUpdated) timeBoxTransX / scaleFactor else 0f
                if (timetableType == TimeTableComp.TIMETABLE_INTERNAL) {
                    isLoadedViewPort = true
                }
                // Minute ticks, and updates whose visible bottom already sits at the viewport end,
                // change the range without moving the scroll.
                if (!fromSystemTimeTickReceiver && !isTheScrollAreaInSideTheCurrentTimeLine) {
                    indicateTimeLine(true, offsetScrollX, viewPortUpdated)
                }
                viewPortUpdated = false
                // Set again after the indicate for all types. Internal tables have it set before
                // the indicate, so the time-line branch can run on the first pass.
                isLoadedViewPort = true
            }
        }
    }

    /**
     * Example: heightView 1000 gives 100 px half-hour rows, a 6600 px viewport plus
     * PADDING_BOTTOM, and 6600 / 1980 ≈ 3.33 px per minute.
     */
    private fun calculateViewPortSize() {
        paddingVerticalHaftHour = (heightView) / SHOWING_TIMELINE_NUMBER

        numberOfStage = timeTable?.stages?.size ?: 0
        stageColumnWidth = getStageColumnWidth(widthTimeBoxView, numberOfStage)

        widthViewPort = stageColumnWidth * numberOfStage
        // two half hours per hour of the day
        heightViewPort = paddingVerticalHaftHour * MAX_HOUR_OF_DAY * 2 + PADDING_BOTTOM
        stepYAxesEveryMinute =
            (heightViewPort - PADDING_BOTTOM) / (MAX_HOUR_OF_DAY * HOUR_IN_MINUTE)
    }

    /**
     * Up to three stages share the full width. With more than three, one seventh of the width is
     * reserved on the right and three columns fit in the rest. Example: 700 px and five stages
     * give 200 px columns, and widthViewPort is 1000.
     */
    private fun getStageColumnWidth(widthView: Float, stageNumber: Int): Float {
        var widthForColumn = widthView
        val columnsNumber =
            if (stageNumber <= DISPLAY_STAGE_COLUMN) stageNumber.toFloat() else DISPLAY_STAGE_COLUMN.toFloat()
        if (stageNumber > DISPLAY_STAGE_COLUMN) {
            paddingColumnRightEdge = widthForColumn / 7
            widthForColumn -= paddingColumnRightEdge
        }
        return (widthForColumn / columnsNumber)
    }

    /**
     * Header items and colour columns are rebuilt here, one per stage. While an event is selected,
     * every event slot produces a box for that event.
     */
    private fun calculateTimeBoxData() {
        // The three lists are cleared here, so repeated calls rebuild them instead of appending.
        timeBoxCacheItems.clear()
        stageHeaderTitleIcon.clear()
        stageColorColumn.clear()
        eventSelected = timeBoxListener?.selectedEvent
        // The lottery filter is applied again here before the stages are read.
        if (isShareForLottery == true) {
            timeTable?.stages = removeStagesNotNeedWhenCapture(timeTable?.stages as ArrayList?)
        }
        timeTable?.stages?.forEachIndexed { index, stage ->
            addStageColorColumn(stage)
            // With stage colours enabled and a colour string present, the header uses the resolved
            // colour, falling back to 0. Otherwise it uses the view model's header colour, also
            // falling back to 0.
            val headerColor = if(mViewModel.isUsingStageColor && !TextUtils.isEmpty(stage.color)) ResourceUtils.getColor(stage.color) ?: 0 else mViewModel.timetableHeader.value ?: 0
            stageHeaderTitleIcon.add(StageHeaderItem(stage.name, headerColor, stage.logoUrl, stage.contentType))
            stage.events?.forEach { event ->
                if (eventSelected != null) {
                    calculateChildTimeBox(eventSelected!!, index, stage.color)
                } else {
                    calculateChildTimeBox(event, index, stage.color)
                }
            }
        }
    }

    private fun addStageColorColumn(stage: Stage) {
        // Stages whose background does not resolve get UNDEFINED_VALUE, which keeps the list
        // aligned with the stage order.
        ResourceUtils.getColor(stage.backgroundColor)?.let { stageColorColumn.add(it) } ?: stageColorColumn.add(UNDEFINED_VALUE)
    }

    /**
     * Events whose start or end time cannot be resolved add no box. Y is start minutes × pixels
     * per minute plus the top padding, and height is the duration in pixels. Example: 600 to 660
     * min at 3.33 px gives Y 2000 and height 200.
     */
    private fun calculateChildTimeBox(event: Event, stageIndex: Int, color: String?) {
        val startTimeHHmm = TimeTableUtil.getTimeHHmmInMinute(event.startAt, 0) ?: UNDEFINED_VALUE
        val endTimeHHmm = TimeTableUtil.getTimeHHmmInMinute(event.startAt, event.lifetimeMinute) ?: UNDEFINED_VALUE
        // On the ALL tab, X is the stage column scaled by the current zoom.
        var positionX = (stageColumnWidth * stageIndex) * scaleFactor
        val titleTimeBox = if (coretype != TimeTableTabEnum.TIME_TABLE_ALL)
            "${event.lowestPriorityName}\n${event.stageName}" else event.lowestPriorityName
        if (startTimeHHmm != UNDEFINED_VALUE && endTimeHHmm != UNDEFINED_VALUE) {
            var currentWidthTimeBox = 0f
            var colorEventView: String? = ""
            // box width, position and color depend on the tab type
            if (coretype == TimeTableTabEnum.TIME_TABLE_ALL) {
                currentWidthTimeBox = stageColumnWidth
                colorEventView = color
            } else if (coretype == TimeTableTabEnum.TIME_TABLE_MY) {
                // On the MY tab columnLevel is 1-based. Example: widthTimeBoxView 600, event.key 3
                // and columnLevel 2 give a 200 px box at X 200 × scale.
                val columnIndex: Int = event.columnLevel - 1
                currentWidthTimeBox = widthTimeBoxView / event.key
                positionX = (columnIndex * currentWidthTimeBox) * scaleFactor
                colorEventView = event.color
            } else {
                // Other tabs place the box at X 0, and its width stays 0.
                positionX = 0f
            }
            eventSelected = timeBoxListener?.selectedEvent
            // With a selected event, every box uses the full column width at X 0 and carries the
            // selected event.
            if (eventSelected != null) {
                timeBoxCacheItems.add(
                    TimeBoxCacheItem(
                        stageColumnWidth,
                        (endTimeHHmm - startTimeHHmm) * stepYAxesEveryMinute,
                        0f,
                        startTimeHHmm * stepYAxesEveryMinute + paddingStartYTop,
                        eventSelected,
                        colorEventView,
                        titleTimeBox
                    )
                )
            } else {
                timeBoxCacheItems.add(
                    TimeBoxCacheItem(
                        currentWidthTimeBox,
                        (endTimeHHmm - startTimeHHmm) * stepYAxesEveryMinute,
                        positionX,
                        startTimeHHmm * stepYAxesEveryMinute + paddingStartYTop,
                        event,
                        colorEventView,
                        titleTimeBox
                    )
                )
            }
        }
    }

    /**
     * Finds the earliest start and latest end over all events, then pads the range by an hour on
     * each side. It shifts the range so it is at least five hours long, and caps the end at
     * maxEndTimeRangeViewAvailable.
     */
    private fun calculateTimeRangeEvent(): Pair<Int, Int> {
        var maxEndTime = Int.MIN_VALUE
        var minStartTime = Int.MAX_VALUE
        timeTable?.stages?.forEachIndexed { _, stage ->
            stage.events?.forEach { event ->
                val eventStartTimeHHmm = TimeTableUtil.getTimeHHmmInMinute(event.startAt, 0)
                val endTimeEventHHmm = TimeTableUtil.getTimeHHmmInMinute(event.startAt, event.lifetimeMinute)
                if (eventStartTimeHHmm != null && eventStartTimeHHmm < minStartTime) minStartTime = eventStartTimeHHmm
                if (endTimeEventHHmm != null && endTimeEventHHmm > maxEndTime) maxEndTime = endTimeEventHHmm
            }
        }
        val plusRangeForTopPadding = TOP_TIME_FROM_BOTTOM_RANGE + 1
        // Example: a first start at 600 becomes 540, a start at 30 becomes 0, and a start at 1800
        // snaps to 1680.
        if (minStartTime >= plusRangeForTopPadding * HOUR_IN_MINUTE) {
            minStartTime = TOP_TIME_FROM_BOTTOM_RANGE * HOUR_IN_MINUTE
        } else if (minStartTime - HOUR_IN_MINUTE < 0) {
            minStartTime = 0
        } else {
            minStartTime -= HOUR_IN_MINUTE
        }
        // The end is padded by an hour only while it is below the 33-hour viewport limit.
        if (maxEndTime < MAX_HOUR_OF_DAY * HOUR_IN_MINUTE) {
            maxEndTime += HOUR_IN_MINUTE
        }
        // on today's timetable the range is measured from the time line when it lies before the first event
        val startTimeOfRange =
            if (isTimeTableToday && timeLinePositionY < minStartTime) timeLinePositionY.toInt() else minStartTime

        /** 開始時間と終了時間の表示範囲を5時間に設定する*/
        if (maxEndTime - startTimeOfRange < MIN_TOTAL_HOUR_IN_RANGE_VIEW * HOUR_IN_MINUTE) {
            // Example: a range of 540 to 720 is 180 minutes, which is short of 300. The extension
            // target is 840, and only when such a target passes the cap are both ends moved down
            // by the excess.
            val extendedEndTime = MIN_TOTAL_HOUR_IN_RANGE_VIEW * HOUR_IN_MINUTE - (maxEndTime - startTimeOfRange) + maxEndTime
            if (extendedEndTime > maxEndTimeRangeViewAvailable) {
                val excess = extendedEndTime - maxEndTimeRangeViewAvailable
                minStartTime -= excess
                maxEndTime -= excess
            }
        } else if (maxEndTime > maxEndTimeRangeViewAvailable) {
            // When a range already five hours or longer runs past the cap, the end is clamped to
            // the cap. The start stays the same unless subtracting the excess would go below 0, in
            // which case it becomes 0.
            val excess = maxEndTime - maxEndTimeRangeViewAvailable
            maxEndTime -= excess
            minStartTime = if (minStartTime - excess >= 0) minStartTime else 0
        }
        return minStartTime to maxEndTime
    }

    /**
     * Returns every timeline and indicate flag to its first-load state, so the next load and
     * invalidateTimeBar redo the time line and the first scroll.
     */
    override fun onResetTimeTableState() {
        startDrawTimeLine = false // check can update time line
        isUpdateTimeLine = false // check call update timeLine when time tick
        indicateEventId = 0
        isShowEndTime = false
        isLoadedTimeLine = false
        isLoadedViewPort = false
        isIndicateTimeLine = true
        isIndicateToTimeBox = false
        isTimeTableToday = false
        plusHour = 0
        isChangedScrollOffset = false
        clearView()
    }

    /**
     * Unregisters the minute-tick receiver and drops the listener, so no later tick or callback
     * reaches the host.
     */
    override fun onDestroyView() {
        tickReceiver?.let {
            context.unregisterReceiver(it)
            tickReceiver = null
        }
        timeBoxListener = null
        startDrawTimeLine = false
    }

    fun getPaddingHaftHour() = paddingVerticalHaftHour

    fun setInternalCaptureListener(captureListener: ITimeTableShareCaptureViewListener?) {
        internalCaptureListener = captureListener
    }

    fun resetZoom() {
        findViewById<ZoomLayout>(R.id.zoomLayout).zoomTo(MIN_ZOOM_TIMETABLE_CORE, false)
    }

    /**
     * Pans one screen down. Example: heightView 1000, viewport 6600 and panY -5000 give -6000,
     * which is past the -5600 limit, so the target is -5600 and lastPageCropDistance is 400.
     */
    fun scrollDownVerticalAPage() {
        lastPageCropDistance = 0f
        val moveToDown = findViewById<ZoomLayout>(R.id.zoomLayout).panY - heightView
        val panYTarget = if (moveToDown < heightView - heightViewPort) {
            lastPageCropDistance = (heightView - heightViewPort) - moveToDown
            heightView - heightViewPort
        } else moveToDown
        isScrollDownNeedCapture = true
        findViewById<ZoomLayout>(R.id.zoomLayout).panTo(findViewById<ZoomLayout>(R.id.zoomLayout).panX, panYTarget, false)
    }

    /**
     * Pans without animation so the box starts one hour below the range top. The first event is
     * the target, or the selected one for lottery shares. With isCapture, the next translation
     * fires scrollNextFirstEventDone.
     */
    fun scrollToFirstEvent(isCapture: Boolean) {
        if (isCapture) isScrollToFirstEventCapture = true
        eventSelected = timeBoxListener?.selectedEvent
        LogUtils.d("eventSelected = ${eventSelected != null}")
        if (isShareForLottery == true) {
            getStartYOfEvent(eventSelected).also {
                val distanceToStartEvent =
                    it.second - minStartTimeHeight - (HOUR_IN_MINUTE * stepYAxesEveryMinute)
                focusEvent(it.first, distanceToStartEvent, false)
            }
        } else getStartYOfEvent(TimeTableHelper.getStartEvent(timeTable)).also {
            val distanceToStartEvent =
                it.second - minStartTimeHeight - (HOUR_IN_MINUTE * stepYAxesEveryMinute)
            focusEvent(it.first, distanceToStartEvent, false)
        }
    }

    fun setCaptureListener(listener: ITimeTableShareCaptureView?) {
        externalCaptureListener = listener
    }

    /**
     * Marks a specific box as the target so the time-line branch of indicateTimeLine is skipped.
     */
    fun initializePosition(indicateEventId: Int) {
        isIndicateToTimeBox = true
        this.indicateEventId = indicateEventId
        indicateTimeLine()
    }

    /**
     * Allows checkShowTimeLine and minute ticks to run again, then re-evaluates today and the
     * line.
     */
    fun invalidateTimeBar() {
        isIndicateTimeLine = true
        isUpdateTimeLine = true
        checkShowTimeLine()
    }

    /**
     * Clearing panInit makes the next idle pan the new baseline for isChangedScrollOffset.
     */
    fun resetTimeTableCoreViewChangedScrollOffset() {
        panInit = null
        isChangedScrollOffset = false
    }

    /**
     * Height left over after whole screens fit in the viewport. Example: 6600 % 1000 = 600.
     */
    fun getTheRestPartViewportNotReachAbleBecauseOfHeightView(): Float {
        return heightViewPort % heightView
    }

    companion object {
        /**
         * Added to the hour when the performance date was yesterday, in
         * checkTimeTableTodayForTimeLine.
         */
        private const val PLUS_HOUR_FOR_DAY = 24

        const val MAX_HOUR_OF_DAY = 33 // for viewPort => 33h
        const val HOUR_OF_DAY = 24 // 24 hours

        const val DISPLAY_STAGE_COLUMN = 3
        const val MAX_RIGHT_LINE_OF_A_HOUR = 2 // count at two end
        const val MIN_TEXT_SIZE_BOX_DEFINED = 3f
        const val MAX_TEXT_SIZE_BOX_DEFINED = 15f
        const val UNDEFINED_VALUE = -1
        const val HAFT_HOUR_IN_MINUTE = 30
        const val HOUR_IN_MINUTE = 60
        private const val MIN_ZOOM_TIMETABLE_CORE = 1f
        const val MAX_SCALE_DEFINED = 3f
        const val VALUE_GONE_VIEW_FROM_FRAME = -10000f
        const val UNDEFINED_COLOR = 0x00000000
        val PADDING_BOTTOM = DimenUtils.dpToPxFloat(0f)
        const val ZOOM_LAYOUT_TRANSLATION_DURATION = 1000L

        /**
         * Length of a performance day's window from its date's start. Beyond it, the next day
         * stops counting as today.
         */
        private const val INTERVAL_DAY_IN_MILLIS = 1000L * 60 * 60 * 32 // 32h
        private const val DAY_TIME_IN_MILLIS = 1000L * 60 * 60 * 24 // 24h
        private const val MIN_TOTAL_HOUR_IN_RANGE_VIEW = 5
    }
}

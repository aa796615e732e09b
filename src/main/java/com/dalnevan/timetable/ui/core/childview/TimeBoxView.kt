/*
 * Lays out a set of time box cells inside a FrameLayout, placing each one by translation from
 * cached chart coordinates that are scaled by a zoom factor and shifted by the parent's pan
 * offsets. load resets all state, builds a new adapter and view pool, and pairs each holder the
 * pool returns with a cache item in itemCacheMap. It then runs a recalculation loop that binds and
 * positions every paired holder. adjustView and updateViewPort change the scale or vertical offset
 * and rerun that loop, while setTranslation only stores offsets and needs one of them afterwards
 * to take visible effect. touchDetect hit-tests holders with the same scaled geometry and sends a
 * whole gesture to the holder hit on ACTION_DOWN.
 */
package com.dalnevan.timetable.ui.core.childview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.dalnevan.common.utils.DimenUtils
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.timetable.R
import com.dalnevan.timetable.ui.TimeTableFragment
import com.dalnevan.timetable.ui.core.TimeTableCoreView
import com.dalnevan.timetable.ui.core.TimeTableCoreViewModel
import com.dalnevan.timetable.ui.core.adapter.TimeBoxAdapter
import com.dalnevan.timetable.ui.core.adapter.TimeBoxAdapter.TimeBoxViewHolder
import com.dalnevan.timetable.ui.core.childview.TimeBoxArtistView.ITimeBoxArtistView
import com.dalnevan.timetable.ui.core.data.TimeTableViewPool
import com.dalnevan.timetable.ui.core.model.TimeBoxCacheItem

internal class TimeBoxView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private lateinit var coreType: TimeTableFragment.TimeTableTabEnum
    private lateinit var coreTypeComp: TimeTableFragment.TimeTableComp
    /**
     * Viewport size in pixels, used by isOutFrame to decide whether a box is outside the visible
     * frame.
     */
    private var widthView = 0F
    private var heightView = 0F
    /**
     * Subtracted from every cached PY, so vertical positions are measured from the earliest start
     * rather than from zero.
     */
    private var minStart = 0F
    private var heightStageHeader = 0F
    /**
     * Thresholds in dp used by setArtistName to choose between the lowest and highest priority
     * names.
     */
    private val VALID_SIZE_SHOWING_DISPLAY = 10
    private val RANGE_TEXT_SIZE_REFRESH = 6
    private var isForceUpdate = false
    /**
     * calculateWaiting records a pending redraw request and isCalculatingView guards against
     * nested passes; together they fold repeated requests into the loop already running.
     */
    private var calculateWaiting = false
    private var isCalculatingView = false
    private var scaleFactor = 1f
    /**
     * Pan offsets in pixels, subtracted after scaling, so a box at chart x 100 with scale 2 and
     * offset 50 is drawn at 150.
     */
    private var parentTranslateX = 0F
    private var parentTranslateY = 0F
    private var isScaleChanged = false
    private var viewPool: TimeTableViewPool? = null
    private lateinit var timeBoxAdapter: TimeBoxAdapter
    private var timeBoxCacheItems: List<TimeBoxCacheItem> = ArrayList()
    private val viewHolderInFrame: MutableList<TimeBoxViewHolder> = ArrayList()
    /**
     * Last measured text size per eventId, compared against the new size on each pass.
     */
    private val tempTextSizeTimeBox = HashMap<Int, Float>()
    private val textSizeTimeBox = HashMap<Int, Float>()
    /**
     * Holder that received ACTION_DOWN; it keeps getting the gesture's events until ACTION_UP.
     */
    private var timeBoxViewHolderInTouch: TimeBoxViewHolder? = null
    private var style: TimeTableCoreViewModel? = null
    private var isShareForLottery: Boolean? = false
    private var isShowEndTime = false
    var timeBoxListener: ITimeBoxArtistView? = null
    /**
     * Links each live holder to the cache item it currently shows; holders without an entry are
     * skipped when drawing and hit-testing.
     */
    private val itemCacheMap: MutableMap<TimeBoxViewHolder, TimeBoxCacheItem> = mutableMapOf()
    var originStatusBoxSize : Int = 0

    companion object {
        const val MIN_SCALE = 1f
        /**
         * Sentinel coordinate for a pinned axis: the box is placed at 0 on that axis and its size
         * on that axis is not scaled.
         */
        const val PIN = -1F
    }

    init {
        initView()
    }

    private fun initView() {
    }

    fun load(
        timeBoxCacheItems: ArrayList<TimeBoxCacheItem>,
        isShowEndTime : Boolean,
        width: Float,
        height: Float,
        heightStageHeader: Float,
        type: TimeTableFragment.TimeTableTabEnum = TimeTableFragment.TimeTableTabEnum.TIME_TABLE_ALL,
        compType: TimeTableFragment.TimeTableComp = TimeTableFragment.TimeTableComp.TIMETABLE_INTERNAL,
        isShareForLottery: Boolean? = false,
        style: TimeTableCoreViewModel?,
        minStart: Float
    ) {
        // clear runs while viewPool still holds the previous pool, so the old pool is emptied
        // before it is replaced below.
        clear()
        widthView = width
        heightView = height
        this.minStart = minStart
        this.style = style
        this.timeBoxCacheItems = timeBoxCacheItems
        this.coreType = type
        this.coreTypeComp = compType
        this.isShareForLottery = isShareForLottery
        this.heightStageHeader = heightStageHeader
        this.isShowEndTime = isShowEndTime
        timeBoxAdapter = TimeBoxAdapter(context)
        viewPool = TimeTableViewPool(context, timeBoxAdapter)
        // Holders must be paired with cache items before the calculation pass, otherwise drawView
        // finds nothing to bind.
        checkViewIn()
        checkCalculate()
    }

    /**
     * If a pass is already running, only the flag is set, and the running loop notices it and does
     * one more pass instead of starting a nested one.
     */
    private fun checkCalculate() {
        calculateWaiting = true
        if (isCalculatingView) {
            return
        }
        calculateItemInFrame()
    }


    /**
     * Each pass clears the flag before drawing, so a checkCalculate made during drawView triggers
     * exactly one more pass, and the loop ends once no request arrived.
     */
    private fun calculateItemInFrame() {
        if (!calculateWaiting) {
            isCalculatingView = false
            return
        }
        calculateWaiting = false
        isCalculatingView = true
        drawView()
        calculateItemInFrame()
    }

    private fun checkViewOut() {
        val viewOutFrame = mutableListOf<TimeBoxViewHolder>()
        viewHolderInFrame.forEach {
            itemCacheMap[it]?.let { cacheItem ->

                if (isOutFrame(cacheItem)) {
                    viewPool?.add(it)
                    viewOutFrame.add(it)
                }
            }
        }
        viewOutFrame.forEach {
            itemCacheMap.remove(it)
            viewHolderInFrame.remove(it)
            setMoveAwayViewFromFrame(it.itemView)
        }
    }

    private fun setMoveAwayViewFromFrame(itemView: View) {
        itemView.translationX = TimeTableCoreView.VALUE_GONE_VIEW_FROM_FRAME
        itemView.translationY = TimeTableCoreView.VALUE_GONE_VIEW_FROM_FRAME
    }


    /**
     * Asks the pool for one holder per cache item, with this view as parent; when the pool returns
     * null, that item is not shown.
     */
    private fun checkViewIn() {
        timeBoxCacheItems.forEach { cacheItem ->
            viewPool?.getView(this, timeBoxListener)?.let {
                viewHolderInFrame.add(it)
                itemCacheMap[it] = cacheItem
            }
        }
    }

    /**
     * On the personal timetable tab the stage name is added on a new line unless the view is
     * shared for the lottery; a null event gives an empty string.
     */
    private fun mergeTextArtist(isLowestName: Boolean, event: Event?): String {
        if (event != null) {
            if (coreType == TimeTableFragment.TimeTableTabEnum.TIME_TABLE_MY) {
                return if (isShareForLottery == true) {
                    if (isLowestName) event.lowestPriorityName else event.highestPriorityName
                } else {
                     if (isLowestName) event.lowestPriorityName + "\n" + event.stageName else event.highestPriorityName + "\n" + event.stageName
                }
            }
            return if (isLowestName) {
                event.lowestPriorityName
            } else {
                event.highestPriorityName
            }
        }
        return ""
    }


    /**
     * Because && binds tighter than ||, each line is its own test: the scaled box lies entirely
     * right of, left of, below or above the viewport, skipping pinned axes. Example: PX 500, width
     * 100, scale 2, offset 0, widthView 800 gives 1000 > 800, so it is out.
     */
    private fun isOutFrame(
        chartItem: TimeBoxCacheItem
    ): Boolean {
        val chartItemPointY = chartItem.PY - minStart

        return chartItem.PX != PIN && ((chartItem.PX * scaleFactor) > (parentTranslateX + widthView)) ||
                chartItem.PX != PIN && (((chartItem.PX * scaleFactor) + (chartItem.width * scaleFactor)) < parentTranslateX) ||
                chartItemPointY != PIN && ((chartItemPointY * scaleFactor) > (parentTranslateY + heightView )) ||
                chartItemPointY != PIN && (((chartItemPointY * scaleFactor) + (chartItem.height * scaleFactor)) < parentTranslateY )
    }


    private fun drawView() {
        viewHolderInFrame.forEach { holder->
            itemCacheMap[holder]?.let { chartItemCache ->
                timeBoxAdapter.onBindViewHolder(holder, chartItemCache, isShowEndTime, style, scaleFactor)
                setViewPosition(holder, chartItemCache)
            }
        }
    }

    /**
     * Example: PX 100, scale 1.5, offset X 50 gives translationX 100; PY 300 with minStart 120
     * gives 180 * 1.5 minus offset Y. The vertical pin test is made after minStart is subtracted.
     */
    private fun setViewPosition(view: TimeBoxViewHolder, cache: TimeBoxCacheItem) {
        val chartItemPointY = cache.PY - minStart
        val calculatePX: Float
        val calculatePY: Float

        calculatePX = if (cache.PX == PIN) 0f else cache.PX * scaleFactor - parentTranslateX
        calculatePY = if (chartItemPointY != PIN) chartItemPointY * scaleFactor - parentTranslateY else 0f

        val widthScale = if(cache.PX != PIN) scaleFactor else 1f
        val heightScale = if(chartItemPointY !=  PIN) scaleFactor else 1f
        // Layout params are replaced on every pass so the box size follows the current scale.
        view.itemView.layoutParams =
            LayoutParams((cache.width * widthScale).toInt(), (cache.height * heightScale).toInt())

        view.itemView.translationX = calculatePX
        view.itemView.translationY = calculatePY
        setArtistName(view, cache)
    }


    /**
     * The hidden calculation text view's size is compared with the size stored on the last pass;
     * the lowest name is used only when zoomed in, the text is at least 10dp and it grew by at
     * most 6dp. Example: scale 1.2, 12dp to 16dp gives a growth of 4, so the lowest name; 12dp to
     * 20dp gives 8, so the highest name.
     */
    private fun setArtistName(view: TimeBoxViewHolder, cache: TimeBoxCacheItem) {
        val sizeText = view.binding.findViewById<AppCompatTextView>(R.id.timeBoxTextTempForCalculate).textSize
        val oldSizeText =
             if (tempTextSizeTimeBox.containsKey( cache.event?.eventId)) {
                 tempTextSizeTimeBox[cache.event?.eventId]!!
            } else {
                 view.binding.findViewById<AppCompatTextView>(R.id.timeBoxTextTempForCalculate).textSize.also {
                     // The !! operator throws when the event or its eventId is null, so every
                     // cache item drawn here needs both.
                     tempTextSizeTimeBox[cache.event?.eventId!!] = it
                }
            }
        val isLowestName = scaleFactor > 1 && (DimenUtils.pxToDp(sizeText) >= VALID_SIZE_SHOWING_DISPLAY) &&
                (DimenUtils.pxToDp(sizeText) - (DimenUtils.pxToDp(oldSizeText)) <= RANGE_TEXT_SIZE_REFRESH)
        cache.textInitialied = mergeTextArtist(isLowestName, cache.event)
        tempTextSizeTimeBox[cache.event?.eventId!!] = sizeText
        checkIncreaseMaxSize(view, cache)
    }

    /**
     * Shows or hides the lottery status frame from the event flag, and after layout stores the
     * frame's height the first time a label is shown; clear does not reset originStatusBoxSize.
     */
    private fun checkIncreaseMaxSize(view: TimeBoxViewHolder, cache: TimeBoxCacheItem) {
        val isPriorityLabelShown = cache.event?.isPriorityLabelShown ?: false
        view.binding.findViewById<FrameLayout>(R.id.fl_lottery_application_status).visibility = if (!isPriorityLabelShown) View.GONE else View.VISIBLE
        val containerViewPriority: FrameLayout =
            view.binding.findViewById(R.id.fl_lottery_application_status)
        // Runs once the status box has been laid out so its measured size is available
        containerViewPriority.post {
            val statusBox = view.binding.findViewById<FrameLayout>(R.id.fl_lottery_application_status)
            if (isPriorityLabelShown && originStatusBoxSize == 0) {
                originStatusBoxSize = statusBox.height
            }
        }
    }

    /**
     * updateViewPort calls this with the unchanged scale just to reposition after an offset
     * change.
     */
    fun adjustView(scale: Float) {
        isScaleChanged = scale != scaleFactor
        scaleFactor = scale
        checkCalculate()
    }

    /**
     * A null event has a null action and falls into the else branch, which forwards null to the
     * holder in touch, if any.
     */
    fun touchDetect(event: MotionEvent?) {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                timeBoxViewHolderInTouch = getViewTouched(event!!.x, event.y)
                timeBoxViewHolderInTouch?.detectTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                timeBoxViewHolderInTouch?.detectTouchEvent(event)
            }
            MotionEvent.ACTION_UP -> {
                timeBoxViewHolderInTouch?.detectTouchEvent(event)
                timeBoxViewHolderInTouch = null
            }
            else -> {
                timeBoxViewHolderInTouch?.detectTouchEvent(event)
            }
        }
    }

    /**
     * Holders are tested in list order, so where boxes overlap the earliest added one wins.
     */
    private fun getViewTouched(touchX: Float, touchY: Float): TimeBoxViewHolder? {
        for (i in 0 until viewHolderInFrame.size) {
            if (itemCacheMap[viewHolderInFrame[i]]?.let { isInTouched(it, touchX, touchY) } == true) {
                return viewHolderInFrame[i]
            }
        }
        return null
    }

    private fun isInTouched(
        chartItem: TimeBoxCacheItem,
        touchX: Float,
        touchY: Float
    ): Boolean {
        val chartItemPointY = (chartItem.PY - minStart)

        val calculatePX: Float =
            if (chartItem.PX == PIN) 0f else chartItem.PX * scaleFactor - parentTranslateX
        val calculatePY: Float =
            if (chartItemPointY == PIN) 0f else chartItemPointY * scaleFactor - parentTranslateY

        // On the all-stages tab in the internal component, touch y is shifted by the stage header
        // height, and touches above that header never hit; other components keep the offset at 0
        // but still reject negative y.
        var startY = 0f
        if (coreType == TimeTableFragment.TimeTableTabEnum.TIME_TABLE_ALL) {
            startY =  context?.resources?.getDimension(R.dimen.timetable_stage_header_height) ?: 0f
            if (coreTypeComp != TimeTableFragment.TimeTableComp.TIMETABLE_INTERNAL) {
                startY = 0f
            }
            return touchX <= chartItem.width * scaleFactor + calculatePX && touchX >= calculatePX && (touchY - startY) <= (chartItem.height * scaleFactor + calculatePY) && (touchY - startY) >= calculatePY && touchY - startY >= 0
        }
        return touchX <= chartItem.width * scaleFactor + calculatePX && touchX >= calculatePX && touchY <= (chartItem.height * scaleFactor + calculatePY) && touchY >= calculatePY
    }


    /**
     * Only stores the offsets; nothing moves until adjustView or updateViewPort runs a pass.
     */
    fun setTranslation(timeBoxTransX: Float, timeBoxTransY: Float) {
        parentTranslateX = timeBoxTransX
        parentTranslateY = timeBoxTransY
    }

    fun showTimeBox() {
    }

    /**
     * Empties the holder lists, the size caches and the pool, and detaches all child views.
     */
    fun clear() {
        viewHolderInFrame.clear()
        tempTextSizeTimeBox.clear()
        textSizeTimeBox.clear()
        itemCacheMap.clear()
        viewPool?.clear()
        removeAllViews()
    }

    /**
     * Keeps the current X offset and reruns the calculation pass with the new vertical origin.
     */
    fun updateViewPort(minStartTimeHeight: Float, timeBoxTransY: Float) {
        this.minStart = minStartTimeHeight
        setTranslation(parentTranslateX, timeBoxTransY)
        adjustView(scaleFactor)
    }

    /**
     * Holders are matched by eventId through their binding item; the new event is written into
     * that item, then the box is repositioned (which also remerges its text) and rebound.
     */
    fun updateTimeBox(event: Event) {
        viewHolderInFrame.forEach {
            if (it.binding.item?.event?.eventId == event.eventId) {
                it.binding.item?.event = event
                itemCacheMap[it]?.let { cache ->
                    setViewPosition(it, cache)
                    timeBoxAdapter.onBindViewHolder(it, cache, isShowEndTime, style, scaleFactor)
                }
            }
        }

    }
}

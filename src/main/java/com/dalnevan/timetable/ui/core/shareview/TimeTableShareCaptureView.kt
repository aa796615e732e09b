/*
 * Turns a share-mode time table into one tall bitmap by scrolling it page by page and stitching
 * the snapshots together. load() builds a TimeTableFragment, adds it into this layout and sets up
 * the date header and logo. scrollTimeTableToCapture() then works out the expected pixel height
 * from event times and registers this view as the fragment's capture listener. The fragment
 * reports back through scrollNextFirstEventDone and scrollNextPageDone, and each report triggers
 * one snapshot. Every capture step shares heightTimeTable, totalHeightBitmap, lastPageCropDistance
 * and bitmapPageArray, so load must come before a capture and destroy resets them.
 */
package com.dalnevan.timetable.ui.core.shareview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.drawToBitmap
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dalnevan.common.swipeheadertitle.SwipeHeaderCompType
import com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleViewStyle
import com.dalnevan.common.utils.ConverterUtil
import com.dalnevan.common.utils.LogUtils
import com.dalnevan.common.utils.TimeTableUtil
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.dataMapper.models.Stage
import com.dalnevan.dataMapper.models.TimeTable
import com.dalnevan.style_center.StyleCenter
import com.dalnevan.timetable.R
import com.dalnevan.timetable.TimeTableBuilder
import com.dalnevan.timetable.databinding.LayoutTimetableShareBinding
import com.dalnevan.timetable.helper.TimeConvertHelper
import com.dalnevan.timetable.styles.TimeTableCompStyle
import com.dalnevan.timetable.ui.TimeTableFragment
import com.dalnevan.timetable.ui.core.ITimeTableShareCaptureViewListener
import com.dalnevan.timetable.ui.core.TimeTableCoreView
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class TimeTableShareCaptureView(
    context: Context,
    var fragmentManager: FragmentManager,
    var compStyle: TimeTableCompStyle,
    var shareListener: ITimeTableShareCaptureView? = null,
    var viewLifecycleOwner: LifecycleOwner,
    var rootLayout: Int = R.id.timetable_share_frame_layout,
    var isLotteryShareType: Boolean = false,
    var eventSelected: Event? = null
) : RelativeLayout(context),
    ITimeTableShareCaptureViewListener {

    /**
     * Handed to TimeTableBuilder as shareListener, so the fragment built in load() is the one that
     * reports measurement to it.
     */
    interface ITimeTableShareCaptureView {
        fun onViewMeasureFinished()
    }

    /**
     * Created directly from NewInstanceFactory rather than through an owner's store, so each
     * capture view gets its own instance; setStyle later binds it to the layout.
     */
    private var mViewModel: TimeTableShareCaptureViewModel
    private var binding: LayoutTimetableShareBinding? = null

    private var timetableFragment: TimeTableFragment? = null
    /**
     * Set only by scrollTimeTableToCapture; if callBackStatus runs before that, reading this
     * lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var callbackBitmap: (Bitmap?) -> Unit

    enum class TimeTableCaptureStatus {
        SUCCESS,
        CROP_FAILED,
        CAPTURE_FAILED,
        SCROLL_TO_CAPTURE
    }

    /**
     * Target pixel height of the stitched image; capture stops once the accumulated height reaches
     * it, and the final crop is cut to it.
     */
    var heightTimeTable: Float = 0f
    /**
     * Running sum of new pixels per page, that is page height minus the overlap given in
     * lastPageCropDistance.
     */
    var totalHeightBitmap: Int = 0
    /**
     * Rows at the top of the latest page that repeat the previous one; the fragment supplies it
     * through scrollNextPageDone.
     */
    var lastPageCropDistance: Float = 0f
    private val EDGE_TOP_BOTTOM = 2
    var bitmapPageArray: MutableList<Bitmap> = arrayListOf()

    init {
        mViewModel =
            ViewModelProvider.NewInstanceFactory().create(TimeTableShareCaptureViewModel::class.java)

        // Inflated with attachToParent true, so the layout's views become children of this
        // RelativeLayout.
        binding =
            LayoutTimetableShareBinding.inflate(LayoutInflater.from(context), this, true)
        // Constructor properties are assigned before init runs, so isLotteryShareType already
        // holds its final value here.
        if (isLotteryShareType) {
            binding?.timetableShareContentHeader?.visibility = View.GONE
        } else {
            binding?.timetableShareContentHeader?.visibility = View.VISIBLE

        }
    }


    /**
     * Success goes through captureBitmapHeader, so the caller gets the header stacked on top and
     * the final crop; any failure status passes null.
     */
    private var callBackStatus: (status: TimeTableCaptureStatus, bitmapValue: Bitmap?) -> Unit =
        { status, bitmapValue ->
            if (status == TimeTableCaptureStatus.SUCCESS) {
                callbackBitmap.invoke(captureBitmapHeader(bitmapValue))
            } else {
                callbackBitmap.invoke(null)
            }
        }

    private fun setStyle(swipeHeaderStyle: SwipeHeaderTitleViewStyle?) {
        // Runs on every logo emission while viewLifecycleOwner is active, so the logo, style and
        // view model are bound again each time.
        StyleCenter.getInstance().listen().resource().appLogo().observe(viewLifecycleOwner, Observer { logo ->
            binding?.let {
                it.setFesLogo(logo)
                it.swipeStyle = swipeHeaderStyle
                it.viewModel = mViewModel
            }
        })
    }

    fun load(
        performanceDate: String?,
        isSameYearCurrent: Boolean,
        swipeHeaderStyle: SwipeHeaderTitleViewStyle?,
        isShowEndTime: Boolean?
    ) {

        // Both changes run only when a style is given; the header colour falls back to transparent
        // when the view model holds no base colour.
        swipeHeaderStyle?.compType = SwipeHeaderCompType.SWIPE_HEADER_SHARE_TIMETABLE
        swipeHeaderStyle?.mainSwipeHeaderColor =
            mViewModel.baseColor.value ?: Color.TRANSPARENT

        setStyle(swipeHeaderStyle)
        // If the date is null or empty, no fragment is built, and a later capture finds a zero
        // height and returns null.
        if (!TextUtils.isEmpty(performanceDate)) {
            setDateHeader(performanceDate, isSameYearCurrent)
            timetableFragment = TimeTableBuilder(
                compStyle,
                TimeTableFragment.TimeTableComp.TIMETABLE_SHARE_WATCH,
                performanceDate = performanceDate!!,
                shareListener = shareListener,
                isSharingSelectedEventItem = eventSelected != null
            ).build()
            timetableFragment?.let {
                // Marks the fragment as the capture copy before it is added to a container.
                it.viewForCaptureProcessing = true
            }
            timetableFragment?.setSharingSelectedEventItem(
                eventSelected != null,
                eventSelected,
                isShowEndTime
            )
            // Frame height is the selected event's length in minutes used as dp, plus the
            // time-slot dimen. At density 2, a 90-minute event gives 180 px plus that dimen.
            // Without a selected event, only the dimen remains.
            if (isLotteryShareType) {

                /** View height = event duration in dp + time slot header height */
                val layoutSpace: Float = eventSelected?.lifetimeMinute?.toFloat() ?: 0f
                val height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, layoutSpace, resources.displayMetrics
                )
                binding?.timetableShareFrameLayout?.layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height.roundToInt() + resources.getDimensionPixelSize(
                        R.dimen.lottery_image_time_slot_height)
                )
            } else {
                binding?.timetableShareFrameLayout?.layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            // commit() is asynchronous, so the fragment attaches later and a capture should wait
            // until it has laid out.
            fragmentManager.beginTransaction().add(
                rootLayout, timetableFragment!!
            ).commit()

        }
    }


    /**
     * The header gets a one-item list, selected at position 0.
     */
    private fun setDateHeader(performanceDate: String?, isSameYearCurrent: Boolean) {
        val days: MutableList<String> = arrayListOf()
        days.add(
            TimeConvertHelper.getConvertedDateToType18(
                performanceDate, false
            )
        )
        binding?.timetableDaySwipeHeader?.setDataSourceWithInitPosition(days, 0, true)

    }

    /**
     * Counters and pages are cleared so a later capture starts clean, and the capture's time table
     * leaves the fragment manager.
     */
    fun destroy() {
        totalHeightBitmap = 0
        lastPageCropDistance = 0f
        bitmapPageArray.clear()
        // Counters and pages are cleared so a later capture starts clean, and the capture's
        // time table leaves the fragment manager.
        timetableFragment?.let { fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
    }

    private fun getMyTimeTables(): List<TimeTable>? {
        // Lottery sharing reads every time table; other sharing reads only timeTablesMe.
        return if (isLotteryShareType) {
            timetableFragment?.viewModel?.timeTablesAll
        } else timetableFragment?.viewModel?.timeTablesMe
    }

    /**
     * Entry point for a capture. The given callback gets the final bitmap, or null when the height
     * works out to zero or any step fails.
     */
    fun scrollTimeTableToCapture(callback: (Bitmap?) -> Unit) {
        LogUtils.d("scrollTimeTableToCapture $isLotteryShareType")
        callbackBitmap = callback
        if (isLotteryShareType) {
            LogUtils.d("scrollTimeTableToCapture event ${DataMapper.lotteryAction().getCurrentLotteryEventSelected()}")
            val currentEvent = DataMapper.lotteryAction().getCurrentLotteryEventSelected()
            if (currentEvent != null) {
                // For lottery sharing the height covers only the event DataMapper reports as
                // selected; with none, the height is 0 and the callback gets null.
                heightTimeTable = getHeightCaptureTimeTable(listOf(currentEvent))
            } else heightTimeTable = 0f
        } else {
            heightTimeTable = getHeightCaptureTimeTable(
                // only get Stage data at index 0, not all
                (ConverterUtil.getListItem(
                    // only get TimeTable data at index 0, not all
                    (ConverterUtil.getListItem(
                        getMyTimeTables(), 0
                    ) as? TimeTable)?.stages, 0
                ) as? Stage)?.events
            )
        }

        LogUtils.d("scrollTimeTableToCapture heightTimeTable  $heightTimeTable")
        if (heightTimeTable > 0) {
            beforeCaptureCurrentPage()
        } else {
            callbackBitmap.invoke(null)

        }

    }

    fun scrollNextHeight() {
        // Scrolls the fragment by one step; its completion comes back through scrollNextPageDone.
        timetableFragment?.scrollVerticalHeightForCapture()
    }

    /**
     * For lottery sharing the image is only cropped to heightTimeTable. Otherwise the content
     * header is drawn and stacked above the timetable image. heightTimeTable grows by the header
     * height so the final crop keeps both. Setting lastPageCropDistance to 0 keeps
     * handleAppendBitmap from trimming the content. If the header cannot be drawn, the result is
     * null.
     */
    private fun captureBitmapHeader(bitmapValue: Bitmap?): Bitmap? {
        bitmapValue?.let {
            if (isLotteryShareType) {
                lastPageCropDistance = 0f
                val totalHeight = bitmapValue.height
                val bitmaps: ArrayList<Bitmap> = arrayListOf()
                bitmaps.add(bitmapValue)
                return handleAppendBitmap(bitmaps, totalHeight)
            } else {
                val bitmapHeader =
                    binding?.timetableShareContentHeader?.drawToBitmap(Bitmap.Config.ARGB_8888)
                bitmapHeader?.let { headerBitmap ->
                    lastPageCropDistance = 0f
                    heightTimeTable += headerBitmap.height
                    val totalHeight = bitmapValue.height + headerBitmap.height
                    val bitmaps: ArrayList<Bitmap> = arrayListOf()
                    bitmaps.add(headerBitmap)
                    bitmaps.add(bitmapValue)
                    return handleAppendBitmap(bitmaps, totalHeight)
                }
            }

        }
        return null
    }


    /**
     * The fragment passes the overlap for the page it just scrolled to; it must be stored before
     * the snapshot so both the running total and the stitching see it.
     */
    override fun scrollNextPageDone(lastPageCropDistance: Float) {
        this.lastPageCropDistance = lastPageCropDistance
        captureCurrentPage()
    }

    override fun scrollNextFirstEventDone() {
        captureCurrentPage()
    }

    /** Get total scroll height of the timetable for the given events */
    private fun getHeightCaptureTimeTable(
        events: List<Event>?
    ): Float {
        // The pixel height is the minute span divided by HAFT_HOUR_IN_MINUTE, times the fragment's
        // paddingHaftHour. If that constant were 30 and the padding 80f, 210 minutes would give
        // 560f. Without a fragment, the padding is 0 and so is the height.
        val totalMinutes = getTotalTimeEventFromStartToEnd(events)
        return if (totalMinutes > 0) {
            (totalMinutes.toFloat() / TimeTableCoreView.HAFT_HOUR_IN_MINUTE) * (timetableFragment?.paddingHaftHour ?: 0f)
        } else {
            0f
        }
    }

    /**
     * Clears the results of any earlier capture before the first snapshot. The listener must be in
     * place before the fragment scrolls, since its reply calls scrollNextFirstEventDone.
     */
    private fun beforeCaptureCurrentPage() {
        bitmapPageArray.clear()
        totalHeightBitmap = 0
        lastPageCropDistance = 0f
        timetableFragment?.internalCaptureListener = this@TimeTableShareCaptureView
        timetableFragment?.scrollToFirstEventCapture()
    }


    private fun captureCurrentPage() {
        // Posting waits until queued layout work has run; the snapshot is only taken once the
        // frame reports isLaidOut.
        binding?.timetableShareFrameLayout?.post {
            if (binding?.timetableShareFrameLayout?.isLaidOut == true) {
                val bitmap =
                    binding?.timetableShareFrameLayout?.drawToBitmap(Bitmap.Config.ARGB_8888)
                bitmap?.let {
                    // Example: a target of 2500 and pages of 1000 px. The first page adds 1000,
                    // the second 1000, and a third with an overlap of 500 adds 500. The total
                    // reaches 2500 and stitching starts.
                    totalHeightBitmap += it.height - lastPageCropDistance.toInt()
                    // A page made only of overlap is not stored, but it still ends the loop in the
                    // check below.
                    if (bitmap.height > lastPageCropDistance.toInt())
                        bitmapPageArray.add(bitmap)
                    if (totalHeightBitmap >= heightTimeTable || bitmap.height == lastPageCropDistance.toInt()) {
                        val resultAppendBitmap =
                            handleAppendBitmap(bitmapPageArray, totalHeightBitmap)
                        if (resultAppendBitmap != null) {
                            callBackStatus(TimeTableCaptureStatus.SUCCESS, resultAppendBitmap)
                        } else {
                            callBackStatus(TimeTableCaptureStatus.CROP_FAILED, null)
                        }
                    } else {
                        // Reset scroll distance status
                        lastPageCropDistance = 0f
                        scrollNextHeight()
                    }
                } ?: run {
                    callBackStatus(TimeTableCaptureStatus.CAPTURE_FAILED, null)
                }
            }
        }
    }

    /** Get Total time from startTime of first event -> endTime of last event */
    private fun getTotalTimeEventFromStartToEnd(
        events: List<Event>?
    ): Int {
        // With a null or empty list these sentinels remain, giving 60 + 0 + 60 = 120 minutes.
        var minStartTime = Int.MAX_VALUE
        var maxEndTime = Int.MIN_VALUE
        if (events != null) {
            for (e in events) {
                val start = TimeTableUtil.getTimeHHmmInMinute(e.startAt, 0)
                val end = TimeTableUtil.getTimeHHmmInMinute(e.startAt, e.lifetimeMinute)
                if (start != null) {
                    if (start < minStartTime) {
                        minStartTime = start
                    }
                }
                if (end != null) {
                    if (end > maxEndTime) {
                        maxEndTime = end
                    }
                }
            }
        }

        // Padding before the first event is capped at 60 minutes. Example: 10:00 to 11:30 gives
        // 600 and 690 minutes, so 60 + 90 + 60 = 210.
        val totalMinutesAtFirstHour = if (minStartTime > 60) 60 else minStartTime
        val totalMinutes = if (maxEndTime > minStartTime) maxEndTime - minStartTime else 0
        // Padding after the last event is 30 minutes when the end equals 1920, 60 when it is
        // below. Above 1920, the difference is negative, which shrinks the total.
        val totalMinutesAtLastHour = if (maxEndTime == 1920) 30 else if (maxEndTime >= 1920) 1920 - maxEndTime else 60
        return totalMinutesAtFirstHour + totalMinutes + totalMinutesAtLastHour
    }

    /**
     * A single bitmap is only cropped to the target height. Several are drawn top to bottom on a
     * canvas that is totalHeight tall and as wide as the first. Only the last one may be trimmed.
     * The result is cropped to heightTimeTable. An empty list returns null.
     */
    private fun handleAppendBitmap(bitmaps: MutableList<Bitmap>, totalHeight: Int): Bitmap? {
        return if (bitmaps.size == 1) {
            /** Crop at view viewport and View height in order to show separate event entries **/
            Bitmap.createBitmap(bitmaps[0], 0, 0, bitmaps[0].width, minOf(heightTimeTable.toInt(), bitmaps[0].height))
        } else if (bitmaps.size > 1) {
            val result =
                Bitmap.createBitmap(bitmaps[0].width, totalHeight, bitmaps[0].config)
            val canvas = Canvas(result)
            var top = 0F

            for (c in bitmaps.indices) {
                val bitmapValue = bitmaps[c]
                val newBitmap = if (c == bitmaps.size - 1) {
                    // When the overlap is inside the page, the repeated top rows are dropped. With
                    // a 1000 px page and an overlap of 500, rows 500 to 999 are kept.
                    if (lastPageCropDistance > 0 && lastPageCropDistance < bitmapValue.height) {
                        /** This is the last page */
                        Bitmap.createBitmap(
                            bitmapValue,
                            0,
                            this.lastPageCropDistance.toInt(),
                            bitmapValue.width,
                            bitmapValue.height - this.lastPageCropDistance.toInt()
                        )
                    } else if (this.lastPageCropDistance.toInt() == bitmapValue.height) {
                        // When the overlap equals the whole page height, only the bottom
                        // theRestPartViewportNotReachAbleBecauseOfHeightView rows are kept.
                        Bitmap.createBitmap(
                            bitmapValue,
                            0,
                            bitmapValue.height - timetableFragment!!.theRestPartViewportNotReachAbleBecauseOfHeightView.toInt(),
                            bitmapValue.width,
                            bitmapValue.height - (bitmapValue.height - timetableFragment!!.theRestPartViewportNotReachAbleBecauseOfHeightView.toInt())
                        )
                    } else {
                        bitmapValue
                    }
                } else {
                    bitmapValue
                }

                canvas.drawBitmap(newBitmap, 0F, top, null)
                // Each bitmap starts right below the previous one, so the drawn heights should add
                // up to the canvas height.
                top += newBitmap.height.toFloat()
            }
            /** Crop at view viewport and View height in order to show separate event entries **/
            val maxHeight =
                if (heightTimeTable.toInt() > result.height) result.height else heightTimeTable.toInt()
            Bitmap.createBitmap(result, 0, 0, result.width, maxHeight)
        } else {
            null
        }
    }
}

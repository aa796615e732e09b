/*
 * Draws the background grid of a zoomable timetable: one filled rectangle per stage column, with
 * horizontal hour and half-hour lines across the viewport. load() stores column colors, sizes and
 * line spacing, builds the paints, copies the viewport size and requests a redraw. adjustView()
 * then changes the zoom, and updateViewPort() moves the start offset and translation; both end in
 * invalidate(). onDraw() shifts the canvas by the negated time-box translation and paints columns
 * before lines, so the lines sit on top. It multiplies each coordinate by scaleFactor itself
 * instead of scaling the canvas.
 */
package com.dalnevan.timetable.ui.core.childview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.dalnevan.common.utils.ResourceUtils
import com.dalnevan.timetable.R
import com.dalnevan.timetable.ui.TimeTableFragment.TimeTableTabEnum
import com.dalnevan.timetable.ui.core.TimeTableCoreView
import com.dalnevan.timetable.ui.core.TimeTableCoreViewModel

class GridLineHourView : View {

    private lateinit var horizontalHourPaint: Paint
    private lateinit var horizontalHaftHourPaint: Paint
    private lateinit var columnPaint: Paint
    private lateinit var timeBoxPaint: Paint

    /**
     * Subtracted from paddingStartYTop to place the first grid line; updateViewPort replaces it.
     */
    private var minStart = 0f
    private var paddingHaftHour = 0f
    private var paddingStartYTop = 0f

    /**
     * Applied in onDraw as a raw canvas shift, not multiplied by scaleFactor.
     */
    private var parentTranslationX = 0f
    private var parentTranslationY = 0f
    /**
     * Set by load(); configViewPort copies them into widthViewPort and heightViewPort, which
     * drawing reads.
     */
    private var originWidthViewPort = 0f
    private var originHeightViewPort = 0f
    private var stepYAxesEveryMinute = 0f
    private var scaleFactor = MIN_SCALE

    private var widthViewPort = 0f
    private var heightViewPort = 0f
    /**
     * One entry per column, either a color or TimeTableCoreView.UNDEFINED_VALUE. Its size sets how
     * many columns are drawn.
     */
    private var stageColorColumn = listOf<Int>()
    private var stageColumnWidth = 0f
    private var type = TimeTableTabEnum.TIME_TABLE_ALL
    /**
     * With no style, every style read falls back to color 0, which is fully transparent.
     */
    private var style: TimeTableCoreViewModel? = null


    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun load(
        type: TimeTableTabEnum,
        stageColorColumn: List<Int>,
        widthViewPort: Float,
        heightViewPort: Float,
        stageColumnWidth: Float,
        stepYAxesEveryMinute: Float,
        style: TimeTableCoreViewModel?,
        minStart: Float,
        paddingHaftHour: Float,
        paddingStartYTop: Float
    ) {
        this.type = type
        this.stageColorColumn = stageColorColumn
        this.stageColumnWidth = stageColumnWidth

        originWidthViewPort = widthViewPort
        originHeightViewPort = heightViewPort

        this.stepYAxesEveryMinute = stepYAxesEveryMinute
        this.paddingHaftHour = paddingHaftHour
        this.minStart = minStart
        this.paddingStartYTop = paddingStartYTop

        this.style = style
        configPaint()
        configViewPort()
        invalidate()
    }

    private fun configPaint() {
        horizontalHourPaint = Paint()
        horizontalHourPaint.strokeWidth = 1f
        horizontalHourPaint.color = ResourceUtils.adjustAlpha(
            style?.timetableBar?.value ?: 0,
            0.2f
        )

        horizontalHaftHourPaint = Paint()
        horizontalHaftHourPaint.strokeWidth = 1f
        horizontalHaftHourPaint.color = ResourceUtils.adjustAlpha(
            style?.timetableBar?.value ?: 0,
            0.1f
        )

        columnPaint = Paint()
        columnPaint.style = Paint.Style.FILL

        timeBoxPaint = Paint()
        timeBoxPaint.style = Paint.Style.STROKE
        timeBoxPaint.strokeWidth = 2f
        timeBoxPaint.color =
            ContextCompat.getColor(context, R.color.timetable_default_timebox)
    }

    private fun configViewPort() {
        widthViewPort = originWidthViewPort
        heightViewPort = originHeightViewPort
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            canvas.save()
            // The save/restore pair keeps this shift from affecting later drawing on the same
            // canvas.
            canvas.translate(parentTranslationX, parentTranslationY)

            //draw column stage
            drawVerticalColumn(canvas)

            //draw horizontal
            drawTimeLineGrid(canvas)
            canvas.restore()
        }
    }

    private fun drawVerticalColumn(canvas: Canvas) {
        // Columns run left to right in unscaled units. For example, width 100 at scaleFactor 2
        // puts column 0 at 0..200 and column 1 at 200..400.
        var columnStartX = 0f
        // Before load() the list is empty, so this loop never touches columnPaint, which only
        // configPaint assigns.
        for (index in stageColorColumn.indices) {
            configPaintVerticalColumn(index)
            val rectF = RectF(
                columnStartX * scaleFactor,
                0f,
                (columnStartX + stageColumnWidth) * scaleFactor,
                heightViewPort * scaleFactor
            )
            canvas.drawRect(rectF, columnPaint)
            columnStartX += stageColumnWidth
        }
    }

    private fun configPaintVerticalColumn(index: Int) {
        // UNDEFINED_VALUE means the stage has no own color
        if (stageColorColumn[index] != TimeTableCoreView.UNDEFINED_VALUE) {
            columnPaint.color = stageColorColumn[index]
            columnPaint.alpha = OPACITY_40_RANGE_255
        } else if (type != TimeTableTabEnum.TIME_TABLE_MY) {
            if (index % 2 == 0) {
                columnPaint.color = style?.timetableBackground2?.value ?: 0
            } else {
                columnPaint.color = style?.timetableBackground1?.value ?: 0
            }
        } else {
            columnPaint.color = style?.timetableBackground2?.value ?: 0
        }
    }

    private fun drawTimeLineGrid(canvas: Canvas) {
        // These guards build the line paints, with the same colors as configPaint, when onDraw
        // runs before load().
        if (!::horizontalHourPaint.isInitialized) {
            horizontalHourPaint = Paint()
            horizontalHourPaint.strokeWidth = 1f
            horizontalHourPaint.color = ResourceUtils.adjustAlpha(
                style?.timetableBar?.value ?: 0,
                0.2f
            )
        }
        if (!::horizontalHaftHourPaint.isInitialized) {
            horizontalHaftHourPaint = Paint()
            horizontalHaftHourPaint.strokeWidth = 1f
            horizontalHaftHourPaint.color = ResourceUtils.adjustAlpha(
                style?.timetableBar?.value ?: 0,
                0.1f
            )
        }

        // For example, paddingStartYTop 40, minStart 10, paddingHaftHour 30 and scaleFactor 1 give
        // lines at 30, 60, 90 and so on.
        var y = (paddingStartYTop - minStart) * scaleFactor
        // The indices 0..64 draw 65 lines over 64 gaps, with even indices using the hour paint.
        // With the numbers above, the last line falls at 30 + 64 × 30 = 1950.
        for (index in 0..64) {
            if (index % 2 == 0) {
                canvas.drawLine(
                    0f,
                    y,
                    widthViewPort * scaleFactor,
                    y,
                    horizontalHourPaint
                )
            } else {
                canvas.drawLine(
                    0f,
                    y,
                    widthViewPort * scaleFactor,
                    y,
                    horizontalHaftHourPaint
                )
            }
            y += paddingHaftHour * scaleFactor
        }
    }

    /**
     * Adjust view when **scale** .
     *
     * @param scaleFactor is the zoom scale factor.
     */
    fun adjustView(scaleFactor: Float) {
        this.scaleFactor = scaleFactor
        invalidate()
    }

    /***
     * Adjust view when **translation** .
     * @param timeBoxTransX is X-Axis translation of the time box.
     * @param timeBoxTransY is Y-Axis translation of the time box.
     */
    fun setTranslation(timeBoxTransX: Float, timeBoxTransY: Float) {
        // Negated so that the grid moves opposite to the time box. Nothing is redrawn here;
        // updateViewPort triggers the redraw through adjustView.
        parentTranslationX = -timeBoxTransX
        parentTranslationY = -timeBoxTransY
    }
    fun updateViewPort(minStartTimeHeight: Float, timeBoxTransX: Float, timeBoxTransY: Float) {
        minStart = minStartTimeHeight
        setTranslation(timeBoxTransX, timeBoxTransY)
        // Passing the current scaleFactor keeps the zoom unchanged and only triggers the redraw.
        adjustView(scaleFactor)
    }

    companion object {
        private const val OPACITY_40_RANGE_255 = 102
        /**
         * Starting scale, so drawing stays unscaled until adjustView is called.
         */
        private const val MIN_SCALE = 1f
    }
}

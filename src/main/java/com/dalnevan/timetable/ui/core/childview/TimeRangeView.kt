/*
 * Draws the hour labels itself in onDraw rather than through child views. load supplies the ruler
 * width, the grid's unscaled layout values and the style colours. setTranslation, updateViewPort
 * and adjustView only store the grid's scroll offset, start offset and zoom, then redraw. Each
 * frame places the labels from those stored values.
 */
package com.dalnevan.timetable.ui.core.childview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.dalnevan.timetable.ui.core.TimeTableCoreView
import com.dalnevan.timetable.ui.core.TimeTableCoreViewModel

/**
 * The hour ruler at the left of the grid ("9:00" … "32:00"), following the grid's vertical scroll
 * and zoom only.
 */
class TimeRangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
    }
    private var rulerWidth = 0f
    private var heightViewPort = 0f
    private var minStart = 0f
    private var paddingHaftHour = 0f
    private var paddingStartYTop = 0f
    private var translationYOffset = 0f
    private var scaleFactor = 1f

    fun load(size: Float, heightViewPort: Float, style: TimeTableCoreViewModel, minStart: Float,
             paddingHaftHour: Float, paddingStartYTop: Float) {
        rulerWidth = size
        this.heightViewPort = heightViewPort
        this.minStart = minStart
        this.paddingHaftHour = paddingHaftHour
        this.paddingStartYTop = paddingStartYTop
        setBackgroundColor(style.timetableBarBackground.value ?: 0)
        textPaint.color = style.timetablePrimaryContent.value ?: 0
        invalidate()
    }

    fun setTranslation(y: Float) {
        translationYOffset = y
        invalidate()
    }

    fun adjustView(scale: Float) {
        scaleFactor = scale
        invalidate()
    }

    fun updateViewPort(minStartTimeHeight: Float, timeBoxTransY: Float) {
        minStart = minStartTimeHeight
        setTranslation(timeBoxTransY)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Until load supplies a positive half-hour height there is no scale to place labels on, so
        // nothing is drawn.
        if (paddingHaftHour <= 0f) return
        // Labels are centred on the ruler width from load, or on the view's own width when none
        // was given.
        val x = (if (rulerWidth > 0f) rulerWidth else width.toFloat()) / 2f
        // ascent is negative, so half is minus half the text height, and subtracting it centres
        // the text on y.
        val half = (textPaint.descent() + textPaint.ascent()) / 2f
        for (hour in 0 until TimeTableCoreView.MAX_HOUR_OF_DAY) {
            // Each hour is two half-hours below the one before, counted from the top padding and
            // moved up by the earliest start, then zoomed and scrolled. Example: top padding 40,
            // half-hour 30, minStart 0, scale 1 and scroll 100 put hour 3 at 40 + 180 - 100 = 120.
            val y = (paddingStartYTop + hour * 2 * paddingHaftHour - minStart) * scaleFactor - translationYOffset
            // Labels more than half an hour's height outside the view are skipped.
            if (y < -paddingHaftHour * scaleFactor || y > height + paddingHaftHour * scaleFactor) continue
            // The top label sits whole below the stage header.
            canvas.drawText("$hour:00", x, maxOf(y - half, -textPaint.ascent()), textPaint)
        }
    }
}

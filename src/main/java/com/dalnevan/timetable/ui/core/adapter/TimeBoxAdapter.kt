/*
 * Creates performance boxes and binds them. createViewHolder adds a new TimeBoxArtistView to the
 * grid frame at zero size, and it is sized later from its cache item. onBindViewHolder copies the
 * item, the zoom, the end-time flag and the style colours into the box's data binding and runs the
 * binding at once. Taps are detected by TimeBoxViewHolder from the raw touch events passed to it,
 * not by a click listener.
 */
package com.dalnevan.timetable.ui.core.adapter

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalnevan.timetable.ui.core.TimeTableCoreViewModel
import com.dalnevan.timetable.ui.core.childview.TimeBoxArtistView
import com.dalnevan.timetable.ui.core.model.TimeBoxCacheItem
import kotlin.math.abs

/**
 * Makes the performance boxes and binds a cache item into one.
 */
class TimeBoxAdapter(private val context: Context) {

    /**
     * A box and its tap detection: a press released where it started, within the tap timeout,
     * is a tap on the box's performance.
     */
    class TimeBoxViewHolder(val itemView: View, var listener: TimeBoxArtistView.ITimeBoxArtistView?) {
        val binding: TimeBoxArtistView = itemView as TimeBoxArtistView
        private val touchSlop = ViewConfiguration.get(itemView.context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var downTime = 0L
        private var isTapCandidate = false

        /**
         * A press counts as a tap only if it moves no more than the touch slop on each axis and is
         * released within the long-press timeout. Any other action cancels it. Example: with a
         * slop of 16 px, a 20 px move in x cancels the tap.
         */
        fun detectTouchEvent(event: MotionEvent?) {
            event ?: return
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    downTime = event.eventTime
                    isTapCandidate = true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop) isTapCandidate = false
                }
                MotionEvent.ACTION_UP -> {
                    if (isTapCandidate && event.eventTime - downTime <= ViewConfiguration.getLongPressTimeout()) {
                        // Nothing is reported when the box has no item or the item has no event.
                        binding.item?.event?.let { listener?.onClickTimeBox(it) }
                    }
                    isTapCandidate = false
                }
                else -> isTapCandidate = false
            }
        }
    }

    fun createViewHolder(parent: ViewGroup, listener: TimeBoxArtistView.ITimeBoxArtistView?): TimeBoxViewHolder {
        val view = TimeBoxArtistView(context)
        parent.addView(view, FrameLayout.LayoutParams(0, 0))
        return TimeBoxViewHolder(view, listener)
    }

    fun onBindViewHolder(holder: TimeBoxViewHolder, item: TimeBoxCacheItem, isShowEndTime: Boolean,
                         style: TimeTableCoreViewModel?, scaleFactor: Float) {
        holder.binding.binding.apply {
            this.item = item
            this.artistText = item.textInitialied
            this.isShowEndTime = isShowEndTime
            this.scale = scaleFactor
            this.style = style
            // A missing colour falls back to 0, which is fully transparent.
            this.textColor = style?.timetablePrimaryContent?.value ?: 0
            this.lotteryStatusTextColor = style?.primaryLinkHighLight?.value ?: 0
            this.isEnablePriorityArea = style?.isEnablePriorityArea ?: false
            executePendingBindings()
        }
        // timeBoxTextTempForCalculate gets the same text, set directly rather than through the
        // binding.
        holder.binding.binding.timeBoxTextTempForCalculate.text = item.textInitialied
    }
}

/*
 * Shows the current-time line as an inflated layout coloured by the bound style. setTime only
 * rewrites the label.
 */
package com.dalnevan.timetable.ui.core.childview

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalnevan.timetable.databinding.LayoutCurrentTimeLineBinding
import com.dalnevan.timetable.ui.core.TimeTableCoreViewModel

/**
 * The current-time line across today's grid with its time label (hours past 23 go on: "25:05").
 */
class CurrentTimeLineView(context: Context) : FrameLayout(context) {

    private val binding = LayoutCurrentTimeLineBinding.inflate(LayoutInflater.from(context), this, true)

    fun setStyle(style: TimeTableCoreViewModel) {
        binding.style = style
        binding.executePendingBindings()
    }

    fun setTime(hour: Int, minute: Int) {
        // Minutes are zero-padded to two digits and hours have no limit, so hour 25 and minute 5
        // give "25:05".
        binding.tvCurrentTime.text = String.format("%d:%02d", hour, minute)
    }
}

package com.dalnevan.timetable

import com.dalnevan.timetable.styles.TimeTableCompStyle
import com.dalnevan.timetable.ui.TimeTableFragment
import com.dalnevan.timetable.ui.core.shareview.TimeTableShareCaptureView

/**
 * Builds the time-table comp: the app's screen (TIMETABLE_INTERNAL, optionally opened at one
 * performance or with a lottery sale's guideline), an embedded one (TIMETABLE_EXTERNAL), or the
 * off-screen copy of one day that the share and lottery captures draw (TIMETABLE_SHARE_WATCH).
 */
class TimeTableBuilder(
    private val compStyle: TimeTableCompStyle,
    private val comp: TimeTableFragment.TimeTableComp,
    private val performanceDate: String? = null,
    private val shareListener: TimeTableShareCaptureView.ITimeTableShareCaptureView? = null,
    private val isSharingSelectedEventItem: Boolean = false,
    private val eventId: Int = 0,
    private val lotterySaleId: Int = 0
) {
    fun build(): TimeTableFragment = TimeTableFragment().also {
        it.ttCompStyle = compStyle
        it.comp = comp
        it.performanceDate = performanceDate
        it.shareListener = shareListener
        it.isShareForLottery = isSharingSelectedEventItem
        it.openEventId = eventId
        it.openLotteryGuidelineSaleId = lotterySaleId
    }
}

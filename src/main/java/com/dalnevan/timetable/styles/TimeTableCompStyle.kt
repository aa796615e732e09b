package com.dalnevan.timetable.styles

import com.dalnevan.common.R
import com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleViewStyle
import com.dalnevan.style_center.StyleCenter

/**
 * The time-table comp's look: its day header, the MY tab's empty view, the artist sheet and the
 * lottery guideline modal.
 */
class TimeTableCompStyle(
    val swipeHeaderStyle: SwipeHeaderTitleViewStyle? = null,
    val ttEmptyDataStyle20: MyTimeTableEmptyStyle? = MyTimeTableEmptyStyle(),
    val ttBottomSheetStyle: TimeTableBottomSheetStyle? = TimeTableBottomSheetStyle(),
    val lotteryDescriptionModalStyle: LotteryDescriptionModalStyle? = null
) {
    companion object {
        /**
         * The day header in the festival's time-table colours.
         */
        fun daySwipeHeaderStyle(): SwipeHeaderTitleViewStyle = SwipeHeaderTitleViewStyle().apply {
            val color = StyleCenter.getInstance().listen().color()
            imgPrevious = R.drawable.ic_swipe_header_previous
            imgNext = R.drawable.ic_swipe_header_next
            secondaryContent = color.timetablePrimary().value ?: 0
            disableContent = color.disableContent().value ?: 0
            mainSwipeHeaderColor = color.timetableBarBackground().value ?: 0
            titleTextColor = color.timetablePrimaryContent().value ?: 0
        }
    }
}

package com.dalnevan.timetable.styles

import com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleViewStyle

/**
 * The time-table comp's look: its day header, the MY tab's empty view, the artist sheet and the
 * lottery guideline modal.
 */
class TimeTableCompStyle(
    val swipeHeaderStyle: SwipeHeaderTitleViewStyle? = null,
    val ttEmptyDataStyle20: MyTimeTableEmptyStyle? = MyTimeTableEmptyStyle(),
    val ttBottomSheetStyle: TimeTableBottomSheetStyle? = TimeTableBottomSheetStyle(),
    val lotteryDescriptionModalStyle: LotteryDescriptionModalStyle? = null
)

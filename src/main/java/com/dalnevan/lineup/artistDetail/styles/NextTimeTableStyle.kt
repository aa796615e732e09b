package com.dalnevan.lineup.artistDetail.styles

/** Style of a next performance row (item_next_timetable). */
data class NextTimeTableStyle(
    val nextTimeTableTextStyle: BasicStyle.TextViewStyle?,
    val nextTimeTableIconStyle: BasicStyle.ImageViewStyle?
)

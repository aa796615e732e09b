package com.dalnevan.timetable.styles

/**
 * The lottery guideline modal shown over the time table: its image, close button and backgrounds.
 */
data class LotteryDescriptionModalStyle(
    var imageDrawable: Int,
    var closeDrawableRes: Int,
    var containerBgRes: Int,
    var containerContentBgRes: Int
)

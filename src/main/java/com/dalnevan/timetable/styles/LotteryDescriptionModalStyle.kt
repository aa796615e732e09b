package com.dalnevan.timetable.styles

/**
 * Look of the lottery guideline modal: its picture, close icon and the two container backgrounds.
 */
data class LotteryDescriptionModalStyle(
    val imageDrawable: Int,
    val closeDrawableRes: Int,
    val containerBgRes: Int,
    val containerContentBgRes: Int
)

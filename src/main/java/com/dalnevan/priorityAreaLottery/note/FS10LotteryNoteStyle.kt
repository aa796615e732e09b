package com.dalnevan.priorityAreaLottery.note

import android.text.SpannableStringBuilder

/**
 * The lottery note screen's title, sub-title (string resources) and content.
 */
data class FS10LotteryNoteStyle(
    var titleRes: Int,
    var subTitleRes: Int,
    var contentSpanString: SpannableStringBuilder
)

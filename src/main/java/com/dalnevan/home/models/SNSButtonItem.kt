package com.dalnevan.home.models

import com.dalnevan.home.define.OfficialSNSItemType

/**
 * One button of the official SNS row: its account kind, icon and the page it opens.
 */
data class SNSButtonItem(
    val type: OfficialSNSItemType,
    val iconDrawableId: Int,
    val targetUrl: String
)

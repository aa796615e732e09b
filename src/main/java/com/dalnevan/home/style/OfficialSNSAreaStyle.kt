package com.dalnevan.home.style

import com.dalnevan.home.models.SNSButtonItem

/**
 * The official SNS row of the home screen: its title and one button per account in list order.
 */
data class OfficialSNSAreaStyle(
    var areaRect: HomeBaseStyle,
    var text: String,
    var textColor: Int,
    var textTypeFaceRes: Int,
    var textSize: Int,
    var actionTitleImageRatio: Float,
    var snsButtonAreaHorizontalMargin: Int,
    var list: List<SNSButtonItem>,
    var buttonViewMargin: Int
)

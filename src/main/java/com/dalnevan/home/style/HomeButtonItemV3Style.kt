package com.dalnevan.home.style

/**
 * The look of one button of the home button area (V3).
 */
data class HomeButtonItemV3Style(
    var buttonBackground: Int,
    var buttonIcon: Int,
    var buttonTextColor: Int,
    var buttonTypefaceRes: Int,
    var textSizeStyleSp: Float,
    var textBottomMarginDp: Float,
    var iconMarginTop: Int,
    var iconMarginLeft: Int,
    var iconMarginRight: Int,
    var iconHeight: Int,
    var iconWidth: Int
)

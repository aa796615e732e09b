package com.dalnevan.home.style

/**
 * The event banner card (e.g. a stamp rally) inside the home event banner area.
 */
data class HomeBannerEventStyle(
    var areaRect: HomeBaseStyle,
    var areaHeight: Int,
    var eventBackgroundDrawable: Int,
    var eventNotiIconDrawable: Int,
    var eventNotiMarginEnd: Float,
    var eventNotiTextBackgroundDrawable: Int,
    var eventStampNumBackgroundDrawable: Int,
    var isForegroundView: Boolean,
    var eventResourceStyle: HomeBannerEventResourceStyle
)

package com.dalnevan.home.style

/**
 * The home event banner area: its own rectangle and the banner card it holds.
 */
data class HomeBannerEventAreaStyle(
    var area: HomeBaseStyle,
    var eventStyle: HomeBannerEventStyle
)

package com.dalnevan.home.style

/**
 * The medical-interview banner: its image, height (px), title and title colour.
 */
data class HomeBannerMIStyle(
    var bgResource: Int = 0,
    var areaHeight: Int = 0,
    var title: String = "",
    var textColor: Int = 0
)

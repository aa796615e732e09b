package com.dalnevan.home.style

/**
 * How the event banner's image is drawn: its corner radius in pixels.
 */
data class HomeBannerEventResourceStyle(
    var imageCornerRadius: Float
)

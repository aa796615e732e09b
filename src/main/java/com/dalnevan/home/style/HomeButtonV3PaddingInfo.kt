package com.dalnevan.home.style

/**
 * The vertical padding of the home button area (V3), per button count.
 */
data class HomeButtonV3PaddingInfo(
    var top: Int,
    var bottom: Int
)

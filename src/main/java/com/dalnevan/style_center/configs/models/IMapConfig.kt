package com.dalnevan.style_center.configs.models

/**
 * How the festival area map starts: whether it moves to an initial location, the padding kept
 * around the user's location, and the zoom it opens with.
 */
interface IMapConfig {
    val hasInitLocation: Boolean
    val hasUserLocationStartPadding: Int
    val defaultZoomValue: Double
}

/*
 * Provides the map's start settings, with defaults of no initial location, zero padding and zoom
 * 1.0.
 */
package com.dalnevan.style_center.configs.models

/**
 * As a data class with all defaults, MapConfig() builds the default config, and equality compares
 * all three values.
 */
data class MapConfig(
    override val hasInitLocation: Boolean = false,
    override val hasUserLocationStartPadding: Int = 0,
    override val defaultZoomValue: Double = 1.0
) : IMapConfig

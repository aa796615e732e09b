package com.dalnevan.timetable.twod

/**
 * A pan position in content px (unscaled).
 */
data class AbsolutePoint(val x: Float, val y: Float)

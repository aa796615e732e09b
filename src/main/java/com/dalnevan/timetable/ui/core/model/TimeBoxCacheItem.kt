package com.dalnevan.timetable.ui.core.model

import com.dalnevan.dataMapper.models.Event

/**
 * One performance box, unscaled px: its size, its place on the day's grid (PX, PY), its event,
 * colour (hex) and title. textInitialied is the text shown in the box at the current zoom.
 */
class TimeBoxCacheItem(
    var width: Float,
    var height: Float,
    var PX: Float,
    var PY: Float,
    var event: Event?,
    var color: String?,
    var title: String
) {
    var textInitialied: String = title
}

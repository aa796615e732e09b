package com.dalnevan.timetable.styles

import com.dalnevan.style_center.StyleCenter

/**
 * Colours of the artist sheet, from the festival's style centre.
 */
class TimeTableBottomSheetStyle {
    val baseColor = StyleCenter.getInstance().listen().color().base()
    val primary = StyleCenter.getInstance().listen().color().primary()
    val primaryContent = StyleCenter.getInstance().listen().color().primaryContent()
    val disableContent = StyleCenter.getInstance().listen().color().disableContent()
}

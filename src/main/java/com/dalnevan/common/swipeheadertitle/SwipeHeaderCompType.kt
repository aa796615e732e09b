package com.dalnevan.common.swipeheadertitle

/**
 * Where the swipe header is shown; the time table's share picture hides the side tap zones.
 */
enum class SwipeHeaderCompType {
    SWIPE_HEADER_DEFAULT,
    SWIPE_HEADER_SHARE_TIMETABLE
}

package com.dalnevan.appPattern

/**
 * The area map variant a screen opens the area map tab with (IAppPatternAction.openAreaMap).
 */
enum class ScreenTransaction {
    AM10,
    AM11,
    AM12,
    AM13,
    AM14,
}

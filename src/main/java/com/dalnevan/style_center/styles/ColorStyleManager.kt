/*
 * Keeps one observable holder per shared colour, each seeded with a colour int, and hands the
 * holders out through functions of the same names. Screens get the holder itself rather than its
 * current value, so anything they observe or bind follows later updates. The fields are
 * module-internal, and outside code reaches them through the functions.
 */
package com.dalnevan.style_center.styles

import com.dalnevan.style_center.helpers.StyleMutableLiveData

/**
 * The colours that screens share (colour ints). Each holder starts with a neutral light-theme
 * colour, so a screen never reads null; StyleCenter.applyConfig sets those the festival config
 * gives. The fixed* colours stay the same for every festival.
 */
class ColorStyleManager {

    /**
     * Each function returns the same holder instance on every call, so all observers of one colour
     * share one object and a single update reaches all of them.
     */
    fun header() = header
    fun base() = base
    fun baseLine() = baseLine
    fun primary() = primary
    fun primaryText() = primaryText
    fun primaryContent() = primaryContent
    fun primaryContentSub() = primaryContentSub
    fun secondaryContent() = secondaryContent
    fun disableContent() = disableContent
    fun playlistText() = playlistText
    fun pinTextInverse() = pinTextInverse
    fun primaryLinkHighLight() = primaryLinkHighLight
    fun fixedBlurPanelContent() = fixedBlurPanelContent
    fun fixedTimetableLine() = fixedTimetableLine
    fun timetablePrimary() = timetablePrimary
    fun timetablePrimaryContent() = timetablePrimaryContent
    fun timetableHeader() = timetableHeader
    fun timetableSub() = timetableSub
    fun timetableBar() = timetableBar
    fun timetableBarBackground() = timetableBarBackground
    fun timetableBackground1() = timetableBackground1
    fun timetableBackground2() = timetableBackground2

    /**
     * A literal such as 0xFFFFFFFF is larger than Int.MAX_VALUE, so Kotlin types it as Long.
     * toInt() keeps the low 32 bits, which turns it into the signed int -1 with the leading FF
     * byte in the sign bit.
     */
    internal val header = StyleMutableLiveData(0xFFFFFFFF.toInt())
    internal val base = StyleMutableLiveData(0xFFFFFFFF.toInt())
    internal val baseLine = StyleMutableLiveData(0xFFE0E0E0.toInt())
    internal val primary = StyleMutableLiveData(0xFF1B2A6B.toInt())
    internal val primaryText = StyleMutableLiveData(0xFFFFFFFF.toInt())
    internal val primaryContent = StyleMutableLiveData(0xFF212121.toInt())
    internal val primaryContentSub = StyleMutableLiveData(0xFF757575.toInt())
    internal val secondaryContent = StyleMutableLiveData(0xFF757575.toInt())
    internal val disableContent = StyleMutableLiveData(0xFFBDBDBD.toInt())
    internal val playlistText = StyleMutableLiveData(0xFFFFFFFF.toInt())
    internal val pinTextInverse = StyleMutableLiveData(0xFFFFFFFF.toInt())
    internal val primaryLinkHighLight = StyleMutableLiveData(0xFF2962FF.toInt())
    /**
     * These use the same holder type as the others, so screens bind them with the same adapters
     * and code.
     */
    internal val fixedBlurPanelContent = StyleMutableLiveData(0xFFFFFFFF.toInt())
    internal val fixedTimetableLine = StyleMutableLiveData(0xFFE0E0E0.toInt())
    internal val timetablePrimary = StyleMutableLiveData(0xFF1B2A6B.toInt())
    internal val timetablePrimaryContent = StyleMutableLiveData(0xFF212121.toInt())
    internal val timetableHeader = StyleMutableLiveData(0xFFFFFFFF.toInt())
    internal val timetableSub = StyleMutableLiveData(0xFF757575.toInt())
    internal val timetableBar = StyleMutableLiveData(0xFF9E9E9E.toInt())
    internal val timetableBarBackground = StyleMutableLiveData(0xFFF5F5F5.toInt())
    internal val timetableBackground1 = StyleMutableLiveData(0xFFFFFFFF.toInt())
    internal val timetableBackground2 = StyleMutableLiveData(0xFFF5F5F5.toInt())
}

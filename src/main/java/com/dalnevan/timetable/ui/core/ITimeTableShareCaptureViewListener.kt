package com.dalnevan.timetable.ui.core

/**
 * Told by the captured core view when a scroll made for the share capture has settled.
 */
interface ITimeTableShareCaptureViewListener {
    fun scrollNextPageDone(lastPageCropDistance: Float)
    fun scrollNextFirstEventDone()
}

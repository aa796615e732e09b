package com.dalnevan.timetable.ui

import android.graphics.Bitmap

/**
 * Receives the captured time-table image, or null when the capture failed.
 */
interface ITakeTimeTableViewSlotListener {
    fun returnTimeTableViewSlot(image: Bitmap?)
}

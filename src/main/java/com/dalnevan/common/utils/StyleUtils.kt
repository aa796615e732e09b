package com.dalnevan.common.utils

import android.content.Context

object StyleUtils {
    /**
     * The height of the device's status bar in px, 0 when the system gives none.
     */
    fun getDeviceStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

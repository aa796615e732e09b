package com.dalnevan.common.utils

import android.view.View

object ViewUtils {
    /**
     * Disables the view and enables it again after delayMillis, so a second tap does nothing.
     */
    fun delayEnableViewAfterTouch(view: View?, delayMillis: Long) {
        view ?: return
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, delayMillis)
    }
}

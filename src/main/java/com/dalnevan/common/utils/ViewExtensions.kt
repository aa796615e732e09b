package com.dalnevan.common.utils

import android.os.SystemClock
import android.view.View

/**
 * A click listener that lets through one click in delayMillis; clicks in between are dropped.
 */
fun View.setDelayClickListener(delayMillis: Long, onClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= delayMillis) {
            lastClickTime = now
            onClick(view)
        }
    }
}

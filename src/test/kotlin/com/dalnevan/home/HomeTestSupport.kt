package com.dalnevan.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalnevan.dataMapper.DataMapper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the festival file is read, then a little more. */
internal fun settle() {
    val deadline = System.currentTimeMillis() + 10_000
    do {
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
    } while (DataMapper.getInstance().listen().festivalFetching().value != false && System.currentTimeMillis() < deadline)
    repeat(5) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The texts on screen below view, in order. */
internal fun texts(view: View): List<String> {
    if (view.visibility != View.VISIBLE) return emptyList()
    val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
    return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
}

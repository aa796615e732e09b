package com.dalnevan.common.swipeheadertitle.scroller

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * Gives a ViewPager a scroller of fixed duration, so a page change by arrow or tap animates at one
 * speed.
 */
object ViewPagerScrollerUtil {
    private const val DURATION = 300

    private class FixedSpeedScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, DURATION)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, DURATION)
        }
    }

    fun setFixedSpeedScroller(pager: ViewPager) {
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(pager, FixedSpeedScroller(pager.context))
        } catch (e: Exception) {
            // The pager keeps its own scroller.
        }
    }
}

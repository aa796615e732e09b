package com.dalnevan.timetable

import com.dalnevan.timetable.TimeTableTestHost.boxes
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeTableCompTest {
    @Test
    fun explore() {
        val activity = TimeTableTestHost.start().get()
        val fragment = TimeTableTestHost.open(activity)
        val root = fragment.requireView()
        println("HEADER " + fragment.binding?.timetableDaySwipeHeader?.getHeaderData())
        println("POS " + fragment.currentPosition + " tt10 " + fragment.getCurrentPageTT10()?.getCurrentPagerPosition())
        val b = boxes(root)
        println("BOXES " + b.size + " " + b.map { "${it.item?.event?.eventId} ${it.translationX},${it.translationY} ${it.layoutParams.width}x${it.layoutParams.height} ${it.binding.tvTimeBoxArtist.text}" })
        assertTrue(b.isNotEmpty())
    }
}

/*
 * Opens the host's time table through TimeTableTestSupport and checks two things. The day pager
 * must keep its page across a trip to an artist and back. With the stages doubled to six, each
 * stage header cell must sit over its grid column. settle lets pending work run after each action,
 * and finish tears down after every test.
 */
package com.dalnevan.app

import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.timetable.TimeTableTestSupport
import com.dalnevan.timetable.TimeTableTestSupport.findAll
import com.dalnevan.timetable.TimeTableTestSupport.settle
import com.dalnevan.timetable.ui.core.childview.StageHeaderView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The time table as the host shows it: the day it keeps, the stage headers over the grid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class TimeTableScreenTest {
    @After
    fun finish() = TimeTableTestSupport.finish()

    @Test
    fun backFromAnArtistTheTimeTableShowsTheDayItShowed() {
        val activity = TimeTableTestSupport.start().get()
        val fragment = TimeTableTestSupport.open(activity)
        // Moves the first pager found to the second day, index 1, without animation.
        findAll(fragment.getCurrentPageTT10()!!, ViewPager2::class.java).first().setCurrentItem(1, false)
        settle()
        activity.openArtistDetail(101)
        settle()
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // After back, both the swipe header and the page's pager must report index 1.
        assertEquals(1, fragment.binding!!.timetableDaySwipeHeader.getCurrentPosition())
        assertEquals(1, fragment.getCurrentPageTT10()!!.getCurrentPagerPosition())
    }

    @Test
    fun withSixStagesEveryStageHeaderLiesOverItsColumn() {
        val activity = TimeTableTestSupport.start().get()
        val days = DataMapper.instance.listen().timeTablesAll().value!!
        // Each day gets its stages plus an event-free copy of each with the id raised by 100, so a
        // stage 5 gains a stage 105 and three stages become the six asserted below.
        DataMapper.instance.listen().timeTables.value = days.map { day ->
            day.copy(stages = (day.stages!! + day.stages!!.map { it.copy(id = it.id + 100, events = ArrayList()) }).toMutableList())
        }
        val fragment = TimeTableTestSupport.open(activity)
        val header = findAll(fragment.getCurrentPageTT10()!!, StageHeaderView::class.java).first { it.isShown }
        val row = header.getChildAt(0) as ViewGroup
        // NIGHT TENT's box (1006) lies at the left of the third column.
        val column = TimeTableTestSupport.dayBoxes(fragment.getCurrentPageTT10())[1006]!!.translationX / 2
        assertEquals(6, row.childCount)
        // Half the box's translationX is one column width. Cell i must start at i widths within 2
        // px: with 100 px columns the fourth cell starts at 300 and the row is 600 wide.
        for (i in 0 until 6) assertEquals(i * column, row.getChildAt(i).left.toFloat(), 2f)
        assertEquals(6 * column, row.width.toFloat(), 2f)
    }
}

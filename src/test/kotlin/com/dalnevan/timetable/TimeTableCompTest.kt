/*
 * Checks the time table grid in the public-table and user-table pagers, zoom and pan, the
 * current-time line, and the opening-page logic. Most tests open the fragment through
 * TimeTableTestSupport and find boxes by event id with dayBoxes. They then compare box sizes and
 * offsets against the pixels-per-minute step the grid uses. The last two tests build a
 * TimeTableCoreView or call TimeTableLogicHelper directly with days made relative to now. finish
 * runs after each test to tear down what support started.
 */
package com.dalnevan.timetable

import android.content.Intent
import android.view.View
import com.dalnevan.common.utils.TimerUtils
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.dataMapper.models.Stage
import com.dalnevan.dataMapper.models.TimeTable
import com.dalnevan.timetable.TimeTableTestSupport.dayBoxes
import com.dalnevan.timetable.TimeTableTestSupport.findAll
import com.dalnevan.timetable.TimeTableTestSupport.settle
import com.dalnevan.timetable.twod.ZoomLayout
import com.dalnevan.timetable.ui.TimeTableFragment
import com.dalnevan.timetable.ui.core.TimeTableCoreView
import com.dalnevan.timetable.ui.core.childview.CurrentTimeLineView
import com.dalnevan.timetable.ui.core.childview.MyTimeTableEmptyView
import com.dalnevan.timetable.ui.core.childview.StageHeaderView
import com.dalnevan.timetable.ui.views.timetable.TimeTableLogicHelper
import androidx.viewpager2.widget.ViewPager2
import android.widget.TextView
import android.graphics.drawable.ColorDrawable
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class TimeTableCompTest {
    /**
     * Runs after every test so state left by one test cannot leak into the next.
     */
    @After
    fun finish() = TimeTableTestSupport.finish()

    /**
     * The grid spaces half-hour marks getPaddingHaftHour apart, so dividing by 30 gives pixels per
     * minute; for example 60 px per half hour gives 2 px per minute.
     */
    private fun stepPerMinute(fragment: TimeTableFragment): Float {
        // The first core view inside the current public-table page is taken as the grid for the
        // measurements.
        val core = findAll(fragment.getCurrentPageTT10()!!, TimeTableCoreView::class.java).first()
        return core.getPaddingHaftHour() / 30f
    }

    @Test
    fun opensOnTheFirstDayWithTheStagesAndPerformancesOfTheFile() {
        val fragment = TimeTableTestSupport.open(TimeTableTestSupport.start().get())
        // One header entry per day of the file, with the pager on the first day.
        assertEquals(listOf("2027/08/07 (Sat)", "2027/08/08 (Sun)"), fragment.binding!!.timetableDaySwipeHeader.getHeaderData())
        assertEquals(0, fragment.getCurrentPageTT10()!!.getCurrentPagerPosition())

        // Only the header that is on screen counts, since other pages also hold header views.
        val header = findAll(fragment.getCurrentPageTT10()!!, StageHeaderView::class.java).first { it.isShown }
        val names = findAll(header, TextView::class.java).map { it.text.toString() }
        assertEquals(listOf("SEA STAGE", "SUN STAGE", "NIGHT TENT"), names)

        val boxes = dayBoxes(fragment.getCurrentPageTT10())
        assertEquals(setOf(1001, 1002, 1003, 1004, 1005, 1006), boxes.keys)
        // Stages are columns in the file's order, each box in its stage's colour.
        val column = boxes[1001]!!.layoutParams.width.toFloat()
        assertEquals(0f, boxes[1004]!!.translationX, 1f)
        assertEquals(column, boxes[1003]!!.translationX, 1f)
        assertEquals(2 * column, boxes[1006]!!.translationX, 1f)
        assertEquals(Color.parseColor("#F39800"), ((boxes[1003]!!.getChildAt(0)).background as ColorDrawable).color)
        // A box starts at its time and is as long as its performance, after midnight included.
        val step = stepPerMinute(fragment)
        // A 45-minute performance is 45 steps tall.
        assertEquals(45 * step, boxes[1001]!!.layoutParams.height.toFloat(), 1f)
        assertEquals(90 * step, boxes[1006]!!.layoutParams.height.toFloat(), 1f)
        assertEquals(120 * step, boxes[1002]!!.translationY - boxes[1001]!!.translationY, 1f)
        // 1006 starts at 25:00, 1 a.m. after the day, and 1001 at 11:00, so the gap is (1500 -
        // 660) = 840 minutes of steps.
        assertEquals((25 * 60 - 11 * 60) * step, boxes[1006]!!.translationY - boxes[1001]!!.translationY, 1f)
    }

    @Test
    fun aSwipeMovesBothPagersAndTheDayHeader() {
        val fragment = TimeTableTestSupport.open(TimeTableTestSupport.start().get())
        val pager = findAll(fragment.getCurrentPageTT10()!!, ViewPager2::class.java).first()
        // The page the user lands on (Robolectric does not run the settle animation to its end).
        pager.setCurrentItem(1, false)
        settle()
        assertEquals(1, fragment.getCurrentPageTT10()!!.getCurrentPagerPosition())
        assertEquals(1, fragment.getCurrentPageTT20()!!.getCurrentPagerPosition())
        assertEquals(1, fragment.binding!!.timetableDaySwipeHeader.getCurrentPosition())
        // Day two holds four performances, none shared with day one.
        assertEquals(setOf(1007, 1008, 1009, 1010), dayBoxes(fragment.getCurrentPageTT10()).keys)
    }

    @Test
    fun theUsersTableShowsWatchedPerformancesSideBySideAndRedrawsWhenTheyChange() {
        val fragment = TimeTableTestSupport.open(TimeTableTestSupport.start().get())
        // Switching to the user tab before watching anything shows the empty view.
        fragment.binding!!.tvTabMy.performClick()
        val my = fragment.getCurrentPageTT20()
        assertTrue(findAll(my!!, MyTimeTableEmptyView::class.java).first().isShown)

        // Watch changes go through DataMapper, and the user table redraws once the looper settles.
        listOf(1002, 1003, 1005).forEach { DataMapper.getInstance().action().setWatchEvent(it, true) }
        settle()
        val boxes = dayBoxes(my)
        assertEquals(setOf(1002, 1003, 1005), boxes.keys)
        assertEquals(View.GONE, findAll(my, MyTimeTableEmptyView::class.java).first().visibility)
        // 13:00-13:50 and 13:30-14:15 overlap: half the width each, side by side; 22:00 is alone.
        val half = boxes[1002]!!.layoutParams.width
        assertEquals(boxes[1005]!!.layoutParams.width / 2f, half.toFloat(), 1f)
        assertEquals(0f, boxes[1002]!!.translationX, 1f)
        assertEquals(half.toFloat(), boxes[1003]!!.translationX, 1f)
        // The box text is the artist name and stage name on two lines.
        assertEquals("Mira Kosuge\nSEA STAGE", boxes[1002]!!.item!!.textInitialied)
    }

    @Test
    fun zoomAndPanMoveTheBoxesWithinOneToThreeTimes() {
        val fragment = TimeTableTestSupport.open(TimeTableTestSupport.start().get())
        val box = dayBoxes(fragment.getCurrentPageTT10())[1004]!!
        val width = box.layoutParams.width
        val y = box.translationY
        val zoom = findAll(fragment.getCurrentPageTT10()!!, ZoomLayout::class.java).first { it.isShown }
        // Zoom 2 doubles each box's width.
        zoom.zoomTo(2f, false)
        settle(500)
        assertEquals(2f * width, box.layoutParams.width.toFloat(), 2f)
        val zoomedY = box.translationY
        // Pan moves in unzoomed units, so moving 100 at zoom 2 shifts the boxes 200 px.
        zoom.panTo(zoom.panX, zoom.panY - 100f, false)
        settle(500)
        assertEquals(zoomedY - 200f, box.translationY, 2f)
        zoom.zoomTo(5f, false)
        // The layout clamps zoom to at most 3, so asking for 5 gives 3.
        assertEquals(3f, zoom.zoom)
        zoom.zoomTo(1f, false)
        zoom.panTo(0f, 0f, false)
        settle(500)
        assertEquals(width, box.layoutParams.width)
        // After going back to zoom 1 at pan 0, the box is at its first offset or lower, within one
        // pixel.
        assertTrue(abs(box.translationY - y) < 1f || box.translationY > y)
    }

    @Test
    fun opensAtOneEventOnItsDay() {
        // Opening at event 1009 lands on day two, the day holding it, with its sheet open.
        val fragment = TimeTableTestSupport.open(TimeTableTestSupport.start().get()) { openTimeTableEvent(1009) }
        assertEquals(1, fragment.currentPosition)
        assertEquals(1, fragment.getCurrentPageTT10()!!.getCurrentPagerPosition())
        assertEquals(1, fragment.binding!!.timetableDaySwipeHeader.getCurrentPosition())
        assertEquals(1009, fragment.mBottomDialog?.getEvent()?.eventId)
    }

    @Test
    fun todaysGridShowsTheCurrentTimeLineAndMovesItOnEachTick() {
        val activity = TimeTableTestSupport.start().get()
        val now = Calendar.getInstance()
        val today = TimerUtils.convertStringFromDate(now.time, TimerUtils.FormatType.TYPE_1)
        // An event today at 00:00 lasting an hour makes the grid's date today, which is when the
        // current-time line shows.
        val event = Event(eventId = 1, stageId = 1, performanceDate = today, startAt = "00:00", lifetimeMinute = 60)
        val core = TimeTableCoreView(activity, null, false, 1200f, 600f)
        activity.setContentView(core)
        core.load(TimeTable(today, arrayListOf(Stage(id = 1, name = "A", events = arrayListOf(event)))), false,
            TimeTableFragment.TimeTableTabEnum.TIME_TABLE_ALL, TimeTableFragment.TimeTableComp.TIMETABLE_INTERNAL)
        settle(500)
        val line = findAll(core, CurrentTimeLineView::class.java).single()
        val label = findAll(line, TextView::class.java).first()
        val expected = String.format("%d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))
        assertEquals(View.VISIBLE, line.visibility)
        // If the minute changed during the test, the label can read the next minute, so only a
        // same-minute run is checked exactly.
        assertTrue(label.text.toString() == expected || Calendar.getInstance().get(Calendar.MINUTE) != now.get(Calendar.MINUTE))
        // Clearing the label first shows that the tick broadcast itself refilled it.
        label.text = ""
        activity.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        settle(500)
        assertTrue(label.text.isNotEmpty())
        // Tears the view down so its listener for time ticks does not outlive the test.
        core.onDestroyView()
    }

    /**
     * One day with a single stage holding the given events, dated in the format the helper parses.
     */
    private fun day(date: Calendar, vararg events: Event) =
        TimeTable(TimerUtils.convertStringFromDate(date.time, TimerUtils.FormatType.TYPE_1),
            arrayListOf(Stage(id = 1, events = arrayListOf(*events))))

    /**
     * Today shifted by whole days, keeping the current time of day.
     */
    private fun shifted(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }

    @Test
    fun theOpeningPageIsTodayOrYesterdayWhileItsNightRunsBefore0800() {
        val helper = TimeTableLogicHelper()
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Yesterday's after-midnight performance still runs now.
        val running = Event(eventId = 1, startAt = String.format("%02d:00", 24 + hour), lifetimeMinute = 120)
        val festival = listOf(day(shifted(-1), running), day(shifted(0)), day(shifted(1)))
        // Before 08:00 the page of yesterday's still-running night opens (0); from 08:00 on,
        // today's page opens (1).
        assertEquals(if (hour < 8) 0 else 1, helper.getDirectPositionPager(festival))
        // Without an after-midnight performance, today's page.
        assertEquals(1, helper.getDirectPositionPager(listOf(day(shifted(-1)), day(shifted(0)), day(shifted(1)))))
        // Before the festival its first day, after it its last.
        assertEquals(0, helper.getDirectPositionPager(listOf(day(shifted(2)), day(shifted(3)))))
        // When every day is past, the last page opens, here index 1 of two.
        assertEquals(1, helper.getDirectPositionPager(listOf(day(shifted(-3)), day(shifted(-2)))))
    }
}

package com.dalnevan.timetable

import android.graphics.drawable.BitmapDrawable
import android.content.Intent
import android.view.View
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.datasource.LotteryApplicationStatus
import com.dalnevan.timetable.TimeTableTestHost.dayBoxes
import com.dalnevan.timetable.TimeTableTestHost.findAll
import com.dalnevan.timetable.TimeTableTestHost.settle
import com.dalnevan.timetable.TimeTableTestHost.tap
import com.dalnevan.timetable.ui.TimeTableFragment
import com.dalnevan.timetable.ui.artistbottomsheet.BottomDialog
import com.dalnevan.timetable.ui.core.shareview.TimeTableShareCaptureView
import com.dalnevan.timetable.ui.lotterymodal.LotteryDescriptionModalBottomSheetDialog
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimeTableSheetTest {
    @After
    fun finish() = TimeTableTestHost.finish()

    private val listener = RecordingTimeTableListener()

    private fun open(action: com.dalnevan.app.MainActivity.() -> Unit = { openTimeTableFromHome() }) =
        TimeTableTestHost.open(TimeTableTestHost.start().get(), listener, action)

    private fun sheet(fragment: TimeTableFragment) =
        fragment.childFragmentManager.findFragmentByTag("BOTTOM_DIALOG") as BottomDialog?

    private fun sheetView(fragment: TimeTableFragment) = sheet(fragment)!!.dialog!!.window!!.decorView

    @Test
    fun aTapOpensOneSheetForThePerformanceAndItsActionsReachTheHost() {
        val fragment = open()
        tap(fragment, fragment.getCurrentPageTT10(), 1002)
        val binding = (findAll(sheetView(fragment), com.dalnevan.timetable.ui.artistbottomsheet.ArtistBottomSheet::class.java).single()).binding
        assertEquals(1002, sheet(fragment)!!.getEvent()!!.eventId)
        assertEquals("Mira Kosuge", binding.tvBlockArtistName.text.toString())
        assertEquals("SEA STAGE", binding.tvBlockStage.text.toString())
        assertEquals(View.VISIBLE, binding.llBlockLottery.visibility)
        val selected = DataMapper.lotteryAction().currentLotteryEventSelected!!
        assertEquals(1002 to LotteryApplicationStatus.NONE, selected.eventId to selected.lotteryApplicationStatus)

        // A second tap while the sheet shows opens no other sheet.
        tap(fragment, fragment.getCurrentPageTT10(), 1001)
        assertEquals(1, fragment.childFragmentManager.fragments.count { it is BottomDialog })
        assertEquals(1002, sheet(fragment)!!.getEvent()!!.eventId)

        binding.btnBlockPlay.performClick()
        binding.btnBlockNumberedTicket.performClick()
        binding.btnBlockLotteryQA.performClick()
        settle(500)
        val modal = fragment.childFragmentManager.fragments.filterIsInstance<LotteryDescriptionModalBottomSheetDialog>().single()
        assertEquals(1, modal.lotterySaleId)
        modal.dismiss()
        binding.btnBlockArtistDetail.performClick()
        settle(1000)
        assertEquals(listOf("player 102", "numberedTicket 1002", "artistDetail 102"), listener.calls)
        assertEquals(null, sheet(fragment))
        // Closed, the next tap opens a sheet again.
        tap(fragment, fragment.getCurrentPageTT10(), 1001)
        assertEquals(1001, sheet(fragment)!!.getEvent()!!.eventId)
    }

    @Test
    fun watchingAndUnwatchingReachTheUsersTableAndSurviveAReload() {
        val fragment = open()
        tap(fragment, fragment.getCurrentPageTT10(), 1004)
        val binding = findAll(sheetView(fragment), com.dalnevan.timetable.ui.artistbottomsheet.ArtistBottomSheet::class.java).single().binding
        assertEquals("Watch", binding.btnBlockWatch.text.toString())
        binding.btnBlockWatch.performClick()
        settle()
        assertEquals("Unwatch", binding.btnBlockWatch.text.toString())
        assertEquals(setOf(1004), dayBoxes(fragment.getCurrentPageTT20()).keys)

        DataMapper.getInstance().load()
        TimeTableTestHost.awaitFestival()
        settle()
        assertEquals(setOf(1004), dayBoxes(fragment.getCurrentPageTT20()).keys)
        assertTrue(DataMapper.getInstance().listen().timeTablesAll().value!![0].stages!!.flatMap { it.events!! }.first { it.eventId == 1004 }.isWatched)

        binding.btnBlockWatch.performClick()
        settle()
        assertEquals(emptySet<Int>(), dayBoxes(fragment.getCurrentPageTT20()).keys)
    }

    @Test
    fun aCancelledPerformancesSheetSaysSoAndOffersNoWatch() {
        val fragment = open()
        findAll(fragment.getCurrentPageTT10()!!, ViewPager2::class.java).first().setCurrentItem(1, false)
        settle()
        tap(fragment, fragment.getCurrentPageTT10(), 1008)
        val binding = findAll(sheetView(fragment), com.dalnevan.timetable.ui.artistbottomsheet.ArtistBottomSheet::class.java).single().binding
        assertEquals(View.VISIBLE, binding.tvBlockCancelled.visibility)
        assertEquals(View.GONE, binding.btnBlockWatch.visibility)
        assertEquals(View.GONE, binding.llBlockLottery.visibility)
    }

    @Test
    fun applyingForTheLotteryStoresTheTimeSlotImage() {
        val fragment = open()
        tap(fragment, fragment.getCurrentPageTT10(), 1002)
        val binding = findAll(sheetView(fragment), com.dalnevan.timetable.ui.artistbottomsheet.ArtistBottomSheet::class.java).single().binding
        binding.btnBlockApplyLottery.performClick()
        settle(5000)
        val image = DataMapper.lotteryAction().getCurrentTimeSlotImageGeneratedForLotterySale()
        assertNotNull(image)
        assertTrue(image!!.height > 0 && image.width > 0)
        assertEquals(listOf("showLoading", "hideLoading"), listener.calls)
    }

    @Test
    fun theGuidelineModalOpensWithTheTimeTableForALotterySale() {
        val fragment = open { openTimeTableWithApplyLotteryGuideline(1) }
        val modal = fragment.childFragmentManager.fragments.filterIsInstance<LotteryDescriptionModalBottomSheetDialog>().single()
        assertEquals(1, modal.lotterySaleId)
        // In the festival's guideline style.
        val images = findAll(modal.dialog!!.window!!.decorView, android.widget.ImageView::class.java)
        assertEquals(2, images.count { it.drawable != null })
    }

    @Test
    fun sharingMakesOneImageOfTheShownDayOfTheUsersTable() {
        val fragment = open()
        listOf(1001, 1004).forEach { DataMapper.getInstance().action().setWatchEvent(it, true) }
        settle()
        val container = fragment.binding!!.fragmentTimetableRelativeContainer
        fragment.binding!!.btnShareTimetable.performClick()
        var captureView: TimeTableShareCaptureView? = null
        repeat(40) {
            if (captureView == null) captureView = findAll(container, TimeTableShareCaptureView::class.java).firstOrNull()
            settle(250)
        }
        val image = (fragment.binding!!.timetableShareImageViewTest.drawable as BitmapDrawable).bitmap
        // The date header over the captured pages, cut to the day's watched span (11:00-20:45, an hour before and after).
        val view = captureView!!
        assertEquals(view.heightTimeTable.toInt(), image.height)
        // More than one page of the off-screen grid went into it.
        assertTrue(image.height > view.height)
        val share = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("My time table", (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(0, container.indexOfChild(view).coerceAtLeast(0))
    }
}

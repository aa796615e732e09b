/*
 * Checks the artist bottom sheet that opens when a time table box is tapped, and the actions
 * reached from it. open starts MainActivity through TimeTableTestSupport, stores it in activity
 * and opens the time table with a chosen host action. The sheet is then found by its fragment tag
 * and its view tree is searched for ArtistBottomSheet. The tests follow the sheet's buttons to the
 * host, the lottery modal, the watch list and the player. The last test covers the lottery image
 * and the share image. finish tears down after each test.
 */
package com.dalnevan.timetable

import android.graphics.drawable.BitmapDrawable
import android.content.Intent
import android.view.View
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.datasource.LotteryApplicationStatus
import com.dalnevan.timetable.TimeTableTestSupport.dayBoxes
import com.dalnevan.timetable.TimeTableTestSupport.findAll
import com.dalnevan.timetable.TimeTableTestSupport.settle
import com.dalnevan.timetable.TimeTableTestSupport.tap
import com.dalnevan.timetable.ui.TimeTableFragment
import com.dalnevan.timetable.ui.artistbottomsheet.BottomDialog
import com.dalnevan.timetable.ui.core.shareview.TimeTableShareCaptureView
import com.dalnevan.timetable.ui.lotterymodal.LotteryDescriptionModalBottomSheetDialog
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.dalnevan.app.MainActivity
import com.dalnevan.app.R
import com.dalnevan.lineup.artistDetail.views.ArtistDetailFragment
import com.dalnevan.player.PlayerFragment
import com.dalnevan.player.service.MusicService

@RunWith(RobolectricTestRunner::class)
class TimeTableSheetTest {
    /**
     * Runs after every test so services and data from one test do not reach the next.
     */
    @After
    fun finish() = TimeTableTestSupport.finish()

    /**
     * Set by open, and read afterwards by top and the host checks.
     */
    private lateinit var activity: MainActivity

    /**
     * Opening from home is the default, and tests pass another host action to enter another way.
     */
    private fun open(action: MainActivity.() -> Unit = { openTimeTableFromHome() }): TimeTableFragment {
        activity = TimeTableTestSupport.start().get()
        return TimeTableTestSupport.open(activity, action)
    }

    private fun top() = activity.supportFragmentManager.findFragmentById(R.id.main_frame)

    /**
     * Exactly one ArtistBottomSheet must be in the sheet's window; single fails otherwise.
     */
    private fun sheetBinding(fragment: TimeTableFragment) =
        findAll(sheetView(fragment), com.dalnevan.timetable.ui.artistbottomsheet.ArtistBottomSheet::class.java).single().binding

    /**
     * Null while no sheet is attached under this tag.
     */
    private fun sheet(fragment: TimeTableFragment) =
        fragment.childFragmentManager.findFragmentByTag("BOTTOM_DIALOG") as BottomDialog?

    private fun sheetView(fragment: TimeTableFragment) = sheet(fragment)!!.dialog!!.window!!.decorView

    @Test
    fun aTapOpensOneSheetForThePerformanceAndItsActionsReachTheHost() {
        // Clearing the log first means the later log check only sees entries from this test.
        ShadowLog.clear()
        val fragment = open()
        // No sheet opens while the end-time setting is unknown, and a later tap still opens one.
        fragment.isShowEndTime = null
        tap(fragment, fragment.getCurrentPageTT10(), 1002)
        assertNull(sheet(fragment))
        fragment.isShowEndTime = false
        tap(fragment, fragment.getCurrentPageTT10(), 1002)
        val binding = sheetBinding(fragment)
        assertEquals(1002, sheet(fragment)!!.getEvent()!!.eventId)
        assertEquals("Mira Kosuge", binding.tvBlockArtistName.text.toString())
        assertEquals("SEA STAGE", binding.tvBlockStage.text.toString())
        assertEquals(View.VISIBLE, binding.llBlockLottery.visibility)
        // Opening the sheet also marks its event in the lottery action, with no application made
        // yet.
        val selected = DataMapper.lotteryAction().currentLotteryEventSelected!!
        assertEquals(1002 to LotteryApplicationStatus.NONE, selected.eventId to selected.lotteryApplicationStatus)

        // A second tap while the sheet shows opens no other sheet.
        tap(fragment, fragment.getCurrentPageTT10(), 1001)
        assertEquals(1, fragment.childFragmentManager.fragments.count { it is BottomDialog })
        assertEquals(1002, sheet(fragment)!!.getEvent()!!.eventId)

        // The numbered tickets are listed on AS12, a screen outside this program: the host logs it.
        binding.btnBlockNumberedTicket.performClick()
        assertTrue(ShadowLog.getLogsForTag("MainActivity").any { it.msg == "AS12 is a screen outside this program" })
        binding.btnBlockLotteryQA.performClick()
        settle(500)
        // The lottery QA button opens the description modal for lottery sale 1.
        val modal = fragment.childFragmentManager.fragments.filterIsInstance<LotteryDescriptionModalBottomSheetDialog>().single()
        assertEquals(1, modal.lotterySaleId)
        modal.dismiss()
        binding.btnBlockArtistDetail.performClick()
        settle(1000)
        // Opening artist detail closes the sheet and puts ArtistDetailFragment in main_frame with
        // artist 102.
        assertEquals(null, sheet(fragment))
        assertEquals(102, (top() as ArtistDetailFragment).arguments?.getInt("artistId"))
        // Back on the time table, the next tap opens a sheet again, and its play button plays the artist.
        activity.compBackPress()
        settle(1000)
        tap(fragment, fragment.getCurrentPageTT10(), 1001)
        assertEquals(1001, sheet(fragment)!!.getEvent()!!.eventId)
        sheetBinding(fragment).btnBlockPlay.performClick()
        settle(1000)
        assertTrue(activity.supportFragmentManager.fragments.any { it is PlayerFragment })
        // The play button opens the player and the music service plays the tapped performance's
        // artist.
        assertEquals(104, MusicService.currentTrack?.artistId)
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
        // Watching puts only that performance in the user table.
        assertEquals(setOf(1004), dayBoxes(fragment.getCurrentPageTT20()).keys)

        // Reloading the file keeps the watch, both in the user table and on the reloaded event.
        DataMapper.getInstance().load()
        TimeTableTestSupport.awaitFestival()
        settle()
        assertEquals(setOf(1004), dayBoxes(fragment.getCurrentPageTT20()).keys)
        assertTrue(DataMapper.getInstance().listen().timeTablesAll().value!![0].stages!!.flatMap { it.events!! }.first { it.eventId == 1004 }.isWatched)

        binding.btnBlockWatch.performClick()
        settle()
        // Unwatching empties the user table again.
        assertEquals(emptySet<Int>(), dayBoxes(fragment.getCurrentPageTT20()).keys)
    }

    @Test
    fun aCancelledPerformancesSheetSaysSoAndOffersNoWatch() {
        val fragment = open()
        // Day two holds the cancelled performance 1008.
        findAll(fragment.getCurrentPageTT10()!!, ViewPager2::class.java).first().setCurrentItem(1, false)
        settle()
        tap(fragment, fragment.getCurrentPageTT10(), 1008)
        val binding = findAll(sheetView(fragment), com.dalnevan.timetable.ui.artistbottomsheet.ArtistBottomSheet::class.java).single().binding
        // A cancelled performance shows the cancelled label and hides watch and lottery.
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
        // Making the image takes longer than other steps, so the looper settles for up to five
        // seconds.
        settle(5000)
        val image = DataMapper.lotteryAction().getCurrentTimeSlotImageGeneratedForLotterySale()
        assertNotNull(image)
        assertTrue(image!!.height > 0 && image.width > 0)
        // The host's loading cover, shown while the image is made, is gone again.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.main_transparent_loading)!!.visibility)
    }

    @Test
    fun theGuidelineModalOpensWithTheTimeTableForALotterySale() {
        // The guideline entry opens the lottery modal for sale 1 next to the time table.
        val fragment = open { openTimeTableWithApplyLotteryGuideline(1) }
        val modal = fragment.childFragmentManager.fragments.filterIsInstance<LotteryDescriptionModalBottomSheetDialog>().single()
        assertEquals(1, modal.lotterySaleId)
        // In the festival's guideline style.
        val images = findAll(modal.dialog!!.window!!.decorView, android.widget.ImageView::class.java)
        // Two images in the modal must have drawables.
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
        // Polls up to 40 times at 250 ms, keeping the first capture view seen, since it may be
        // removed from the container once the image is done.
        repeat(40) {
            if (captureView == null) captureView = findAll(container, TimeTableShareCaptureView::class.java).firstOrNull()
            settle(250)
        }
        val image = (fragment.binding!!.timetableShareImageViewTest.drawable as BitmapDrawable).bitmap
        // The date header over the captured pages, cut to the day's watched span (11:00-20:45, an hour before and after).
        val view = captureView!!
        // The image is as tall as the capture view's measured time table height, taller than the
        // view itself.
        assertEquals(view.heightTimeTable.toInt(), image.height)
        // More than one page of the off-screen grid went into it.
        assertTrue(image.height > view.height)
        // Sharing starts a chooser wrapping an intent with the share text.
        val share = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("My time table", (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
        // indexOfChild gives -1 once the view is removed, which coerceAtLeast turns into 0, so the
        // check passes if it is first or gone.
        assertEquals(0, container.indexOfChild(view).coerceAtLeast(0))
    }
}

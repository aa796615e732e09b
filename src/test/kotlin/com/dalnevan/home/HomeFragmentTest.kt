/*
 * Drives MainActivity under Robolectric on a 360x720dp screen and checks the Home fragment it
 * places in main_frame: the texts shown, the section items its view model holds, and where taps
 * lead. Each test starts from a fresh activity in startTheApp. Its settle call runs the main
 * looper until the festival data is read, so the fragment and its itemsHome list exist before any
 * test reads them. To reach a section, the helpers find that section's first position in
 * itemsHome, scroll the RecyclerView there and settle again, so its rows are bound before they are
 * read or clicked. Section names come from the Home entries whose type matches each item's type.
 */
package com.dalnevan.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.dalnevan.app.MainActivity
import com.dalnevan.app.R
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.home.define.Home
import com.dalnevan.home.models.HomeArtistModel
import com.dalnevan.home.views.HomeFragment
import com.dalnevan.setting.views.SettingFragment
import com.dalnevan.style_center.ConfigCenter
import com.dalnevan.webView.ui.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home as the program starts it: MainActivity's root comp over the festival file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class HomeFragmentTest {
    private lateinit var activity: MainActivity
    private lateinit var home: HomeFragment

    @Before
    fun startTheApp() {
        // The platform starts WorkManager through this provider before the app runs.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // setup() takes the activity through create, start and resume, so its views exist; settle
        // then runs the work it posted to the main looper.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The cast holds only while Home is the fragment in main_frame at start; any other
        // fragment there fails setup with a ClassCastException.
        home = activity.supportFragmentManager.findFragmentById(R.id.main_frame) as HomeFragment
    }

    @Test
    fun homeAtStartShowsTheFestivalsFlashReportsAndArtists() {
        // texts walks the whole window from the decor view, so these labels match wherever they
        // sit, not only inside the list.
        assertTrue(texts(activity.window.decorView).containsAll(listOf("チケット", "グッズ", "TIME TABLE")))
        // texts(list()) sees only rows the RecyclerView has bound, so each section is first
        // scrolled to the top before its texts are read.
        scrollTo(Home.FLASH_REPORT_HEADER)
        assertTrue(texts(list()).containsAll(listOf("Time table is out", "2026.12.12 18:00", "Line-up announced")))
        scrollTo(Home.ARTIST)
        assertTrue(texts(list()).containsAll(listOf("LINEUP", "ALL", "The Harbour Lights", "Mira Kosuge")))
        // artistIds keeps only HomeArtistModel items in list order, so this checks both which
        // artists appear and their order with no day chosen.
        assertEquals(listOf(101, 102, 103, 104, 105, 106), artistIds())
    }

    @Test
    fun aFlashReportTapOpensTheBrowserOnItsUrl() {
        scrollTo(Home.FLASH_REPORT)
        // findText returns the parent of the first matching label, so the click reaches the row's
        // listener.
        findText(list(), "Time table is out").performClick()
        settle()
        val top = activity.supportFragmentManager.findFragmentById(R.id.main_frame)
        assertTrue(top is WebViewFragment)
        // The URL travels in the fragment's arguments under WebViewFragment.URL; a missing bundle
        // gives null and fails the comparison.
        assertEquals("https://www.fes.example/summer/report/2.html", top!!.arguments?.getString(WebViewFragment.URL))
    }

    @Test
    fun choosingADayShowsThatDaysArtists() {
        scrollTo(Home.SWIPE)
        // The swiper is itself a row of the list, so it can be found only after the SWIPE section
        // is scrolled into view; the !! fails the test when it is not bound.
        val swiper = list().findViewById<com.dalnevan.home.views.HomeSwipeHeaderView>(com.dalnevan.home.R.id.stv_home)!!
        swiper.selectDay(2)
        settle()
        // 2027-08-08 in performance order; artists playing twice that day appear once.
        assertEquals(listOf(104, 106, 102, 101, 103), artistIds())
        // Day 0 gives back the same six artists as at start, so index 0 acts as the all-days
        // choice.
        swiper.selectDay(0)
        settle()
        assertEquals(listOf(101, 102, 103, 104, 105, 106), artistIds())
    }

    @Test
    fun theSettingsIconOpensSettings() {
        // The settings icon is looked up in the activity, because it sits outside the
        // RecyclerView.
        activity.findViewById<View>(com.dalnevan.home.R.id.img_setting)!!.performClick()
        settle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_frame) is SettingFragment)
    }

    @Test
    fun sectionsKeepTheirOrderAndTheConfigHidesThem() {
        // sectionTypes drops repeats, so a section with many rows, such as ARTIST, appears once
        // here, at its first position.
        val all = listOf("HEADER", "TICKET_V2", "PRIORITY_AREA_LOTTERY", "GOODS_V3", "BUTTON_V3", "BANNER_EVENT", "FLASH_REPORT_HEADER",
            "FLASH_REPORT", "LINE_UP_HEADER", "SWIPE", "ARTIST", "OFFICIAL_SNS", "FOOTER")
        // The data-fed sections are built off the main thread: give them until a deadline.
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass calls settle, which sleeps and idles by itself, so the loop ends on the first
        // match or after ten seconds; the assert then reports the last list seen.
        while (sectionTypes() != all && System.currentTimeMillis() < deadline) settle()
        assertEquals(all, sectionTypes())
        // The live HoConfig is copied with three flags off, so every other setting stays as
        // loaded.
        val config = ConfigCenter.getInstance().listen().hoConfig().hoConfig().value!!
        ConfigCenter.getInstance().applyConfig(
            config.copy(hoButton = false, hoTicket = false, hoShowLineUpList = false),
            com.dalnevan.app.styleManager.config.appConfig.Festival2022Config(activity).getSettingConfig()
        )
        // The expected list lacks BUTTON_V3, LINE_UP_HEADER, SWIPE and ARTIST, while TICKET_V2
        // stays even with hoTicket off.
        settle()
        // With the ticket off the area stays while the medical interview shows (its icon remains).
        assertEquals(
            listOf("HEADER", "TICKET_V2", "PRIORITY_AREA_LOTTERY", "GOODS_V3", "BANNER_EVENT", "FLASH_REPORT_HEADER", "FLASH_REPORT", "OFFICIAL_SNS", "FOOTER"),
            sectionTypes()
        )
    }

    /**
     * The method-level qualifiers replace the class's 720dp height with 440dp for this test only.
     */
    @Test
    @Config(qualifiers = "w360dp-h440dp-xhdpi")
    fun theStickyDayHeaderShowsOnceTheSwiperPassesUnderTheTop() {
        val sticky = activity.findViewById<View>(com.dalnevan.home.R.id.layout_sticky)!!
        // The header starts INVISIBLE rather than GONE, so it keeps its place in the layout while
        // hidden.
        assertEquals(View.INVISIBLE, sticky.visibility)
        // currentStickyIndex is the swiper's adapter position as the view model keeps it; offset 0
        // puts that row right at the top edge.
        val swipeIndex = home.viewModel.currentStickyIndex
        (list().layoutManager as LinearLayoutManager).scrollToPositionWithOffset(swipeIndex, 0)
        // dispatchScrollEvent lays the list out at its new position and then scrolls it by one
        // pixel, which gives the fragment's scroll listener an event to react to.
        list().dispatchScrollEvent()
        settle()
        assertEquals(View.VISIBLE, sticky.visibility)
        (list().layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        list().dispatchScrollEvent()
        settle()
        assertEquals(View.INVISIBLE, sticky.visibility)
    }

    private fun RecyclerView.dispatchScrollEvent() {
        // Exact specs of the current width and height plus a layout at the current bounds apply
        // the pending scroll position before scrollBy moves one pixel further.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
        scrollBy(0, 1)
    }

    /**
     * This list holds every Home section, not only artists, as the section lookups show.
     */
    private fun list() = activity.findViewById<RecyclerView>(com.dalnevan.home.R.id.rv_home_artists)!!

    /**
     * first throws NoSuchElementException for an item whose type no Home entry has; distinct keeps
     * first occurrences, so section order is preserved.
     */
    private fun sectionTypes() = home.viewModel.itemsHome.value!!
        .map { item -> Home.values().first { it.type == item.type }.name }.distinct()

    private fun artistIds() = home.viewModel.itemsHome.value!!.filterIsInstance<HomeArtistModel>().map { it.artistId }

    private fun scrollTo(section: Home) {
        // indexOfFirst finds the section's first item, which is then scrolled to the top with no
        // offset.
        val index = home.viewModel.itemsHome.value!!.indexOfFirst { it.type == section.type }
        (list().layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        settle()
    }

    private fun findText(view: View, text: String): View {
        val matches = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
        // the first match is taken.
        view.findViewsWithText(matches, text, View.FIND_VIEWS_WITH_TEXT)
        // The row (the flash report's root) takes the click.
        return matches.first().parent as View
    }
}

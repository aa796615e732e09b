/*
 * Opens the host's remaining comps through MainActivity's open actions, or builds them with the
 * comp provider, then checks their texts and which comp is on top after each tap. The lineup
 * package's settle, awaitFestival and texts helpers are shared. topView reads the fragment in
 * main_frame, row finds a list row by its exact title in the ll_comp_rows container, and show puts
 * a provider-built comp into main_frame on the back stack. The player test reads the separate
 * player_frame container instead of main_frame.
 */
package com.dalnevan.lineup

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalnevan.app.MainActivity
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.player.service.MusicService
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The promoter, flash report, festival choice, food point, custom point, player, buy ticket and
 * official SNS comps, each opened through the host's action and tapped as a user would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class RemainingCompsTest {
    private lateinit var activity: MainActivity

    @Before
    fun startTheApp() {
        // The platform starts WorkManager through its startup provider before the app runs.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitFestival()
    }

    @Test
    fun thePromotersShowTheirUnreadNewsAndATapOpensThePageAndReadsIt() {
        activity.openPromoter()
        settle()
        assertTrue(activity.isMeAtTop(COMP.PROMOTER))
        val shown = texts(topView())
        // The summary line joins the unread count with a news title.
        assertTrue(shown.contains("2 unread: Shuttle buses from the station"))
        row(topView(), "Dalnevan Promotion").performClick()
        settle()
        assertTrue(activity.isMeAtTop(COMP.WEB_VIEW))
        // After the tap, every news item of promoter 1 is marked read in DataMapper's live list.
        assertTrue(DataMapper.instance.listen().promoters().value!!.first { it.id == 1 }.news.all { it.isRead })
    }

    @Test
    fun theFlashReportsListTheFileAndATapOpensItsPage() {
        activity.openFlashReport()
        settle()
        assertTrue(texts(topView()).containsAll(listOf("Line-up announced", "Time table is out")))
        row(topView(), "Time table is out").performClick()
        settle()
        assertTrue(activity.isMeAtTop(COMP.WEB_VIEW))
    }

    @Test
    fun choosingAFestivalSwitchesTheFestivalAndGoesHome() {
        activity.openSelectFestival()
        settle()
        assertTrue(activity.isMeAtTop(COMP.SELECT_FESTIVAL))
        row(topView(), "Dalnevan Spring Fes 2027").performClick()
        // Choosing a festival starts a new fetch, so awaitFestival runs before the plain settle.
        awaitFestival()
        settle()
        assertEquals("spring2027", DataMapper.instance.listen().fesInfo().value!!.id)
        // The back stack is emptied, leaving Home as the root.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(DataMapper.instance.listen().artists().value!!.any { it.name == "BLOSSOM ORCHESTRA" })
        // Home, back at the root, shows the chosen festival's flash report.
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.contains("Spring Fes 2027 dates"))
    }

    @Test
    fun aFoodPointShowsItsTextAndItsLinkOpensTheBrowser() {
        // Point comps have no open action here; they are built by the provider and shown with
        // show.
        show(activity.compProvider.getFoodDetailComp(1))
        assertTrue(texts(topView()).containsAll(listOf("Harbour Grill", "Grilled fish and rice bowls by the sea stage.")))
        topView().requireViewById<View>(R.id.btn_point_link).performClick()
        settle()
        assertTrue(activity.isMeAtTop(COMP.WEB_VIEW))
    }

    @Test
    fun aCustomPointShowsItsTextAndItsLinkOpensTheBrowser() {
        show(activity.compProvider.getCustomCategoryDetailComp(1))
        assertTrue(texts(topView()).containsAll(listOf("Cloak room", "Bags and coats, open from 9:00 to 23:00.")))
        topView().requireViewById<View>(R.id.btn_point_link).performClick()
        settle()
        assertTrue(activity.isMeAtTop(COMP.WEB_VIEW))
    }

    @Test
    fun thePlayerLiesOverTheScreenPlaysTheArtistAndOpensItsDetail() {
        activity.openArtistPlayer(arrayOf(101, 103))
        settle()
        // The player lies over Home, which stays the top comp.
        assertTrue(activity.isMeAtTop(COMP.HOME))
        // Northern Pulse has no music (canPlay false), so the playlist holds The Harbour Lights only.
        assertEquals(listOf(101), MusicService.playlist.map { it.artistId })
        // The player is read from player_frame, not from main_frame.
        assertTrue(texts(playerView()).contains("The Harbour Lights"))
        // The first expand tap opens the full player, whose artist button then leads to the
        // detail.
        playerView().requireViewById<View>(R.id.btn_player_expand).performClick()
        playerView().requireViewById<View>(R.id.btn_player_artist).performClick()
        settle()
        assertTrue(activity.isMeAtTop(COMP.ARTIST_DETAIL))
        // Going back leaves the detail and returns to Home, with the player still in its frame.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // One tap opens the player again, and playing again gives it the new playlist.
        playerView().requireViewById<View>(R.id.btn_player_expand).performClick()
        assertEquals(View.VISIBLE, playerView().requireViewById<View>(R.id.ll_player_full).visibility)
        activity.openArtistPlayer(arrayOf(102))
        settle()
        // Playing again keeps a single child in player_frame, so the player view is reused rather
        // than stacked.
        assertEquals(1, activity.requireViewById<ViewGroup>(com.dalnevan.app.R.id.player_frame).childCount)
        assertTrue(texts(playerView()).contains("Mira Kosuge"))
    }

    @Test
    fun buyTicketShowsNothingBoughtAndCloses() {
        activity.openBuyTicket()
        settle()
        assertTrue(activity.isMeAtTop(COMP.BUY_TICKET))
        assertTrue(texts(topView()).contains("No ticket purchased."))
        // A height above zero shows that the event selection area was laid out with room.
        assertTrue(topView().requireViewById<View>(R.id.fl_buy_ticket_event_selection).height > 0)
        topView().requireViewById<View>(R.id.tv_buy_ticket_close).performClick()
        settle()
        // Closing removes BUY_TICKET from the top.
        assertFalse(activity.isMeAtTop(COMP.BUY_TICKET))
    }

    @Test
    fun theOfficialSnsLinksOpenTheBrowser() {
        activity.openSnS()
        settle()
        assertTrue(texts(topView()).containsAll(listOf("Twitter", "Facebook", "Line", "Youtube")))
        row(topView(), "Twitter").performClick()
        settle()
        assertTrue(activity.isMeAtTop(COMP.WEB_VIEW))
    }

    private fun show(comp: IBaseComp) {
        activity.supportFragmentManager.beginTransaction()
            .replace(com.dalnevan.app.R.id.main_frame, comp.getViewFragment()).addToBackStack(null).commit()
        settle()
    }

    /**
     * The player view is the frame's first child; getChildAt gives null before any player has been
     * opened.
     */
    private fun playerView(): View = activity.requireViewById<ViewGroup>(com.dalnevan.app.R.id.player_frame).getChildAt(0)

    private fun topView(): View =
        activity.supportFragmentManager.findFragmentById(com.dalnevan.app.R.id.main_frame)!!.requireView()

    /** The row of layout item_comp_row whose title is title. */
    private fun row(root: View, title: String): View {
        val rows = root.requireViewById<ViewGroup>(R.id.ll_comp_rows)
        // first throws NoSuchElementException when no row's title matches exactly.
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.tv_comp_row_title).text.toString() == title }
    }

}

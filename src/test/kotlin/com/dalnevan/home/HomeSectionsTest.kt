/*
 * Checks the sections HomeViewModel puts into itemsHome and what MainActivity shows when each is
 * tapped, starting from the same fresh activity as the Home fragment tests. Config changes go
 * through configure, which copies ConfigCenter's current HoConfig and applies the result. Data
 * changes go through DataMapper's live values in lottery. Each is followed by settle so the view
 * model's observers run before anything is checked. opens is the common probe: it clicks a view,
 * names what replaced Home in main_frame, or else what appeared beside it, and goes back so the
 * next probe starts from Home. awaitSections polls because the data-fed sections arrive later than
 * the rest.
 */
package com.dalnevan.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dalnevan.app.MainActivity
import com.dalnevan.app.styleManager.config.appConfig.Festival2022Config
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.datasource.PublishedLotteryStatus
import com.dalnevan.dataMapper.models.MIPeriodState
import com.dalnevan.dataMapper.models.MedicalInterviewInformation
import com.dalnevan.home.define.Home
import com.dalnevan.home.define.Home.BANNER_EVENT
import com.dalnevan.home.define.Home.BANNER_MI
import com.dalnevan.home.define.Home.BUTTON_V3
import com.dalnevan.home.define.Home.COOPERATION_BANNER
import com.dalnevan.home.define.Home.GOODS_V3
import com.dalnevan.home.define.Home.OFFICIAL_SNS
import com.dalnevan.home.define.Home.PRIORITY_AREA_LOTTERY
import com.dalnevan.home.define.Home.SPONSOR_BANNER
import com.dalnevan.home.models.HomeArtistModel
import com.dalnevan.home.style.HomeBannerMIStyle
import com.dalnevan.home.style.HomeMIStateType
import com.dalnevan.home.viewModels.HomeViewModel
import com.dalnevan.home.viewModels.LotteryTicketAction
import com.dalnevan.home.views.HomeFragment
import com.dalnevan.style_center.ConfigCenter
import com.dalnevan.style_center.configs.models.HoConfig
import com.dalnevan.timetable.ui.TimeTableFragment
import com.dalnevan.webView.ui.WebViewFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The sections HomeViewModel builds from HoConfig and DataMapper, and what MainActivity shows when
 * the user clicks them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class HomeSectionsTest {
    private lateinit var activity: MainActivity
    private lateinit var home: HomeFragment

    @Before
    fun start() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        home = activity.supportFragmentManager.findFragmentById(R.id.main_frame) as HomeFragment
    }

    @Test
    fun theHeaderButtonsOpenTheirComps() {
        // opens returns to Home after each click, so the map taps the three header views one after
        // another from the same screen.
        assertEquals(
            listOf("SelectFestivalFragment", "WebViewFragment https://promoter.example/news/11", "PlayerFragment"),
            listOf(R.id.btn_switch_fes, R.id.layout_promoter_v2, R.id.btn_play_music).map { opens(activity.findViewById(it)!!) }
        )
    }

    @Test
    fun dynamicButtonsOpenWhatTheirTypeNames() {
        // texts reads the labels in view order, so this also checks the order of the dynamic
        // buttons.
        assertEquals(listOf("TIME TABLE", "LINE UP", "FLASH REPORT", "GUIDE", "LOTTERY"), texts(show(BUTTON_V3)))
        // LOTTERY leaves Home in main_frame and opens no player, so opens reports MainActivity's
        // last log line for it.
        assertEquals(
            listOf("TimeTableFragment 0", "WebViewFragment https://www.fes.example/summer/guide.html", "AS12 is a screen outside this program"),
            listOf("TIME TABLE", "GUIDE", "LOTTERY").map { opens(find(show(BUTTON_V3), it)) }
        )
    }

    @Test
    fun theSectionsTheConfigStylesShowTheOthersWhenTurnedOnAndEachOpensItsTarget() {
        // With the loaded config, only these four of the optional sections are listed, in this
        // order.
        awaitSections(PRIORITY_AREA_LOTTERY, GOODS_V3, BANNER_EVENT, OFFICIAL_SNS)
        // Three banner flags are turned on and the MI banner gets a style with a title; everything
        // else in HoConfig stays.
        configure {
            it.copy(hoShowSponsorBanner = true, hoShowCooperationBanner = true, hoShowBannerMI = true,
                hoBannerMIStyle = HomeBannerMIStyle(title = "MEDICAL INTERVIEW"))
        }
        // The added sections land at fixed places: BANNER_MI right after the area lottery, and the
        // sponsor and cooperation banners after the SNS row.
        awaitSections(PRIORITY_AREA_LOTTERY, BANNER_MI, GOODS_V3, BANNER_EVENT, OFFICIAL_SNS, SPONSOR_BANNER, COOPERATION_BANNER)
        // The targets, in order: the area lottery's entry text, the MI banner row itself, the
        // event banner's first clickable image, the SNS image described as Twitter, and each
        // banner's only clickable image; single fails if a banner has more than one.
        assertEquals(
            listOf(
                "TimeTableFragment 1", "MedicalInterviewAuthFragment",
                "WebViewFragment https://www.fes.example/summer/camp.html", "WebViewFragment https://twitter.com/example_fes",
                "WebViewFragment https://sponsor.example/summer", "WebViewFragment https://partner.example/summer"
            ),
            listOf(
                opens(find(show(PRIORITY_AREA_LOTTERY), "応募")), opens(show(BANNER_MI)),
                opens(images(show(BANNER_EVENT)).first()), opens(images(show(OFFICIAL_SNS)).first { it.contentDescription == "Twitter" }),
                opens(images(show(SPONSOR_BANNER)).single()), opens(images(show(COOPERATION_BANNER)).single())
            )
        )
    }

    @Test
    fun theLotteryEntryFollowsItsWindowOnTheServerTime() {
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        val day = 24 * 3600 * 1000L
        val now = System.currentTimeMillis()
        // A window that opens tomorrow gives AS10, one open now gives AS12, and one that closed an
        // hour ago gives HIDE; the last event's end is a day back in all three.
        lottery(Date(now + day), Date(now + 5 * day), Date(now - day))
        assertEquals(LotteryTicketAction.AS10, action())
        lottery(Date(now - day), Date(now + day), Date(now - day))
        assertEquals(LotteryTicketAction.AS12, action())
        // While the entry is AS12, the dynamic buttons include LOTTERY; with HIDE they do not.
        assertTrue("LOTTERY" in texts(show(BUTTON_V3)))
        lottery(Date(now - 5 * day), Date(now - 3600_000), Date(now - day))
        assertEquals(LotteryTicketAction.HIDE, action())
        assertFalse("LOTTERY" in texts(show(BUTTON_V3)))
        // A date-only end runs to the end of its day, and one day further when the festival's last
        // event ends after it.
        val yesterday = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(now - day)) + " 00:00:00"
        // The end text is yesterday at midnight, and the last event ended two days ago, before it,
        // so the window closes at the end of yesterday: HIDE.
        lottery(Date(now - 5 * day), null, Date(now - 2 * day), yesterday)
        assertEquals(LotteryTicketAction.HIDE, action())
        // The last event now ends today, after yesterday, so the window runs one more day through
        // today: AS12.
        lottery(Date(now - 5 * day), null, Date(now), yesterday)
        assertEquals(LotteryTicketAction.AS12, action())
    }

    @Test
    fun theMedicalInterviewRefreshIsScheduledWhileAPeriodRuns() {
        // get() blocks until WorkManager answers; exactly one ENQUEUED entry means the unique work
        // is scheduled once and is waiting to run.
        val work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(HomeViewModel.HO10_MEDICAL_INTERVIEW_WORK_NAME).get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }

    @Test
    fun artistsAndSectionsAddedFromTwoThreadsAtOnceAreAllListed() {
        // Forty distinct artist models with ids 1 to 40.
        val artists = (1..40).map { HomeArtistModel(it, "A$it", null, false) }
        // An existing HEADER item serves as the section the second thread keeps adding.
        val header = home.viewModel.itemsHome.value!!.first { it.type == Home.HEADER.type }
        val failures = ConcurrentLinkedQueue<Throwable>()
        // The two threads add the same artists and the same header 3000 times each at once; an
        // exception on either thread is collected in failures instead of being lost.
        listOf(Thread { repeat(3000) { home.viewModel.addItems(artists) } }, Thread { repeat(3000) { home.viewModel.addItem(header) } })
            .onEach { it.setUncaughtExceptionHandler { _, e -> failures.add(e) }; it.start() }
            .forEach { it.join() }
        settle()
        // Comparing lists makes a failure print the collected exceptions.
        assertEquals(emptyList<Throwable>(), failures.toList())
        // The forty artists must appear exactly once and in order, so repeated addItems calls must
        // not duplicate them.
        assertEquals(artists, home.viewModel.itemsHome.value!!.filterIsInstance<HomeArtistModel>())
    }

    @Test
    fun aFinishedInterviewStaysFinishedOutOfItsPeriod() {
        val info = MedicalInterviewInformation("MI", false, MIPeriodState.OUT_OF_PERIOD, "08/07", true, true, true, true, true,
            false, false, true, true, true)
        // The record is out of its period, with completion flags set positionally, yet it still
        // maps to the completed flow.
        assertEquals(HomeMIStateType.COMPLETED_MI_FLOW, home.viewModel.getHomeMIInfo(info).type)
        // With isCompletedSV false, the same out-of-period record maps to the incomplete-SV type
        // instead.
        assertEquals(HomeMIStateType.COMPLETED_ID_INCOMPLETE_SV_OUT_OF_PERIOD,
            home.viewModel.getHomeMIInfo(info.copy(isCompletedSV = false)).type)
    }

    /**
     * Locale.US keeps the digits ASCII whatever the default locale is.
     */
    private fun format(date: Date) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date)

    /**
     * When endText is given it replaces the formatted end, and end may be null; otherwise end!!
     * fails.
     */
    private fun lottery(start: Date, end: Date?, lastEventEnd: Date, endText: String? = null) {
        val listen = DataMapper.getInstance().listen()
        listen.endTimeOfLastEventInFes.value = format(lastEventEnd)
        listen.publishedLotteryStatus.value = PublishedLotteryStatus(1, "L", format(start), endText ?: format(end!!))
        settle()
    }

    /**
     * The !! fails when the view model has not computed a lottery entry yet.
     */
    private fun action() = home.viewModel.lotteryTicketInfo.value!!.action

    private fun configure(change: (HoConfig) -> HoConfig) {
        // change receives the live HoConfig and returns the config to apply; applyConfig also
        // takes the setting config built for this activity.
        val config = ConfigCenter.getInstance().listen().hoConfig().hoConfig().value!!
        ConfigCenter.getInstance().applyConfig(change(config), Festival2022Config(activity).getSettingConfig())
        settle()
    }

    /** The data-fed sections are built off the main thread: gives them until a deadline. */
    private fun awaitSections(vararg expected: Home) {
        // Only these sections come and go with config or data; the others are filtered out, so the
        // fixed sections never affect the match.
        val optional = listOf(PRIORITY_AREA_LOTTERY, BANNER_MI, GOODS_V3, BANNER_EVENT, OFFICIAL_SNS, SPONSOR_BANNER, COOPERATION_BANNER)
        val deadline = System.currentTimeMillis() + 10_000
        // filter keeps list order, so the expected sections must also appear in the given order.
        while (sections().filter { it in optional } != expected.toList() && System.currentTimeMillis() < deadline) settle()
        assertEquals(expected.toList(), sections().filter { it in optional })
    }

    /**
     * first throws for an item type no Home entry has; distinct keeps first occurrences in order.
     */
    private fun sections(): List<Home> = home.viewModel.itemsHome.value!!
        .map { item -> Home.values().first { it.type == item.type } }.distinct()

    private fun list() = activity.findViewById<RecyclerView>(R.id.rv_home_artists)!!

    /** Scrolls the section into view and gives its row. */
    private fun show(section: Home): View {
        val index = home.viewModel.itemsHome.value!!.indexOfFirst { it.type == section.type }
        (list().layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        settle()
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, and the
        // !! then fails the test.
        return list().findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * Clicks the view and tells what MainActivity then shows (a comp, with its URL or lottery sale,
     * or the log line of a screen outside the program), then goes back to Home.
     */
    private fun opens(view: View): String {
        view.performClick()
        settle()
        val top: Fragment = activity.supportFragmentManager.findFragmentById(R.id.main_frame)!!
        // With Home still in main_frame, the tap replaced nothing: the player frame's fragment is
        // named, or else the last line logged under MainActivity; last() throws if nothing was
        // logged.
        if (top === home) return activity.supportFragmentManager.findFragmentById(R.id.player_frame)?.javaClass?.simpleName
            ?: ShadowLog.getLogsForTag("MainActivity").last().msg
        // The result is built after going back, from the fragment already held in top.
        activity.compBackPress()
        settle()
        return when (top) {
            is WebViewFragment -> "WebViewFragment " + top.arguments?.getString(WebViewFragment.URL)
            is TimeTableFragment -> "TimeTableFragment " + top.openLotteryGuidelineSaleId
            else -> top.javaClass.simpleName
        }
    }

    private fun find(view: View, text: String): View {
        val matches = ArrayList<View>()
        view.findViewsWithText(matches, text, View.FIND_VIEWS_WITH_TEXT)
        // Unlike the Home fragment test's helper, this returns the matched view itself, not its
        // parent.
        return matches.first()
    }

    /**
     * Walks the tree depth-first and keeps only ImageViews that have a click listener, so images
     * that cannot be tapped are skipped.
     */
    private fun images(view: View): List<ImageView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
        else listOfNotNull((view as? ImageView)?.takeIf { it.hasOnClickListeners() })
}

package com.dalnevan.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dalnevan.app.styleManager.config.appConfig.Festival2022Config
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.datasource.PublishedLotteryStatus
import com.dalnevan.home.define.Home
import com.dalnevan.home.define.Home.BANNER_EVENT
import com.dalnevan.home.define.Home.BANNER_MI
import com.dalnevan.home.define.Home.BUTTON_V3
import com.dalnevan.home.define.Home.COOPERATION_BANNER
import com.dalnevan.home.define.Home.GOODS_V3
import com.dalnevan.home.define.Home.OFFICIAL_SNS
import com.dalnevan.home.define.Home.PRIORITY_AREA_LOTTERY
import com.dalnevan.home.define.Home.SPONSOR_BANNER
import com.dalnevan.home.style.HomeBannerMIStyle
import com.dalnevan.home.viewModels.HomeViewModel
import com.dalnevan.home.viewModels.LotteryTicketAction
import com.dalnevan.style_center.ConfigCenter
import com.dalnevan.style_center.configs.models.HoConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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
 * The sections HomeViewModel builds from HoConfig and DataMapper, and where their clicks lead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class HomeSectionsTest {
    private lateinit var host: HomeTestHost

    @Before
    fun start() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        host = Robolectric.buildActivity(HomeTestHost::class.java).setup().get()
        settle()
    }

    @Test
    fun theHeaderButtonsReachTheirHostActions() {
        listOf(R.id.btn_switch_fes, R.id.layout_promoter_v2, R.id.btn_play_music).forEach {
            host.findViewById<View>(it)!!.performClick()
        }
        assertEquals(
            listOf("openSelectFestival()", "openWebView(https://promoter.example/news/11,PROMOTER)", "openFestivalPlayer()"),
            opened()
        )
    }

    @Test
    fun dynamicButtonsOpenWhatTheirTypeNames() {
        val buttons = show(BUTTON_V3)
        assertEquals(listOf("TIME TABLE", "LINE UP", "FLASH REPORT", "GUIDE", "LOTTERY"), texts(buttons))
        listOf("TIME TABLE", "GUIDE", "LOTTERY").forEach { click(buttons, it) }
        assertEquals(
            listOf("openTimeTableFromHome()", "openWebView(https://www.fes.example/summer/guide.html,NORMAL)", "openAS12()"),
            opened()
        )
        configure { it.copy(hoButton = false) }
        assertFalse(BUTTON_V3 in sections())
    }

    @Test
    fun theOtherSectionsShowWhenTheConfigTurnsThemOnAndOpenTheirTargets() {
        val optional = listOf(PRIORITY_AREA_LOTTERY, BANNER_MI, GOODS_V3, BANNER_EVENT, OFFICIAL_SNS, SPONSOR_BANNER, COOPERATION_BANNER)
        assertTrue(sections().none { it in optional })
        configure {
            it.copy(
                hoGoods = true, hoEventBanner = true, hoShowPriorityAreaLottery = true, hoOfficialSNSEnable = true,
                hoShowSponsorBanner = true, hoShowCooperationBanner = true, hoShowBannerMI = true,
                hoBannerMIStyle = HomeBannerMIStyle(title = "MEDICAL INTERVIEW")
            )
        }
        // The data-fed sections are built off the main thread: give them until a deadline.
        val deadline = System.currentTimeMillis() + 10_000
        while (sections().filter { it in optional } != optional && System.currentTimeMillis() < deadline) settle()
        assertEquals(optional, sections().filter { it in optional })
        click(show(PRIORITY_AREA_LOTTERY), "応募")
        show(BANNER_MI).performClick()
        click(show(GOODS_V3), "購入")
        click(show(GOODS_V3), "受取")
        images(show(BANNER_EVENT)).first().performClick()
        images(show(OFFICIAL_SNS)).first { it.contentDescription == "Twitter" }.performClick()
        images(show(SPONSOR_BANNER)).single().performClick()
        images(show(COOPERATION_BANNER)).single().performClick()
        assertEquals(
            listOf(
                "openTimeTableWithApplyLotteryGuideline(1)", "openMedicalInterviewScreen()",
                "openECommerceSDK()", "openPurchaseHistoryGoodsSDK()",
                "openWebView(https://www.fes.example/summer/camp.html,NORMAL)",
                "openWebView(https://twitter.com/example_fes,NORMAL)",
                "openWebView(https://sponsor.example/summer,NORMAL)",
                "openWebView(https://partner.example/summer,NORMAL)"
            ),
            opened()
        )
    }

    @Test
    fun theLotteryEntryFollowsItsWindowOnTheServerTime() {
        val day = 24 * 3600 * 1000L
        val now = System.currentTimeMillis()
        lottery(Date(now + day), Date(now + 5 * day), Date(now - day))
        assertEquals(LotteryTicketAction.AS10, action())
        lottery(Date(now - day), Date(now + day), Date(now - day))
        assertEquals(LotteryTicketAction.AS12, action())
        assertTrue("LOTTERY" in texts(show(BUTTON_V3)))
        lottery(Date(now - 5 * day), Date(now - 3600_000), Date(now - day))
        assertEquals(LotteryTicketAction.HIDE, action())
        assertFalse("LOTTERY" in texts(show(BUTTON_V3)))
        // A date-only end runs to the end of its day, and one day further when the festival's last
        // event ends after it.
        val yesterday = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(now - day)) + " 00:00:00"
        lottery(Date(now - 5 * day), null, Date(now - 2 * day), yesterday)
        assertEquals(LotteryTicketAction.HIDE, action())
        lottery(Date(now - 5 * day), null, Date(now), yesterday)
        assertEquals(LotteryTicketAction.AS12, action())
    }

    @Test
    fun theMedicalInterviewRefreshIsScheduledWhileAPeriodRuns() {
        val work = WorkManager.getInstance(host).getWorkInfosForUniqueWork(HomeViewModel.HO10_MEDICAL_INTERVIEW_WORK_NAME).get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }

    private fun format(date: Date) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date)

    private fun lottery(start: Date, end: Date?, lastEventEnd: Date, endText: String? = null) {
        val listen = DataMapper.getInstance().listen()
        listen.endTimeOfLastEventInFes.value = format(lastEventEnd)
        listen.publishedLotteryStatus.value = PublishedLotteryStatus(1, "L", format(start), endText ?: format(end!!))
        settle()
    }

    private fun action() = host.home.viewModel.lotteryTicketInfo.value!!.action

    private fun configure(change: (HoConfig) -> HoConfig) {
        val config = ConfigCenter.getInstance().listen().hoConfig().hoConfig().value!!
        ConfigCenter.getInstance().applyConfig(change(config), Festival2022Config(host).getSettingConfig())
        settle()
    }

    private fun opened() = host.actions.filter { it.startsWith("open") }

    private fun sections(): List<Home> = host.home.viewModel.itemsHome.value!!
        .map { item -> Home.values().first { it.type == item.type } }.distinct()

    private fun list() = host.findViewById<RecyclerView>(R.id.rv_home_artists)!!

    /** Scrolls the section into view and gives its row. */
    private fun show(section: Home): View {
        val index = host.home.viewModel.itemsHome.value!!.indexOfFirst { it.type == section.type }
        (list().layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        settle()
        return list().findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun click(view: View, text: String) {
        val matches = ArrayList<View>()
        view.findViewsWithText(matches, text, View.FIND_VIEWS_WITH_TEXT)
        matches.first().performClick()
    }

    private fun images(view: View): List<ImageView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
        else listOfNotNull((view as? ImageView)?.takeIf { it.hasOnClickListeners() })
}

/*
 * Opens the settings screen inside MainActivity and checks its festival link rows, colours,
 * navigation and the analytics switch. openSetting starts the activity, waits for DataMapper's
 * snapshot, runs an optional setup hook and then opens settings. It returns once the link list has
 * rows. Setup hooks change the festival, the setting config or the tracking flag before the
 * fragment is built, so the screen reads the changed state when it first binds. rowTitles reads
 * the list's visible children as the row labels the tests compare.
 */
package com.dalnevan.setting

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalnevan.app.MainActivity
import com.dalnevan.app.R
import com.dalnevan.app.styleManager.config.appConfig.Festival2022Config
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.setting.views.SettingFragment
import com.dalnevan.style_center.ConfigCenter
import com.dalnevan.style_center.configs.models.SettingUrl
import com.dalnevan.webView.ui.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings comp as the host opens it. */
@RunWith(RobolectricTestRunner::class)
class SettingCompTest {

    /**
     * The main looper is paused under Robolectric; idling runs what the screen and the data layer
     * have posted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 5 ms for up to ten seconds and returns quietly on timeout, so the assertion
     * after each wait is what fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            idle()
        }
    }

    /** Starts the host, waits for the festival file, opens Settings. */
    private fun openSetting(beforeOpen: (MainActivity) -> Unit = {}): Pair<MainActivity, SettingFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A non-null snapshot means the festival data has loaded; opening settings before that
        // would bind an empty screen.
        waitFor { DataMapper.getInstance().snapshot.value != null }
        // Runs after loading and before opening, so changes made here are in place when
        // SettingFragment reads its config.
        beforeOpen(activity)
        activity.openSetting()
        idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_frame) as SettingFragment
        // Rows are bound after the festival's data arrives, so the list may be empty just after
        // the fragment appears.
        waitFor { fragment.binding.rvFestivalUrl.childCount > 0 }
        return activity to fragment
    }

    private fun rowTitles(fragment: SettingFragment): List<String> {
        val rv = fragment.binding.rvFestivalUrl
        // Each child of the list is taken as a TextView whose text is the row title; a row of
        // another view type makes the cast fail.
        return (0 until rv.childCount).map { (rv.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun showsTheFestivalLinkRowsInTheFestivalColours_andBackReturns() {
        val (activity, fragment) = openSetting()
        // summer2027's extraInfo holds a url for all five link keys of Festival2022Config
        assertEquals(listOf("Official site", "About", "Access", "FAQ", "Twitter"), rowTitles(fragment))
        // The header bar's background colour and the title's text colour come from the festival's
        // setting colours.
        assertEquals(
            ContextCompat.getColor(activity, R.color.color_fes21_setting_header),
            (fragment.binding.llBar.background as ColorDrawable).color
        )
        assertEquals(ContextCompat.getColor(activity, R.color.color_fes21_setting_text_primary), fragment.binding.tvTitle.currentTextColor)

        fragment.binding.imgBack.performClick()
        idle()
        // Back from settings pops it, leaving no back-stack entries.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun aLinkRowOpensTheBrowserOnItsUrl_andAnItemUrlWithoutUrlIsDropped() {
        val (activity, fragment) = openSetting {
            DataMapper.getInstance().action().changeFestival("spring2027")
            // changeFestival completes asynchronously; the wait ensures settings opens on
            // spring2027 data.
            waitFor { DataMapper.getInstance().listen().fesInfo().value?.id == "spring2027" }
        }
        // spring2027 has urls for st_official and st_access only
        assertEquals(listOf("Official site", "Access"), rowTitles(fragment))

        // Child 1 is "Access", the second of the two rows shown for spring2027.
        fragment.binding.rvFestivalUrl.getChildAt(1).performClick()
        idle()
        val top = activity.supportFragmentManager.findFragmentById(R.id.main_frame)
        assertTrue(top is WebViewFragment)
        val webView = (top as WebViewFragment).requireView().findViewById<android.webkit.WebView>(R.id.wv_main)
        // The row opens a WebViewFragment in main_frame, and its WebView last loaded that row's
        // url.
        assertEquals("https://www.fes.example/spring/access.html", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun theFestivalRowSwitchesTheFestivalAndGoesHome() {
        val (activity, fragment) = openSetting { activity ->
            val config = Festival2022Config(activity)
            val settingConfig = config.getSettingConfig()
            // An Item_HO10 entry keyed by a festival id adds a row that switches to that festival
            // instead of opening a link.
            settingConfig.stFestivalUrls.add(SettingUrl(type = "Item_HO10", key = "spring2027", title = "Spring Fes"))
            // Applying the changed config before settings opens makes the fragment read the extra
            // row from ConfigCenter.
            ConfigCenter.getInstance().applyConfig(config.getHoConfig(), settingConfig)
        }
        // Extra info that is no JSON object gives no link urls; the festival row stays.
        val fesInfo = DataMapper.getInstance().listen().fesInfo
        val shown = fesInfo.value!!
        fesInfo.value = shown.copy(extraInfo = "")
        waitFor { rowTitles(fragment) == listOf("Spring Fes") }
        assertEquals(listOf("Spring Fes"), rowTitles(fragment))
        // Putting the shown value back brings the link rows back next to the festival row.
        fesInfo.value = shown
        waitFor { rowTitles(fragment).size > 1 }
        val rows = rowTitles(fragment)
        // The row is found by title, since its place among the link rows is not fixed here.
        fragment.binding.rvFestivalUrl.getChildAt(rows.indexOf("Spring Fes")).performClick()
        idle()
        waitFor { DataMapper.getInstance().listen().fesInfo().value?.id == "spring2027" }
        assertEquals("spring2027", DataMapper.getInstance().listen().fesInfo().value?.id)
        // Switching festival also leaves settings, leaving no back-stack entries.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun theAnalyticsSwitchShowsAndChangesTheOptIn() {
        // The opt-in is set before opening, so the switch must show it on first bind.
        val (_, fragment) = openSetting { DataMapper.getInstance().action().googleAnalyticsOnOffChanged(true) }
        assertTrue(fragment.binding.settingGoolgeAnalytic.isChecked)
        fragment.binding.settingGoolgeAnalytic.performClick()
        // Clicking the checked switch turns tracking off in DataMapper right away, without idling
        // the looper.
        assertFalse(DataMapper.getInstance().action().getTrackingStatus())
    }
}

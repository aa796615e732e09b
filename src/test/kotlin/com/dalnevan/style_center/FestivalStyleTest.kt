/*
 * Checks that starting MainActivity loads the festival config into ConfigCenter's home and setting
 * configs and into StyleCenter. It reads each exposed value and compares it with app resources or
 * fixed texts.
 */
package com.dalnevan.style_center

import android.os.Looper
import androidx.core.content.ContextCompat
import com.dalnevan.app.MainActivity
import com.dalnevan.app.R
import com.dalnevan.home.style.HomeTicketV2AreaStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FestivalStyleTest {

    @Test
    fun startingTheAppAppliesTheFestivalConfigToConfigCenterAndStyleCenter() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // One resource colour is expected both as the home primary colour and as StyleCenter's
        // primary colour, showing both centres take it from the same config.
        val navy = ContextCompat.getColor(activity, R.color.color_fes21_ho_primary)

        val ho = ConfigCenter.getInstance().listen().hoConfig()
        assertEquals(navy, ho.hoPrimaryColor().value)
        assertEquals(R.drawable.ic_logo_2022, ho.hoLogoResource().value)
        assertEquals("Sample Fes 2019", ho.fesTextTitle().value)
        assertEquals(ContextCompat.getColor(activity, R.color.color_fes21_ho_sw_sticky_bg), ho.swStickyBgColor().value)
        val ticket = ho.hoTicketAreaStyle().value as HomeTicketV2AreaStyle
        assertEquals("チケット", ticket.title)
        // The ticket style is expected both as its own value and inside the full home config.
        assertEquals(ticket, ho.hoConfig().value!!.hoTicketAreaStyle)

        // ConfigCenter.instance and getInstance() are both used and expected to give the same
        // centre.
        val setting = ConfigCenter.instance.listen().settingConfig()
        assertEquals(ContextCompat.getColor(activity, R.color.color_fes21_setting_header), setting.headerColor().value)
        // The link keys must keep this order, which is the row order the settings screen shows.
        assertEquals(
            listOf("st_official", "st_about", "st_access", "st_qa", "st_twitter"),
            setting.stFestivalUrls().value!!.map { it.key }
        )
        assertEquals(activity.getString(R.string.setting_screen_app_name), setting.settingFestivalName().value)

        val color = StyleCenter.getInstance().listen().color()
        assertEquals(navy, color.primary().value)
        assertEquals(ContextCompat.getColor(activity, R.color.color_fes21_setting_bg), color.base().value)
        // The app logo in StyleCenter's resources is expected to match the home logo resource.
        assertEquals(R.drawable.ic_logo_2022, StyleCenter.instance.listen().resource().appLogo().value)
    }
}

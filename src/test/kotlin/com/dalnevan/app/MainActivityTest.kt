/*
 * Starts MainActivity under Robolectric and checks the theme in effect and the width of the main
 * frame.
 */
package com.dalnevan.app

import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsWithTheAppThemeAndShowsTheMainFrame() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val theme = activity.packageManager.getActivityInfo(activity.componentName, 0).themeResource
        // A theme of 0 on the activity means it sets none itself, so the application's theme is
        // the one compared.
        assertEquals(R.style.AppTheme, if (theme != 0) theme else activity.applicationInfo.theme)
        val frame = activity.findViewById<FrameLayout>(R.id.main_frame)
        assertNotNull(frame)
        // The frame has to span the whole window width.
        assertEquals(activity.window.decorView.width, frame!!.width)
    }
}

/*
 * Exercises the in-app web view fragment inside the host MainActivity under Robolectric. Each test
 * starts the activity, waits up to ten seconds for DataMapper's snapshot, opens the fragment
 * through a host method and reads it from the main frame. The checks cover the loaded URL, the
 * mixed-content setting, back-key handling over the history, the header menu's copy and share
 * actions, and the header back button closing the fragment. They also cover the sign-in deep link
 * handing its token to DataMapper, and a non-http link not being loaded.
 */
package com.dalnevan.webView

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.dalnevan.app.MainActivity
import com.dalnevan.app.R
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.webView.ui.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app browser comp as the host opens it. */
@RunWith(RobolectricTestRunner::class)
class WebViewCompTest {

    /**
     * Drains the paused main looper so that posted work, such as fragment transactions, runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until the snapshot exists or the deadline passes; a timeout does not fail the test
        // here.
        while (DataMapper.getInstance().snapshot.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            idle()
        }
        return activity
    }

    private fun open(activity: MainActivity, url: String): Pair<WebViewFragment, WebView> {
        // idle lets the fragment transaction that the host posted run, so findFragmentById can see
        // the new fragment.
        activity.openWebView(url)
        idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_frame) as WebViewFragment
        // Returns the fragment and its wv_main WebView; the !! throws if that view is absent.
        return fragment to fragment.requireView().findViewById<WebView>(R.id.wv_main)!!
    }

    @Test
    fun backKeyWalksTheHistory_theMenuCopiesAndShares_andTheHeaderBackClosesTheComp() {
        val activity = start()
        val (fragment, webView) = open(activity, "https://www.fes.example/index.html")
        // lastLoadedUrl is the URL the shadow recorded from the fragment's loadUrl call.
        assertEquals("https://www.fes.example/index.html", shadowOf(webView).lastLoadedUrl)
        val header = fragment.requireView().findViewById<Toolbar>(R.id.wv_header)!!
        assertEquals("https://www.fes.example/index.html", header.title)
        // A secure page loads no script or frame over plain http.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)

        // Seeds the shadow's history with two pages, so the back handling has an earlier entry to
        // return to.
        shadowOf(webView).pushEntryToHistory("https://www.fes.example/index.html")
        shadowOf(webView).pushEntryToHistory("https://www.fes.example/about.html")
        // WebView hands key events to its engine, which Robolectric has not: the key listener directly
        val listenerInfo = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }.invoke(webView)
        val onKey = listenerInfo.javaClass.getDeclaredField("mOnKeyListener").apply { isAccessible = true }.get(listenerInfo) as View.OnKeyListener
        // true means the fragment's listener consumed the back key.
        assertTrue(onKey.onKey(webView, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        // Exactly one goBack call reached the shadow.
        assertEquals(1, shadowOf(webView).goBackInvocations)

        // the menu works on the shown page's url (back on index.html): copy link, share
        header.menu.performIdentifierAction(R.id.action_copy_link, 0)
        // primaryClip is non-null only if the copy action put something on the clipboard.
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("https://www.fes.example/index.html", clipboard.primaryClip!!.getItemAt(0).text.toString())
        header.menu.performIdentifierAction(R.id.action_share_via, 0)
        // Share goes through a chooser, and the real share intent sits inside it under
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://www.fes.example/index.html", share.getStringExtra(Intent.EXTRA_TEXT))

        (0 until header.childCount).map { header.getChildAt(it) }.first { it is ImageButton }.performClick()
        idle()
        // No back-stack entries means the web view fragment was popped.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun theEPlusTokenGoesToDataMapperAndClosesTheSignInPage() {
        val activity = start()
        activity.openLoginEPlusWebView()
        idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_frame) as WebViewFragment
        // The deep-link base is read from resources, so the test builds the same prefix that the
        // app's string defines.
        val deepLink = activity.getString(R.string.eplus_deep_link)

        // true means the fragment took the URL itself instead of letting the web view load it; the
        // token query value should then reach DataMapper's user data.
        assertTrue(fragment.shouldOverrideUrlLoading("$deepLink?token=abc123"))
        idle()
        assertEquals("abc123", DataMapper.getInstance().userData?.ePlusToken)
        // The sign-in page closed itself, leaving an empty back stack.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun aLinkOutsideHttpIsNotLoaded() {
        val activity = start()
        // With an ftp scheme the fragment should not call loadUrl, so the shadow has recorded
        // nothing.
        val (_, webView) = open(activity, "ftp://files.fes.example/map.pdf")
        assertNull(shadowOf(webView).lastLoadedUrl)
    }
}

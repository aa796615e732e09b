/*
 * Drives the medical-interview sign-in screen and the home reset through a real MainActivity under
 * Robolectric. The first test opens the screen and clicks login offline, then online, reading the
 * dialog each path leaves. It then feeds two failures straight into
 * MedicalInterviewAuthFailureHandler to check that neither opens a dialog. The second test stores
 * interview answers through DataMapper, then resets them from the home click listener. Each step
 * idles the main looper so posted work runs before its assertions.
 */
package com.dalnevan.medicalInterview

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dalnevan.app.MainActivity
import com.dalnevan.app.R
import com.dalnevan.appPattern.models.FesMedicalInterviewInfo
import com.dalnevan.appPattern.strategyManager.patternStrategy.HomeStrategy
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.models.entity.DMUserMedical
import com.dalnevan.dataMapper.repository.lottery.data.Result
import com.dalnevan.medicalInterview.inputForm.MedicalInterviewAuthFailureHandler
import com.dalnevan.medicalInterview.inputForm.MedicalInterviewAuthFragment
import com.dalnevan.medicalInterview.inputForm.MedicalInterviewAuthViewModel
import com.dalnevan.protocol.base.COMP
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class MedicalInterviewTest {

    /**
     * Robolectric's paused main looper runs queued tasks only when told, so every step that posts
     * work calls this before it asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds (the festival file is read off it). */
    private fun waitUntil(condition: () -> Boolean) {
        // Polls every 20 ms for at most ten seconds, idling the looper each time, so work that
        // finishes off the main thread can post its result.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        // Fails the test on timeout, so callers need no assertion of their own.
        assertTrue(condition())
    }

    /**
     * setup() drives the activity through create, start and resume; the extra idle runs whatever
     * those callbacks posted.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun dismissDialogs() {
        // Clears any start-up dialogs, so getLatestDialog later returns a dialog opened by this
        // test.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        idle()
    }

    private fun setOnline(activity: MainActivity, online: Boolean) {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network is what ConnectivityManager reports when offline; the CONNECTED
        // Wi-Fi instance stands for being online.
        shadowOf(manager).setActiveNetworkInfo(if (online) ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)
    }

    /**
     * Null when the dialog has no standard message view, which makes the equality checks fail
     * rather than throw.
     */
    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun signInFailuresGoThroughTheHandler() {
        val activity = start()
        dismissDialogs()
        activity.openMedicalInterviewScreen()
        idle()
        // The screen is whatever fragment sits in main_frame after opening; the cast fails the
        // test if another screen is shown.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_frame) as MedicalInterviewAuthFragment

        // Without network: the network-error dialog.
        setOnline(activity, false)
        screen.binding.btnLogin.performClick()
        // The loading indicator shows at once on click and is hidden only after the looper runs
        // the failure.
        assertEquals(View.VISIBLE, screen.binding.pbLoading.visibility)
        idle()
        assertEquals(View.GONE, screen.binding.pbLoading.visibility)
        assertFalse(screen.viewModel.needUpdateUserInfo)
        assertFalse(screen.isClickLogin)
        val network = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(com.dalnevan.common.R.string.dialog_network_error_message), message(network))
        network.dismiss()

        // Online: the SDK's message.
        setOnline(activity, true)
        screen.binding.btnLogin.performClick()
        idle()
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        // A new dialog object shows the online failure opened its own dialog instead of reusing
        // the network one.
        assertNotSame(network, error)
        assertEquals("The medical interview service could not sign you in.", message(error))
        error.dismiss()

        // A force-update error and a failure without a click: loading hidden, no dialog.
        val handler = MedicalInterviewAuthFailureHandler(screen)
        screen.isClickLogin = true
        screen.binding.pbLoading.visibility = View.VISIBLE
        // The 426 failure carries the force-update code; the "OTHER" failure then arrives while no
        // click is pending.
        handler(Result.Failure<DMUserMedical>(MedicalInterviewAuthViewModel.FORCE_UPDATE_ERROR, "update", 426, null, null, null))
        handler(Result.Failure<DMUserMedical>("OTHER", "not shown", null, null, null, null))
        idle()
        assertEquals(View.GONE, screen.binding.pbLoading.visibility)
        assertFalse(screen.isClickLogin)
        // The latest dialog is still the earlier error, so neither of the two direct failures
        // showed one.
        assertSame(error, ShadowDialog.getLatestDialog())
    }

    @Test
    fun resetFromHomeClearsTheStoredAnswers() {
        val activity = start()
        // The write is applied asynchronously, so the test waits on the LiveData instead of
        // asserting right away.
        DataMapper.getInstance().action().updateEmisMedicalInterviewInformation(FesMedicalInterviewInfo(true, true, false, true, false))
        val info = DataMapper.getInstance().listen().listenEmisMedicalInterviewInformation()
        waitUntil { info.value?.isCompletedMI == true }

        (activity.getCompListener(COMP.HOME) as HomeStrategy).getHomeClickListener().onClickedToResetMedicalInterview()
        // Reset goes through the home strategy's click listener, the path the home screen uses;
        // both completion flags then read false.
        waitUntil { info.value?.isCompletedMI == false }
        assertFalse(info.value!!.isCompletedID)
    }
}

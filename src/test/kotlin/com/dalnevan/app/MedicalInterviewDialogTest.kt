/*
 * Checks the host side of the medical-interview dialog. A first trigger from AppPatternViewModel
 * shows the dialog, a second one shows nothing, and after resetMedicalInterviewData a trigger
 * shows it again. ShadowDialog.reset between steps makes getLatestDialog report only dialogs
 * opened after that point.
 */
package com.dalnevan.app

import android.os.Looper
import com.dalnevan.dataMapper.DataMapper
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The host's side of AppPatternViewModel's medical-interview dialog triggers. */
@RunWith(RobolectricTestRunner::class)
class MedicalInterviewDialogTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aSecondTriggerDoesNotShowTheDialogAgainUntilTheInterviewIsReset() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Data arrives on other threads, so the loop waits in real time for up to 10 seconds for a
        // DataMapper snapshot, idling the main looper between polls.
        val deadline = System.currentTimeMillis() + 10_000
        while (DataMapper.getInstance().snapshot.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            idle()
        }
        // Dismisses any dialog from start-up and resets both the interview data and the shadow
        // record, so the first trigger begins from a known state.
        ShadowDialog.getLatestDialog()?.dismiss()
        activity.resetMedicalInterviewData()
        ShadowDialog.reset()

        activity.appPatternViewModel.initAnswerMedicalInterview()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog!!.isShowing)
        dialog.dismiss()
        ShadowDialog.reset()

        activity.appPatternViewModel.initAnswerMedicalInterview()
        idle()
        // After the reset, null means the second trigger opened no dialog at all.
        assertNull(ShadowDialog.getLatestDialog())

        activity.resetMedicalInterviewData()
        activity.appPatternViewModel.initAnswerMedicalInterview()
        idle()
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
    }
}

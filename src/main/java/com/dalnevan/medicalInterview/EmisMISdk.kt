/*
 * Connects the app's IEmisMISdk calls to EmisMedicalInterviewSdk and to DataMapper's store. The
 * screen-opening methods check the SDK's signedInUserId: with no user they run openSignIn,
 * otherwise they only log. Answers flow one way: latestAnswers is converted by toInfo and written
 * into DataMapper through updateEmisMedicalInterviewInformation. Whether the feature is on comes
 * from ConfigCenter's settings.
 */
package com.dalnevan.medicalInterview

import com.dalnevan.appPattern.models.FesMedicalInterviewInfo
import com.dalnevan.appPattern.protocol.IEmisMISdk
import com.dalnevan.appPattern.protocol.IFetchUserInfoCallback
import com.dalnevan.common.utils.LogUtils
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.style_center.ConfigCenter
import emis.sdk.EmisMedicalInterviewSdk

/**
 * The app's bridge to the medical-interview SDK. Screens of the SDK need a signed-in user; without
 * one, openSignIn shows the app's own sign-in screen (MedicalInterviewAuthFragment).
 */
internal class EmisMISdk(private val openSignIn: () -> Unit) : IEmisMISdk {

    /**
     * A null setting value counts as off, not only false.
     */
    override fun isEnableMISdk(): Boolean = ConfigCenter.getInstance().listen().settingConfig().isUseMISdk().value == true

    override suspend fun fetchEmisMedicalInterviewInfoData() {
        // With no answers from the SDK nothing is written, so the stored information stays as it
        // was.
        EmisMedicalInterviewSdk.latestAnswers()?.let { updateEmisMedicalInterviewInformation(it.toInfo()) }
    }

    override fun openEmisMedicalInterviewScreen() {
        if (EmisMedicalInterviewSdk.signedInUserId == null) openSignIn()
        else LogUtils.d(TAG, "the SDK's interview screen is outside this program")
    }

    /** Forgets the SDK's data and the answers the app keeps for the chosen festival. */
    override fun resetEmisMedicalInterviewData() {
        // The SDK's data is cleared first, then the app's copy for the chosen festival.
        EmisMedicalInterviewSdk.clearUserData()
        DataMapper.getInstance().action().removeCurrentDataUserMedicalInterview()
    }

    override fun openEmisID90PersonalInfoActivity() {
        if (EmisMedicalInterviewSdk.signedInUserId == null) openSignIn()
        else LogUtils.d(TAG, "the SDK's personal information screen is outside this program")
    }

    /** Nobody signed in: no user, and the sign-in screen when asked to show it. */
    override fun fetchUserInfoForMISdk(callback: IFetchUserInfoCallback, shouldShowLoginWhenEmpty: Boolean) {
        // Sign-in opens only when no user is signed in and the caller asked for it; either way the
        // callback then receives null.
        if (EmisMedicalInterviewSdk.signedInUserId == null && shouldShowLoginWhenEmpty) openSignIn()
        callback.onSuccess(null)
    }

    override fun listenEmisMedicalInterviewState() {
        EmisMedicalInterviewSdk.latestAnswers()?.let { updateEmisMedicalInterviewInformation(it.toInfo()) }
    }

    override fun haveMISdkCachedData(): Boolean = EmisMedicalInterviewSdk.hasCachedData()

    override fun updateEmisMedicalInterviewInformation(info: FesMedicalInterviewInfo) {
        DataMapper.getInstance().action().updateEmisMedicalInterviewInformation(info)
    }

    override suspend fun fetchSilentEmisLatestMedicalInterviewInfo() = fetchEmisMedicalInterviewInfoData()

    override fun openPS10MIResultScreen() {
        if (EmisMedicalInterviewSdk.signedInUserId == null) openSignIn()
        else LogUtils.d(TAG, "the SDK's result screen (PS10) is outside this program")
    }

    /**
     * Fields are passed by position, so their order follows FesMedicalInterviewInfo's constructor.
     */
    private fun EmisMedicalInterviewSdk.Answers.toInfo() = FesMedicalInterviewInfo(id, ic, vc, mi, sv)

    companion object {
        private const val TAG = "EmisMISdk"
    }
}

/*
 * Declares what the app layer needs from the medical-interview SDK: whether it is enabled,
 * fetching and caching interview data, opening its screens, resetting data, listening for state,
 * and fetching user info through an IFetchUserInfoCallback.
 */
package com.dalnevan.appPattern.protocol

import com.dalnevan.appPattern.models.FesMedicalInterviewInfo

internal interface IEmisMISdk {
    fun isEnableMISdk(): Boolean
    suspend fun fetchEmisMedicalInterviewInfoData()
    fun openEmisMedicalInterviewScreen()
    fun resetEmisMedicalInterviewData()
    fun openEmisID90PersonalInfoActivity()
    fun fetchUserInfoForMISdk(callback: IFetchUserInfoCallback, shouldShowLoginWhenEmpty: Boolean)
    fun listenEmisMedicalInterviewState()
    fun haveMISdkCachedData(): Boolean
    fun updateEmisMedicalInterviewInformation(info: FesMedicalInterviewInfo)

    /** Fetch the latest MI info silently. */
    suspend fun fetchSilentEmisLatestMedicalInterviewInfo()

    /**
     * Open the PS10 (MI result) screen.
     */
    fun openPS10MIResultScreen()
}

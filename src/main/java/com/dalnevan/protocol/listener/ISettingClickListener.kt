/*
 * Declares the callbacks a settings view uses to pass clicks, the analytics toggle,
 * loading-overlay control, SDK logout and festival switching to its host, and to read the current
 * tracking status.
 */
package com.dalnevan.protocol.listener

interface ISettingClickListener {
    fun onClickedToBack()
    fun onClickedToOnOffGoogleAnalytics(isGoogleAnalyticsOn: Boolean)
    fun getTrackingStatus(): Boolean
    fun onClickedToOpenWebView(url: String)
    fun onClickToOpenLoginEPlus()
    fun onClickToOpenPurchaseHistoryBuyTicketSDK()
    fun onClickedToViewVisitorPersonalInfoScreen()
    fun onClickedToOpenSmartTicketsSetting()
    fun onClickedToOpenSelectFestivalView()
    fun hideTransparentLoadingAndBlockAction()
    fun showTransparentLoadingAndBlockAction()
    fun onSDKLogout()
    fun openHO10AndChangeFes(festivalId: String)
    fun onClickedToOpenPromoterListScreen()
}

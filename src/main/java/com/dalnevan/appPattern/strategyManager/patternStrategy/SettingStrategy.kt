/*
 * Connects the settings component to IAppPatternAction. Most listener methods forward taps,
 * loading-overlay requests and logout to the action object one for one. The exception is the EPlus
 * login, which picks between an SDK flow and a web-view flow from isUseSDK. That flag is set at
 * construction or later through applyAppConfig.
 */
package com.dalnevan.appPattern.strategyManager.patternStrategy

import com.dalnevan.appPattern.IAppPatternAction
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.container.ISettingContainer
import com.dalnevan.protocol.lifecycle.CompLifeCycleOwner
import com.dalnevan.protocol.listener.ISettingClickListener

class SettingStrategy(
    private val appPatternAction: IAppPatternAction,
    private var isUseSDK: Boolean = false,
) : ISettingContainer {

    /**
     * The listener reads this field each time it handles a click, not a copy taken when it was
     * built. So a later call here also changes which login an already returned listener opens.
     */
    fun applyAppConfig(isUseSDK: Boolean) {
        this.isUseSDK = isUseSDK
    }

    override fun getLifeCycleOwner(comp: IBaseComp): CompLifeCycleOwner {
        return appPatternAction.getLifeCycleOwner(comp)
    }

    override fun getSettingClickListener(): ISettingClickListener {
        return object : ISettingClickListener {
            override fun onClickedToOpenWebView(url: String) {
                appPatternAction.openWebView(url)
            }

            /**
             * The new on/off value goes straight to the action object. This class keeps no copy of
             * it.
             */
            override fun onClickedToOnOffGoogleAnalytics(isGoogleAnalyticsOn: Boolean) {
                appPatternAction.googleAnalyticsOnOffChanged(isGoogleAnalyticsOn)
            }

            override fun onClickedToBack() {
                appPatternAction.compBackPress()
            }

            /**
             * Asks the action object on every call and caches nothing, so the result always
             * reflects the action's current state.
             */
            override fun getTrackingStatus(): Boolean {
                return appPatternAction.getTrackingStatus()
            }

            override fun onClickToOpenLoginEPlus() {
                // true opens the SDK login. false, the default, opens the login page in a web
                // view.
                if (isUseSDK)
                    appPatternAction.openLoginEPlusSDK()
                else
                    appPatternAction.openLoginEPlusWebView()
            }

            override fun onClickToOpenPurchaseHistoryBuyTicketSDK() {
                appPatternAction.openPurchaseHistoryBuyTicketSDK()
            }

            override fun onSDKLogout() {
                appPatternAction.onSDKLogout()
            }

            /**
             * Nothing here tracks whether the overlay is shown, so every show must be paired with
             * hideTransparentLoadingAndBlockAction by the caller.
             */
            override fun showTransparentLoadingAndBlockAction() {
                appPatternAction.showTransparentLoadingAndBlockAction()
            }

            override fun hideTransparentLoadingAndBlockAction() {
                appPatternAction.hideTransparentLoadingAndBlockAction()
            }

            override fun onClickedToOpenSelectFestivalView() {
                appPatternAction.openSelectFestival()
            }

            /**
             * The festival id string is forwarded untouched, the same way it is in
             * SelectFestivalStrategy.
             */
            override fun openHO10AndChangeFes(festivalId: String) {
                appPatternAction.openHO10AndChangeFes(festivalId)
            }

            override fun onClickedToOpenSmartTicketsSetting() {
                appPatternAction.onClickedToOpenSmartTicketsSetting()
            }

            override fun onClickedToOpenPromoterListScreen() {
                appPatternAction.openPromoter()
            }

            override fun onClickedToViewVisitorPersonalInfoScreen() {
                appPatternAction.openVisitorPersonalInfoScreen()
            }

        }
    }
}

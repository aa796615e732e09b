/*
 * Bridges the home component to the rest of the app by turning each home click, tracking or
 * load-done callback into a call on IAppPatternAction, mostly one-to-one. The strategy also holds
 * an AppLayoutConfig and an SDK flag that applyAppConfig can replace after construction.
 * getHomeClickListener builds a new anonymous IHomeClickListener on every call. Web-link callbacks
 * ignore empty urls, and the RSS variants open the web view with a PROMOTER or FLASH_REPORT type.
 */
package com.dalnevan.appPattern.strategyManager.patternStrategy

import com.dalnevan.appPattern.IAppPatternAction
import com.dalnevan.appPattern.ScreenTransaction
import com.dalnevan.appPattern.patternManager.appLayoutManager.compConfig.AppLayoutConfig
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.container.IHomeContainer
import com.dalnevan.protocol.lifecycle.CompLifeCycleOwner
import com.dalnevan.protocol.listener.IHomeClickListener
import com.dalnevan.webView.WebViewType

class HomeStrategy (private var appLayoutConfig: AppLayoutConfig?,
                    private val appPatternAction: IAppPatternAction,
                    private var isUseSDK: Boolean)
    : IHomeContainer {
    /**
     * Both fields are overwritten in place, so the same strategy instance can take a new layout
     * config; this method needs a non-null config, while the constructor accepts null.
     */
    fun applyAppConfig(appLayoutConfig: AppLayoutConfig, isUseSDK: Boolean) {
        this.appLayoutConfig = appLayoutConfig
        this.isUseSDK = isUseSDK
    }

    override fun getLifeCycleOwner(comp: IBaseComp): CompLifeCycleOwner {
        return appPatternAction.getLifeCycleOwner(comp)
    }

    override fun getHomeClickListener(): IHomeClickListener {
        return object : IHomeClickListener {
            /**
             * The height comes from the main content area reported by appPatternAction, not from
             * measuring the home view itself.
             */
            override fun getHomeViewHeight(): Int {
                return appPatternAction.getMainContentHeight()
            }

            /**
             * The buy-ticket screen and the ticket SDK purchase history are separate actions on
             * appPatternAction.
             */
            override fun onClickedToOpenBuyTicket() {
                appPatternAction.openBuyTicket()
            }

            override fun onClickToOpenPurchaseHistoryBuyTicketSDK() {
                appPatternAction.openPurchaseHistoryBuyTicketSDK()
            }

            /**
             * Goods clicks open the e-commerce SDK; its purchase history is a separate action
             * below.
             */
            override fun onClickedToOpenGoods() {
                appPatternAction.openECommerceSDK()
            }

            override fun onClickToOpenPurchaseHistoryGoodsSDK() {
                appPatternAction.openPurchaseHistoryGoodsSDK()
            }

            override fun addFrameExposeFragment(id: Int) {
                appPatternAction.addFrameExposeFragment(id)
            }

            override fun onClickToOpenSmartTicketSDK() {
                appPatternAction.openSmartTicketSDK()
            }

            override fun onClickedToCloseBanner() {
            }

            /**
             * Only the login popup is opened here; this listener makes no banner call.
             */
            override fun onClickedToCloseBannerAndOpenLoginPopup() {
                appPatternAction.openLoginPopup()
            }

            /**
             * Both PI10 and onClickedToOpenPromoter call openPromoter, so the two entry points
             * trigger the same action.
             */
            override fun onClickedToOpenPI10() {
                appPatternAction.openPromoter()
            }

            /**
             * Same pairing as above: FL10 and onClickedToOpenFlashReport both call
             * openFlashReport.
             */
            override fun onClickedToOpenFL10() {
                appPatternAction.openFlashReport()
            }

            override fun onClickedToOpenTT10() {
                appPatternAction.openTimeTableFromHome()
            }

            override fun onClickedToOpenAR10() {
                appPatternAction.openAR10FromHome()
            }

            /**
             * AM10 through AM14 share openAreaMap and differ only in the ScreenTransaction value;
             * only AM14 also passes a name.
             */
            override fun onClickedToOpenAM10() {
                appPatternAction.openAreaMap(ScreenTransaction.AM10)
            }

            override fun onClickedToOpenAM11() {
                appPatternAction.openAreaMap(ScreenTransaction.AM11)
            }

            override fun onClickedToOpenAM12() {
                appPatternAction.openAreaMap(ScreenTransaction.AM12)
            }

            override fun onClickedToOpenAM13() {
                appPatternAction.openAreaMap(ScreenTransaction.AM13)
            }

            override fun onClickedToOpenAM14(name: String) {
                appPatternAction.openAreaMap(ScreenTransaction.AM14,name)
            }

            override fun onClickedToOpenTW10() {
                appPatternAction.openSnS()
            }

            override fun onClickedToOpenSP10() {
                appPatternAction.openSP10()
            }

            override fun onClickedToOpenCL20() {
                appPatternAction.openCL20()
            }

            override fun onClickedToOpenPromoterWebView(promoterId: Int) {
                appPatternAction.openPromoterWebView(promoterId)
            }

            override fun onClickedToOpenFlashReportWebView(flashReportId: Int) {
                appPatternAction.openFlashReportWebView(flashReportId)
            }

            /**
             * Tells appPatternAction that COMP.HOME has finished loading its data into the view.
             */
            override fun loadDataToViewDone() {
                appPatternAction.notifyCompLoadDone(COMP.HOME)
            }

            override fun onClickedToOpenPromoter() {
                appPatternAction.openPromoter()
            }

            override fun onClickedToOpenFlashReport() {
                appPatternAction.openFlashReport()
            }

            override fun onClickedToOpenSetting() {
                appPatternAction.openSetting()
            }

            override fun addTrackingHomeScreen() {
                appPatternAction.addCompTrackingScreen("Home")
            }

            override fun onClickedToOpenSelectFestivalView() {
                appPatternAction.openSelectFestival()
            }

            override fun onClickedToOpenWebView(url: String) {
                // An empty url is ignored; a non-empty one opens a web view with no explicit
                // WebViewType.
                if(url.isEmpty()) return

                appPatternAction.openWebView(url)
            }

            override fun onClickedToOpenArtistPlayer(artistId: Int) {
                // A single artist id is wrapped in a one-element array, e.g. 12 becomes [12].
                appPatternAction.openArtistPlayer(arrayOf(artistId))
            }

            override fun onClickedToOpenFestivalPlayer() {
                appPatternAction.openFestivalPlayer()
            }

            override fun onClickedToOpenArtistDetail(artistId: Int) {
                appPatternAction.openArtistDetail(artistId)
            }

            override fun onClickedToOpenAS10() {
                appPatternAction.openAS10()
            }

            override fun onClickedToOpenTT10WithLotteryGuideline(lotterySaleId: Int) {
                appPatternAction.openTimeTableWithApplyLotteryGuideline(lotterySaleId = lotterySaleId)
            }

            /**
             * Opening the medical interview and opening its result are separate actions on
             * appPatternAction.
             */
            override fun openMedicalInterviewScreen() {
                appPatternAction.openMedicalInterviewScreen()
            }

            override fun openMedicalInterviewResultScreen() {
                appPatternAction.openMedicalInterviewResultScreen()
            }

            override fun onClickedToOpenAS12() {
                appPatternAction.openAS12()
            }

            /**
             * The home tracking event has its own method, separate from the addCompTrackingScreen
             * call made by addTrackingHomeScreen.
             */
            override fun appTrackingEventV1HO10Home() {
                appPatternAction.appTrackingEventV1HO10Home()
            }

            override fun onClickedToResetMedicalInterview() {
                appPatternAction.resetMedicalInterviewData()
            }


            /**
             * This uses the same empty-url guard as onClickedToOpenWebView, but the page opens as
             * WebViewType.PROMOTER; the flash-report variant below uses FLASH_REPORT.
             */
            override fun onClickedToOpenPromoterRSS(url: String) {
                if(url.isEmpty()) return

                appPatternAction.openWebView(url, WebViewType.PROMOTER)
            }

            override fun onClickedToOpenFlashReportRSS(url: String) {
                if(url.isEmpty()) return

                appPatternAction.openWebView(url, WebViewType.FLASH_REPORT)
            }
        }
    }
}

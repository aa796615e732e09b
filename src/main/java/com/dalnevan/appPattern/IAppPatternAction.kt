package com.dalnevan.appPattern

import android.view.View
import androidx.fragment.app.Fragment
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.lifecycle.CompLifeCycleOwner
import com.dalnevan.webView.WebViewType
import java.util.Hashtable

/**
 * What the host of the comps does for the strategies: opening and closing comps, the status bar,
 * tracking, and the services outside the comps.
 */
interface IAppPatternAction {
    // comps and the back stack
    fun getLifeCycleOwner(comp: IBaseComp): CompLifeCycleOwner

    fun isMeAtTop(comp: COMP): Boolean

    fun compBackPress()

    fun notifyCompLoadDone(comp: COMP)

    fun getMainContentHeight(): Int

    /**
     * isLight null means the comp's default; fromTabIndex is the tab the comp was opened from,
     * -1 when it is not given.
     */
    fun updateStatusBarColor(comp: COMP, isLight: Boolean?, fromTabIndex: Int = -1)

    fun showTransparentLoadingAndBlockAction()

    fun hideTransparentLoadingAndBlockAction()

    // tracking
    fun addCompTrackingScreen(screenName: String)

    fun addCompTrackingEvent(event: String, extraTableInfo: Hashtable<String, String>)

    fun addCompTrackingEvent(event: String, label: String, action: String, extraTableInfo: Hashtable<String, String>? = null)

    fun appTrackingEventV1HO10Home()

    fun googleAnalyticsOnOffChanged(isGoogleAnalyticsOn: Boolean)

    fun getTrackingStatus(): Boolean

    // web view
    fun openWebView(url: String, webViewType: WebViewType = WebViewType.NORMAL)

    fun openShareUrl(url: String)

    fun popCurrentTabToRootAndOpenPL10()

    fun popCurrentTabToRootAndOpenIN10()

    // tabs
    fun openTimeTableFromHome()

    fun openTimeTableFromPlayer()

    fun openTimeTableEvent(eventId: Int)

    fun openTimeTableWithApplyLotteryGuideline(lotterySaleId: Int)

    fun openAR10FromHome()

    fun openAreaMap(screenTransaction: ScreenTransaction, name: String? = null)

    // comps opened on top
    fun openArtistDetail(artistId: Int)

    fun openArtistPlayer(artistIds: Array<Int>)

    fun openFestivalPlayer()

    fun openSnS()

    fun openSP10()

    fun openCL20()

    fun openPromoter()

    fun openPromoterWebView(promoterId: Int)

    fun onPromoterNewsHasRead(promoterId: Int)

    fun openFlashReport()

    fun openFlashReportWebView(flashReportId: Int)

    fun openSetting()

    fun openSelectFestival()

    fun onFestivalSelected(festivalId: String)

    fun onClickedToCloseSelectFestivalScreen()

    fun openHO10AndChangeFes(festivalId: String)

    // the player
    fun notifyAddPlayer(padding: Float)

    fun bottomTabTranslationY(value: Float)

    fun mainViewTranslationY(value: Float, ended: Boolean)

    fun notifyPlayerShowChanged(isShowFull: Boolean)

    // tickets, goods and the services outside the app
    fun openBuyTicket()

    fun closeBuyTicketScreen()

    fun getBuyTicketBottomSheetDetailView(): Fragment?

    fun getBuyTicketHeaderView(): View?

    fun getDefaultFrameHeight(): Int

    fun getEventSelectionFragmentExt(frameId: Int, type: String, dataArray: String, isScrollEnabled: Boolean): Fragment?

    fun openPurchaseHistoryBuyTicketSDK()

    fun openSmartTicketSDK()

    fun onClickedToOpenSmartTicketsSetting()

    fun openECommerceSDK()

    fun openPurchaseHistoryGoodsSDK()

    fun addFrameExposeFragment(id: Int)

    fun openLoginPopup()

    fun openLoginEPlusSDK()

    fun openLoginEPlusWebView()

    fun onSDKLogout()

    // lottery and medical interview
    fun openAS10()

    fun openAS12()

    fun openMedicalInterviewScreen()

    fun openMedicalInterviewResultScreen()

    fun resetMedicalInterviewData()

    fun openVisitorPersonalInfoScreen()
}

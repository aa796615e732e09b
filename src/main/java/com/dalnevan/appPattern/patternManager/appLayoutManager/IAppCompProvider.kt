/*
 * Declares a factory that hands out screen components, each built from the ids, URLs or config
 * that callers pass in. Most methods return IBaseComp or a protocol-specific component type, while
 * one returns a plain Fragment. The interface keeps no state of its own and requires no order of
 * calls.
 */
package com.dalnevan.appPattern.patternManager.appLayoutManager

import androidx.fragment.app.Fragment
import com.dalnevan.appPattern.configs.AppFestivalConfig
import com.dalnevan.protocol.IBuyTicketComp
import com.dalnevan.protocol.IFlashReportComp
import com.dalnevan.protocol.IPlayerComp
import com.dalnevan.protocol.IPromoterComp
import com.dalnevan.protocol.ISelectFestivalComp
import com.dalnevan.protocol.ISettingComp
import com.dalnevan.protocol.IWebViewComp
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.container.IPlayerContainer
import com.dalnevan.webView.WebViewType

interface IAppCompProvider {
    fun getPromoterComp(): IPromoterComp

    fun getPromoterWebViewComp(promoterId: Int): IWebViewComp

    /**
     * The four version strings default to empty, so callers may leave out any of them. The two
     * flags have no default and must always be given.
     */
    fun getSettingComp(
        isUseSDK: Boolean,
        enableSettingSmartTicket: Boolean,
        saleVersion: String = "",
        eCommerceVersion: String = "",
        lotteryVersion: String = "",
        stampRallyVersion: String = ""
    ): ISettingComp

    fun getWebViewComp(url: String, webViewType: WebViewType): IWebViewComp

    /**
     * isMapBoxMode defaults to false but comes before initialZoomLevel, which has no default. A
     * caller that skips it must therefore pass initialZoomLevel by name.
     */
    fun getStageDetailComp(stageId: Int, eventId: Int, artistId: Int, performanceDate: String,
                           isLongPressed: Boolean, isLocalPush: Boolean, isMapBoxMode: Boolean = false, initialZoomLevel: Double): IBaseComp

    fun getArtistDetailComp(artistId: Int, fromTabIndex: Int): IBaseComp

    fun getSelectFestivalComp(config: List<AppFestivalConfig>, visibleCloseButton: Boolean): ISelectFestivalComp

    fun getFoodDetailComp(foodId: Int): IBaseComp

    fun getCustomCategoryDetailComp(customCategoryId: Int): IBaseComp

    fun getPlayerComp(playerContainer: IPlayerContainer, marginBottom: Int): IPlayerComp

    fun getSnSComp(): IBaseComp

    fun getFlashReportComp(): IFlashReportComp

    fun getFlashReportWebViewComp(flashReportId: Int): IWebViewComp

    fun getBuyTicketComp(): IBuyTicketComp

    fun getWebViewLottery(url: String): IWebViewComp

    /**
     * Unlike the other methods, this one returns an Android Fragment rather than a component
     * interface.
     */
    fun getBuyTicketBottomSheetContent(): Fragment
}

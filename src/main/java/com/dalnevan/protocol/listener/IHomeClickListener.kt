/*
 * Declares the callbacks a home view uses to hand user actions back to its host: opening screens,
 * web views and SDK flows, closing the banner, resetting the medical interview and sending
 * tracking events. It also lets the view ask the host for a height and report that loading has
 * finished. Each implementer decides what every action does.
 */
package com.dalnevan.protocol.listener

interface IHomeClickListener {
    fun addTrackingHomeScreen()
    fun onClickedToOpenSelectFestivalView()
    fun addFrameExposeFragment(id: Int)
    fun onClickedToOpenSetting()

    fun onClickedToCloseBannerAndOpenLoginPopup()
    fun onClickedToCloseBanner()

    fun onClickedToOpenWebView(url: String)
    fun onClickedToOpenTT10()
    fun onClickedToOpenSP10()
    fun onClickedToOpenGoods()
    fun onClickToOpenPurchaseHistoryGoodsSDK()
    fun onClickToOpenPurchaseHistoryBuyTicketSDK()
    fun onClickToOpenSmartTicketSDK()
    fun onClickedToOpenTT10WithLotteryGuideline(lotterySaleId: Int)
    fun onClickedToOpenAR10()
    fun onClickedToOpenPromoter()
    /**
     * Promoter and flash report entries each have three forms: a plain open, a web view keyed by
     * an Int id, and an RSS variant taking a URL.
     */
    fun onClickedToOpenPromoterWebView(promoterId: Int)
    fun onClickedToOpenPromoterRSS(url:String)
    fun onClickedToOpenFL10()
    fun onClickedToOpenFlashReport()
    fun onClickedToOpenFlashReportWebView(flashReportId:Int)
    fun onClickedToOpenFlashReportRSS(url:String)
    fun onClickedToOpenAS10()
    fun openMedicalInterviewScreen()
    fun openMedicalInterviewResultScreen()
    fun onClickedToResetMedicalInterview()
    fun onClickedToOpenAS12()
    fun onClickedToOpenCL20()
    fun onClickedToOpenAM10()
    fun onClickedToOpenAM11()
    fun onClickedToOpenAM12()
    fun onClickedToOpenAM13()
    fun onClickedToOpenAM14(name: String)
    fun onClickedToOpenBuyTicket()
    fun onClickedToOpenArtistDetail(artistId:Int)
    fun onClickedToOpenArtistPlayer(artistId: Int)
    fun onClickedToOpenTW10()
    fun onClickedToOpenPI10()
    fun onClickedToOpenFestivalPlayer()

    /**
     * Unlike the click callbacks, this one returns a value the home view reads from its host.
     */
    fun getHomeViewHeight(): Int

    fun loadDataToViewDone()
    fun appTrackingEventV1HO10Home()
}

/*
 * Builds the comps that MainActivity asks for and keeps no state besides the context given at
 * construction. Each getter builds its comp from the getter's arguments through the comp's
 * newInstance, constructor or builder. Every web view goes through WebViewBuilder with three
 * inputs: a style read from StyleCenter at call time, a fixed WebViewConfig and the deep-link
 * string resource. The promoter and flash report web views first look up their URL in DataMapper's
 * current lists. The goods teaser initializes EfcmcManager with the current festival before
 * handing out its fragment.
 */
package com.dalnevan.app

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dalnevan.app.styleManager.config.appConfig.Festival2022Config
import com.dalnevan.appPattern.R
import com.dalnevan.appPattern.configs.AppFestivalConfig
import com.dalnevan.appPattern.patternManager.appLayoutManager.IAppCompProvider
import com.dalnevan.buyTicket.BuyTicketBottomSheetContentFragment
import com.dalnevan.buyTicket.BuyTicketFragment
import com.dalnevan.customCategory.CustomCategoryDetailFragment
import com.dalnevan.flashReport.FlashReportFragment
import com.dalnevan.foodDetail.FoodDetailFragment
import com.dalnevan.lineup.artistDetail.views.ArtistDetailFragment
import com.dalnevan.map.view.stageDetail.view.StageDetailFragment
import com.dalnevan.player.PlayerFragment
import com.dalnevan.promoter.PromoterFragment
import com.dalnevan.selectFestival.SelectFestivalFragment
import com.dalnevan.sns.SnSFragment
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.home.views.HomeFragment
import com.dalnevan.medicalInterview.inputForm.MedicalInterviewAuthFragment
import com.dalnevan.protocol.IBuyTicketComp
import com.dalnevan.protocol.IFlashReportComp
import com.dalnevan.protocol.IPlayerComp
import com.dalnevan.protocol.IPromoterComp
import com.dalnevan.protocol.ISelectFestivalComp
import com.dalnevan.protocol.ISettingComp
import com.dalnevan.protocol.IWebViewComp
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.container.IPlayerContainer
import com.dalnevan.setting.views.SettingFragment
import com.dalnevan.style_center.StyleCenter
import com.dalnevan.timetable.TimeTableBuilder
import com.dalnevan.timetable.styles.LotteryDescriptionModalStyle
import com.dalnevan.timetable.styles.TimeTableCompStyle
import com.dalnevan.timetable.ui.TimeTableFragment
import com.dalnevan.webView.WebViewBuilder
import com.dalnevan.webView.WebViewType
import com.dalnevan.webView.models.WebViewConfig
import com.dalnevan.webView.style.WebViewStyle
import jp.symetix.efcmc.EfcmcManager
import jp.symetix.efcmc.ui.exposeProductComponent.ExposeProductFragment

/**
 * Builds the comps that MainActivity shows.
 */
class AppCompProvider(private val context: Context) : IAppCompProvider {

    /** The root comp (home). */
    fun getHomeComp(): IBaseComp? = HomeFragment.newInstance()

    /** The time table tab (TT10), opened at a performance or with a lottery sale's guideline when given. */
    fun getTimeTableComp(eventId: Int = 0, lotterySaleId: Int = 0): IBaseComp? = TimeTableBuilder(
        TimeTableCompStyle(
            swipeHeaderStyle = TimeTableCompStyle.daySwipeHeaderStyle(),
            lotteryDescriptionModalStyle = Festival2022Config(context).getLotteryConfig().lotteryDescriptionModal as? LotteryDescriptionModalStyle
        ),
        TimeTableFragment.TimeTableComp.TIMETABLE_INTERNAL, eventId = eventId, lotterySaleId = lotterySaleId
    ).build()

    /** The goods shop's teaser (pending order and products) shown in a frame of another comp. */
    fun getFrameExposeFragment(): Fragment? {
        // The manager is initialized on every call with the festival id that DataMapper holds at
        // that moment. The id is null while the festival info has not been loaded.
        EfcmcManager.init(context, DataMapper.getInstance().listen().fesInfo().value?.id)
        return ExposeProductFragment()
    }

    /** The medical-interview sign-in screen. */
    fun getMedicalInterviewComp(): IBaseComp? = MedicalInterviewAuthFragment()

    override fun getPromoterComp(): IPromoterComp = PromoterFragment()

    override fun getPromoterWebViewComp(promoterId: Int): IWebViewComp {
        // Finds the promoter with this id in the current list. If the list is not loaded or has no
        // such id, the web view is still built, with an empty URL.
        val url = DataMapper.getInstance().listen().promoters().value?.find { it.id == promoterId }?.url ?: ""
        return getWebViewComp(url, WebViewType.PROMOTER)
    }

    override fun getSettingComp(
        isUseSDK: Boolean,
        enableSettingSmartTicket: Boolean,
        saleVersion: String,
        eCommerceVersion: String,
        lotteryVersion: String,
        stampRallyVersion: String
    ): ISettingComp {
        return SettingFragment.newInstance()
    }

    /**
     * The style is rebuilt on each call, so the comp gets the StyleCenter colours current when it
     * is built.
     */
    override fun getWebViewComp(url: String, webViewType: WebViewType): IWebViewComp {
        return WebViewBuilder(webViewStyle(), webViewConfig(), context.getString(R.string.eplus_deep_link), url, webViewType).build()
    }

    override fun getStageDetailComp(
        stageId: Int, eventId: Int, artistId: Int, performanceDate: String,
        isLongPressed: Boolean, isLocalPush: Boolean, isMapBoxMode: Boolean, initialZoomLevel: Double
    ): IBaseComp = StageDetailFragment.newInstance(
        stageId, eventId, artistId, performanceDate, isLongPressed, isLocalPush, isMapBoxMode, initialZoomLevel
    )

    /**
     * MainActivity passes -1 as fromTabIndex, the value that means no tab was given.
     */
    override fun getArtistDetailComp(artistId: Int, fromTabIndex: Int): IBaseComp =
        ArtistDetailFragment.newInstance(artistId, fromTabIndex)

    override fun getSelectFestivalComp(config: List<AppFestivalConfig>, visibleCloseButton: Boolean): ISelectFestivalComp =
        SelectFestivalFragment.newInstance(config, visibleCloseButton)

    override fun getFoodDetailComp(foodId: Int): IBaseComp = FoodDetailFragment.newInstance(foodId)

    override fun getCustomCategoryDetailComp(customCategoryId: Int): IBaseComp =
        CustomCategoryDetailFragment.newInstance(customCategoryId)

    /**
     * MainActivity passes its PlayerStrategy as the container and 0 as the bottom margin.
     */
    override fun getPlayerComp(playerContainer: IPlayerContainer, marginBottom: Int): IPlayerComp =
        PlayerFragment.newInstance(playerContainer, marginBottom)

    override fun getSnSComp(): IBaseComp = SnSFragment()

    override fun getFlashReportComp(): IFlashReportComp = FlashReportFragment()

    override fun getFlashReportWebViewComp(flashReportId: Int): IWebViewComp {
        // Same lookup as the promoter web view, but matched on flashReportId, with the same
        // empty-URL case.
        val url = DataMapper.getInstance().listen().flashReports().value?.find { it.flashReportId == flashReportId }?.url ?: ""
        return getWebViewComp(url, WebViewType.FLASH_REPORT)
    }

    override fun getBuyTicketComp(): IBuyTicketComp = BuyTicketFragment()

    override fun getWebViewLottery(url: String): IWebViewComp {
        // Takes the same style, config and deep link as getWebViewComp but no WebViewType, and
        // finishes with buildWithLottery instead of build.
        return WebViewBuilder(webViewStyle(), webViewConfig(), context.getString(R.string.eplus_deep_link), url).buildWithLottery()
    }

    override fun getBuyTicketBottomSheetContent(): Fragment = BuyTicketBottomSheetContentFragment()

    /** The browser in the app's colours. */
    private fun webViewStyle(): WebViewStyle {
        val color = StyleCenter.getInstance().listen().color()
        // Header and background come from StyleCenter's current colours and fall back to the app's
        // colour resources while those values are null. The header text colour always comes from
        // resources.
        return WebViewStyle(
            headerColor = color.header().value ?: ContextCompat.getColor(context, R.color.app_primary),
            headerTextColor = ContextCompat.getColor(context, R.color.webview_header_text),
            bgColor = color.base().value ?: ContextCompat.getColor(context, R.color.app_background)
        )
    }

    /** No page of this program asks for HTTP credentials: all are empty. */
    private fun webViewConfig(): WebViewConfig = WebViewConfig("", "", "", "", "", "", "", "")
}


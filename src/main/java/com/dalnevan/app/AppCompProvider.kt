package com.dalnevan.app

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dalnevan.appPattern.R
import com.dalnevan.appPattern.configs.AppFestivalConfig
import com.dalnevan.appPattern.patternManager.appLayoutManager.IAppCompProvider
import com.dalnevan.common.utils.LogUtils
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.protocol.IBuyTicketComp
import com.dalnevan.protocol.IFlashReportComp
import com.dalnevan.protocol.IPlayerComp
import com.dalnevan.protocol.IPromoterComp
import com.dalnevan.protocol.ISelectFestivalComp
import com.dalnevan.protocol.ISettingComp
import com.dalnevan.protocol.IWebViewComp
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.container.IPlayerContainer
import com.dalnevan.setting.views.SettingFragment
import com.dalnevan.style_center.StyleCenter
import com.dalnevan.webView.WebViewBuilder
import com.dalnevan.webView.WebViewType
import com.dalnevan.webView.models.WebViewConfig
import com.dalnevan.webView.style.WebViewStyle

/**
 * Builds the comps that MainActivity shows. A getter whose comp is not in the program yet logs so
 * and gives an UnavailableComp, which the host does not show.
 */
class AppCompProvider(private val context: Context) : IAppCompProvider {

    /** The root comp (home); null while its class is not in the program. */
    fun getHomeComp(): IBaseComp? {
        return try {
            Class.forName(HOME_COMP_CLASS).getDeclaredConstructor().newInstance() as IBaseComp
        } catch (e: ClassNotFoundException) {
            LogUtils.e(TAG, "the home comp is not yet available")
            null
        }
    }

    /** The time table tab (TT10). */
    fun getTimeTableComp(): IBaseComp? = notYetAvailable(COMP.TIME_TABLE)

    override fun getPromoterComp(): IPromoterComp = notYetAvailable(COMP.PROMOTER)

    override fun getPromoterWebViewComp(promoterId: Int): IWebViewComp {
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

    override fun getWebViewComp(url: String, webViewType: WebViewType): IWebViewComp {
        return WebViewBuilder(webViewStyle(), webViewConfig(), context.getString(R.string.eplus_deep_link), url, webViewType).build()
    }

    override fun getStageDetailComp(
        stageId: Int, eventId: Int, artistId: Int, performanceDate: String,
        isLongPressed: Boolean, isLocalPush: Boolean, isMapBoxMode: Boolean, initialZoomLevel: Double
    ): IBaseComp = notYetAvailable(COMP.STAGE_DETAIL)

    override fun getArtistDetailComp(artistId: Int, fromTabIndex: Int): IBaseComp = notYetAvailable(COMP.ARTIST_DETAIL)

    override fun getSelectFestivalComp(config: List<AppFestivalConfig>, visibleCloseButton: Boolean): ISelectFestivalComp =
        notYetAvailable(COMP.SELECT_FESTIVAL)

    override fun getFoodDetailComp(foodId: Int): IBaseComp = notYetAvailable(COMP.FOOD_DETAIL)

    override fun getCustomCategoryDetailComp(customCategoryId: Int): IBaseComp = notYetAvailable(COMP.CUSTOM_CATEGORY)

    override fun getPlayerComp(playerContainer: IPlayerContainer, marginBottom: Int): IPlayerComp = notYetAvailable(COMP.PLAYER)

    override fun getSnSComp(): IBaseComp = notYetAvailable(COMP.SNS)

    override fun getFlashReportComp(): IFlashReportComp = notYetAvailable(COMP.FLASH_REPORT)

    override fun getFlashReportWebViewComp(flashReportId: Int): IWebViewComp {
        val url = DataMapper.getInstance().listen().flashReports().value?.find { it.flashReportId == flashReportId }?.url ?: ""
        return getWebViewComp(url, WebViewType.FLASH_REPORT)
    }

    override fun getBuyTicketComp(): IBuyTicketComp = notYetAvailable(COMP.BUY_TICKET)

    override fun getWebViewLottery(url: String): IWebViewComp {
        return WebViewBuilder(webViewStyle(), webViewConfig(), context.getString(R.string.eplus_deep_link), url).buildWithLottery()
    }

    override fun getBuyTicketBottomSheetContent(): Fragment = notYetAvailable(COMP.BUY_TICKET)

    /** The browser in the app's colours. */
    private fun webViewStyle(): WebViewStyle {
        val color = StyleCenter.getInstance().listen().color()
        return WebViewStyle(
            headerColor = color.header().value ?: ContextCompat.getColor(context, R.color.app_primary),
            headerTextColor = ContextCompat.getColor(context, R.color.webview_header_text),
            bgColor = color.base().value ?: ContextCompat.getColor(context, R.color.app_background)
        )
    }

    /** No page of this program asks for HTTP credentials: all are empty. */
    private fun webViewConfig(): WebViewConfig = WebViewConfig("", "", "", "", "", "", "", "")

    private fun notYetAvailable(comp: COMP): UnavailableComp {
        LogUtils.e(TAG, "the comp $comp is not yet available")
        return UnavailableComp(comp)
    }

    companion object {
        private const val TAG = "AppCompProvider"
        private const val HOME_COMP_CLASS = "com.dalnevan.home.views.HomeFragment"
    }
}

/**
 * What a getter gives for a comp that is not in the program yet; the host logs it instead of
 * showing it.
 */
class UnavailableComp(private val comp: COMP) : Fragment(), IPromoterComp, ISelectFestivalComp, IPlayerComp,
    IFlashReportComp, IBuyTicketComp {
    override fun getCompIdentify(): COMP = comp

    override fun getViewFragment(): Fragment = this
}

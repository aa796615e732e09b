/*
 * Builds fixed display settings and feature flags for the home screen, settings, SNS, player, map,
 * lottery and medical-interview screens, and returns them through IFesConfig. The settings are
 * resource ids, colors resolved through the held context, sizes converted with DimenUtils.dpToPx,
 * literal strings and booleans. getHoConfig gathers the private area builders into one HoConfig,
 * and getSettingConfig pulls in the URL list from getSettingUrlConfig. The only shared state is
 * the constructor context, which is used for color and string lookups. The getters do not depend
 * on each other's call order, and each call builds new objects.
 */
package com.dalnevan.app.styleManager.config.appConfig

import android.content.Context
import android.text.SpannableStringBuilder
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.dalnevan.app.R
import com.dalnevan.app.styleManager.config.IFesConfig
import com.dalnevan.common.utils.DimenUtils
import com.dalnevan.home.define.OfficialSNSItemType
import com.dalnevan.home.models.SNSButtonItem
import com.dalnevan.home.style.HomeBannerEventAreaStyle
import com.dalnevan.home.style.HomeBannerEventResourceStyle
import com.dalnevan.home.style.HomeBannerEventStyle
import com.dalnevan.home.style.HomeBaseStyle
import com.dalnevan.home.style.HomeButtonItemV3OutRect
import com.dalnevan.home.style.HomeButtonItemV3Style
import com.dalnevan.home.style.HomeButtonV3PaddingInfo
import com.dalnevan.home.style.HomeDynamicButtonV3AreaStyle
import com.dalnevan.home.style.HomeGoodsV3AreaStyle
import com.dalnevan.home.style.HomeIconMIStyle
import com.dalnevan.home.style.HomeMIStateType
import com.dalnevan.home.style.HomePriorityAreaLotteryStyle
import com.dalnevan.home.style.HomeTicketV2AreaStyle
import com.dalnevan.home.style.OfficialSNSAreaStyle
import com.dalnevan.lotteryDetail.applicationDetail.AS20ApplicationDetailStyle
import com.dalnevan.lotteryDetail.lotteryStatus.lotteryList.AS10LotteryListStyle
import com.dalnevan.lotteryDetail.lotteryStatus.numberedTicketList.AS12NumberedTicketListStyle
import com.dalnevan.medicalInterview.answerQuestion.MI31AnswerQuestionStyle
import com.dalnevan.medicalInterview.face.MI323AddFaceStyle
import com.dalnevan.priorityAreaLottery.addMoreTickets.FS20AddMoreTicketStyle
import com.dalnevan.priorityAreaLottery.explain.ID10ExplainDialogStyle
import com.dalnevan.priorityAreaLottery.note.FS10LotteryNoteStyle
import com.dalnevan.style_center.configs.models.HoConfig
import com.dalnevan.style_center.configs.models.IMapConfig
import com.dalnevan.style_center.configs.models.LotteryConfig
import com.dalnevan.style_center.configs.models.MIQuestionContent
import com.dalnevan.style_center.configs.models.MapConfig
import com.dalnevan.style_center.configs.models.MedicalInterviewConfig
import com.dalnevan.style_center.configs.models.PlayerConfig
import com.dalnevan.style_center.configs.models.SettingConfig
import com.dalnevan.style_center.configs.models.SettingUrl
import com.dalnevan.style_center.configs.models.SnsConfig
import com.dalnevan.timetable.styles.LotteryDescriptionModalStyle

/**
 * The context must stay valid for as long as getters may be called, because every color and string
 * is looked up through it when a getter runs rather than when the object is built.
 */
class Festival2022Config(private val context: Context) : IFesConfig {
    /**
     * ContextCompat.getColor resolves the resource id to a packed color int and throws
     * Resources.NotFoundException for an unknown id, so a wrong R.color reference fails at the
     * getter call, not at compile time.
     */
    private fun getColor(@ColorRes color: Int): Int = ContextCompat.getColor(context, color)

    /**
     * Each call rebuilds the whole tree, which re-resolves every color and calls all six private
     * area builders once, so callers that need a stable instance should keep the result.
     * hoUseSmartTicket is false here, and the settings config also passes isUseSmartTicketSDK =
     * false.
     */
    override fun getHoConfig(): HoConfig =
        HoConfig(
            hoEnableSelectFestivalFunction = true,
            hoVisibleSelectFestivalButton = true,
            hoVisiblePlayButton = true,
            hoButton = true,
            hoTicket = true,
            hoGoods = true,
            hoEventBanner = true,
            hoShowPriorityAreaLottery = true,
            hoOfficialSNSEnable = true,
            hoUseSmartTicket = false,
            hoPrimaryColor = getColor(R.color.color_fes21_ho_primary),
            hoBgResource = R.drawable.home_bg_2021,
            hoLogoResource = R.drawable.ic_logo_2022,
            logoScaleType = ImageView.ScaleType.CENTER_INSIDE,
            logoMarginTop = DimenUtils.dpToPx(12f),
            logoMarginStart = DimenUtils.dpToPx(74),
            logoMarginEnd = DimenUtils.dpToPx(74),
            headerHeight = 0,
            settingResource = R.drawable.ic_home_setting,
            settingColor = getColor(R.color.color_fes21_ho_setting_icon),
            settingMarginTop = DimenUtils.dpToPx(12f),
            fesBgColor = getColor(R.color.color_fes21_ho_fes_bg),
            fesTextColor = getColor(R.color.color_fes21_ho_fes_text),
            fesIconColor = getColor(R.color.color_fes21_ho_fes_icon),
            fesTextTitle = "Sample Fes 2019",
            piBgColor = getColor(R.color.color_fes21_ho_pi_bg),
            piTextColor = getColor(R.color.color_fes21_ho_pi_text),
            piIconColor = getColor(R.color.color_fes21_ho_pi_icon),
            piResource = R.drawable.ic_shadow_bell,
            flTextTitle = "FLASH REPORT",
            flTitleSize = 16f,
            flTitleFont = R.font.sf_pro_display_bold,
            flDetailFont = R.font.sf_pro_text_semibold,
            flTitleColor = getColor(R.color.color_fes21_ho_fl_title),
            flSubTitleColor = getColor(R.color.color_fes21_ho_fl_sub_title),
            flBgColor = getColor(R.color.color_fes21_ho_fl_bg),
            flItemTitleColor = getColor(R.color.color_fes21_ho_fl_item_title),
            flItemSubTitleColor = getColor(R.color.color_fes21_ho_fl_sub_item_title),
            flItemLineColor = getColor(R.color.color_fes21_ho_fl_item_line),
            bgBuyButton = R.drawable.bg_buy_button,
            bgHistoryButton = R.drawable.bg_history_button,
            arTextTitle = "LINEUP",
            arTitleSize = 16f,
            arTitleFont = R.font.sf_pro_display_bold,
            arTitleColor = getColor(R.color.color_fes21_ho_ar_title),
            arItemTitleColor = getColor(R.color.color_fes21_ho_ar_item_title),
            arItemTitleFont = R.font.sf_pro_text_semibold,
            arItemTitleSize = 10f,
            arItemIconPlay = R.drawable.ic_play,
            arItemNoArtist = R.drawable.shape_loading_artist_2020,
            swBgColor = getColor(R.color.color_fes21_ho_sw_bg),
            swStickyBgColor = getColor(R.color.color_fes21_ho_sw_sticky_bg),
            swIconColor = getColor(R.color.color_fes21_ho_sw_icon),
            swPrevious = R.drawable.ic_home_swipe_left,
            swNext = R.drawable.ic_home_swipe_right,
            swTextTileColor = getColor(R.color.color_fes21_ho_sw_title),
            swTitleFont = R.font.sf_pro_text_bold,
            swLineColor = getColor(R.color.color_fes21_ho_sw_line),
            swDisableColor = getColor(R.color.color_fes21_ho_sw_disable),
            hoTicketAreaStyle = getHomeTicketV2AreaStyle(),
            hoButtonAreaStyle = getHomeDynamicButtonV3AreaStyle(),
            hoGoodsAreaStyle = getHomeGoodsV3AreaStyle(),
            hoBannerEventAreaStyle = getHomeBannerEventAreaStyle(),
            hoPriorityAreaLotteryStyle = getHomePriorityAreaLotteryStyle(),
            hoOfficialSNSAreaStyle = getHomeOfficialSNSAreaStyle(),
            hoBannerMIStyle = Any(),
            hoSponsorBannerAreaStyle = Any(),
            hoCooperationBannerAreaStyle = Any()
        )

    /**
     * The returned style keeps the four SNS buttons in list order, and each button pairs an
     * OfficialSNSItemType with an icon and a target URL.
     */
    private fun getHomeOfficialSNSAreaStyle(): OfficialSNSAreaStyle {
        // The title color is taken from a fes22 color resource, while most other home colors in
        // this class come from fes21 or festival21 resources.
        val titleAreaTextColor = getColor(R.color.color_fes22_official_sns_title)

        // This is converted as an Int dp value, while the three sizes below use the Float overload
        // of dpToPx.
        val snsButtonAreaHorizontalMargin = DimenUtils.dpToPx(10)

        // listOf returns a read-only list, so buttons are added or reordered only by editing this
        // literal. The first entry's URL is the same account URL that getSettingUrlConfig uses for
        // its "st_twitter" entry, so both places must change together.
        val itemList = listOf(

            SNSButtonItem(
                type = OfficialSNSItemType.Twitter,
                iconDrawableId = R.drawable.ic_official_sns_twitter,
                targetUrl = "https://twitter.com/example_fes"
            ),

            SNSButtonItem(
                type = OfficialSNSItemType.Facebook,
                iconDrawableId = R.drawable.ic_official_sns_facebook,
                targetUrl = "https://www.facebook.com/examplefes"
            ),

            SNSButtonItem(
                type = OfficialSNSItemType.Line,
                iconDrawableId = R.drawable.ic_official_sns_line,
                targetUrl = "https://page.line.me/example_fes?openQrModal=true"
            ),

            SNSButtonItem(
                type = OfficialSNSItemType.Youtube,
                iconDrawableId = R.drawable.ic_official_sns_youtube,
                targetUrl = "https://m.youtube.com/user/ExampleChannel/"
            )
        )

        // buttonViewMargin (15dp) is the spacing handed to the style for each button, separate
        // from the 10dp horizontal margin of the whole button row.
        val buttonViewMargin = DimenUtils.dpToPx(15f)
        // The area height is set to the largest button height (56dp), so the row is sized by that
        // maximum.
        val buttonHeightMax = DimenUtils.dpToPx(56f)
        // Only the right margin is given, so the other HomeBaseStyle margins keep that class's
        // defaults.
        val areaMarginRight = DimenUtils.dpToPx(20f)
        // textSize is passed as the Int 16, while most other text sizes in this class are Float sp
        // values. actionTitleImageRatio is a plain fraction (0.06) and is not converted.
        return OfficialSNSAreaStyle(
            areaRect = HomeBaseStyle(
                areaHeight = buttonHeightMax,
                marginRight = areaMarginRight,
            ),
            text = "OFFICIAL SNS",
            textColor = titleAreaTextColor,
            textTypeFaceRes = R.font.sf_pro_display_bold,
            textSize = 16,
            actionTitleImageRatio = 0.06f,
            snsButtonAreaHorizontalMargin = snsButtonAreaHorizontalMargin,
            list = itemList,
            buttonViewMargin = buttonViewMargin
        )

    }

    /**
     * The margins here (7dp top and left, 10dp right) match those used by the priority-area
     * lottery and goods areas, so these home cards line up when stacked.
     */
    private fun getHomeTicketV2AreaStyle(): HomeTicketV2AreaStyle {
        // The height is 131dp. It serves both as the card height and as the base for parentHeight
        // below.
        val height = DimenUtils.dpToPx(131)
        // This width is used only as buyButtonWidth (62dp).
        val width = DimenUtils.dpToPx(62)

        // The top margin is counted twice: once in baseStyle and once added to parentHeight, so
        // the parent is tall enough for the card plus its offset.
        val buyAreaMarginTop = DimenUtils.dpToPx(7)
        // This also matches touchStart (7dp), so the left touch inset lines up with the left
        // margin.
        val buyAreaMarginLeft = DimenUtils.dpToPx(7)
        // This value also feeds titleMarginEnd, so the title's end inset follows the card's right
        // margin. Changing it moves both.
        val buyAreaMarginRight = DimenUtils.dpToPx(10)

        // parentHeight is the sum of two separately converted pixel values, 131dp and 7dp, so it
        // is 138dp worth of pixels give or take rounding in dpToPx. mainGuideline 1f and
        // historyGuideline 0.55f are fractions and are not converted. The medical-interview touch
        // insets and margin are all 10dp.
        return HomeTicketV2AreaStyle(
            height = height,
            buyButtonWidth = width,
            parentHeight = height + buyAreaMarginTop,
            baseStyle = HomeBaseStyle(
                marginRight = buyAreaMarginRight,
                marginTop = buyAreaMarginTop,
                marginLeft = buyAreaMarginLeft
            ),
            bgResource = R.drawable.bg_banner,
            bgShadowResource = R.drawable.bg_shadow_banner,
            mainResource = R.drawable.main_ticketv2_2021,
            mainGuideline = 1f,
            title = "チケット",
            titleTextColor = getColor(R.color.color_festival21_ticket_title_text),
            titleTextFont = R.font.sf_pro_display_bold,
            titleTextSize = 14f,
            titleTextLetterSpacing = 0f,
            titleAlignRight = false,
            titleMarginEnd = buyAreaMarginRight,
            medicalInterviewTitle = "本人確認",
            medicalInterviewTextColor = getColor(R.color.color_festival21_history_title_text),
            medicalInterviewTextFont = R.font.sf_pro_display_semibold,
            medicalInterviewTextSize = 14f,
            medicalInterviewTouchStart = DimenUtils.dpToPx(10),
            medicalInterviewTouchEnd = DimenUtils.dpToPx(10),
            medicalInterviewTouchTop = DimenUtils.dpToPx(10),
            medicalInterviewTouchBottom = DimenUtils.dpToPx(10),
            medicalInterviewMarginEnd = DimenUtils.dpToPx(10),
            historyCenter = false,
            historyTitle = "表示",
            historyAlignRight = false,
            historyGuideline = 0.55f,

            touchStart = DimenUtils.dpToPx(7),
            touchTop = DimenUtils.dpToPx(10),
            touchEnd = DimenUtils.dpToPx(10),
            touchBottom = DimenUtils.dpToPx(10),
            historyMarginEnd = DimenUtils.dpToPx(10),
            historyTitleTextColor = getColor(R.color.color_festival21_history_title_text),
            historyTitleTextFont = R.font.sf_pro_display_semibold,
            historyTitleTextSize = 14f,
            buyTitleBgResource = R.drawable.bg_ticketv2_detail_button_2020,
            buyTitleIconResource = R.drawable.ic_ticketv2_detail_button_2021,
            buyTitle = "購入",
            buyMarginEnd = DimenUtils.dpToPx(15),
            buyTitleMarginStart = DimenUtils.dpToPx(10),
            buyIconMarginStart = DimenUtils.dpToPx(6),
            buyTitleTextColor = getColor(R.color.color_festival20_buy_title_text),
            buyTitleTextFont = R.font.sf_pro_display_semibold,
            buyTitleTextSize = 16f,
            showMedicalInterview = true,
            miIconStyle = getIconMIStyle()
        )
    }

    /**
     * Each call returns a new empty mutable map, so the ticket area receives no per-state
     * medical-interview icon styles even though showMedicalInterview is true.
     */
    private fun getIconMIStyle() =
        hashMapOf<HomeMIStateType, HomeIconMIStyle>()

    /**
     * The per-slot maps below are all keyed by the Ints 1 to 8: one holds padding and one holds
     * the outer rect. The button look itself is keyed by the String "button".
     * hashButtonImagePlaceholderStyleV3 is an empty map.
     */
    private fun getHomeDynamicButtonV3AreaStyle(): HomeDynamicButtonV3AreaStyle {
        // The area height is only 15dp. This is the same value the banner event area uses for its
        // outer HomeBaseStyle height.
        val height = DimenUtils.dpToPx(15)
        // The 7dp top and left margins match the other home cards. The right margin is written
        // inline as 10f dp.
        val margin = DimenUtils.dpToPx(7)
        // areaWidth is 78dp, which leaves 5dp on each side of the 68dp icon width that
        // getHashButtonsV3 sets.
        return HomeDynamicButtonV3AreaStyle(
            areaRect = HomeBaseStyle(
                areaHeight = height,
                marginRight = DimenUtils.dpToPx(10f),
                marginTop = margin,
                marginLeft = margin
            ),
            areaWidth = DimenUtils.dpToPx(78),
            buttonAreaBackground = R.drawable.bg_buttonv2_area,
            buttonAreaShadowBackground = R.drawable.bg_shadow_buttonv2_area,
            hashButtonItemV3Style = getHashButtonsV3(),
            hashButtonImagePlaceholderStyleV3 = hashMapOf(),
            hashPadding = getHashPaddingV3(),
            hashOuterRectUrlV3 = getHashOutRectV3()
        )
    }

    /**
     * There is one style under the key "button". textSizeStyleSp and textBottomMarginDp are raw sp
     * and dp floats, while the icon margins and size are already converted to pixels with dpToPx.
     */
    private fun getHashButtonsV3(): HashMap<String, HomeButtonItemV3Style> {
        // The icon is 68 by 40dp with no side margins and a 6dp top margin. The no-image drawable
        // here is the 2022 variant.
        return hashMapOf(
            "button" to HomeButtonItemV3Style(
                buttonBackground = R.drawable.bg_buttonv2_at_home,
                buttonIcon = R.drawable.ic_button_no_image_2022,
                buttonTextColor = getColor(R.color.color_festival21_buttons_text),
                buttonTypefaceRes = R.font.sf_pro_text_semibold,
                textSizeStyleSp = 9f,
                textBottomMarginDp = 10f,
                iconMarginTop = DimenUtils.dpToPx(6),
                iconMarginLeft = 0,
                iconMarginRight = 0,
                iconHeight = DimenUtils.dpToPx(40),
                iconWidth = DimenUtils.dpToPx(68)
            )
        )
    }

    /**
     * Slots 1 to 4 use 4dp left and 6dp right margins, and slots 5 to 8 use 5dp and 7dp. The
     * marginTop values (0, 76, 35, 6, 35, 35, 6, 6) are mirrored in getHashPaddingV3, so changing
     * one means changing the matching padding entry too.
     */
    private fun getHashOutRectV3() = hashMapOf<Int, HomeButtonItemV3OutRect>(
        Pair(1, HomeButtonItemV3OutRect(marginLeft = DimenUtils.dpToPx(4), marginRight = DimenUtils.dpToPx(6), marginBottom = 0, marginTop = DimenUtils.dpToPx(0))),
        Pair(2, HomeButtonItemV3OutRect(marginLeft = DimenUtils.dpToPx(4), marginRight = DimenUtils.dpToPx(6), marginBottom = 0, marginTop = DimenUtils.dpToPx(76))),
        Pair(3, HomeButtonItemV3OutRect(marginLeft = DimenUtils.dpToPx(4), marginRight = DimenUtils.dpToPx(6), marginBottom = 0, marginTop = DimenUtils.dpToPx(35))),
        Pair(4, HomeButtonItemV3OutRect(marginLeft = DimenUtils.dpToPx(4), marginRight = DimenUtils.dpToPx(6), marginBottom = 0, marginTop = DimenUtils.dpToPx(6))),
        Pair(5, HomeButtonItemV3OutRect(marginLeft = DimenUtils.dpToPx(5), marginRight = DimenUtils.dpToPx(7), marginBottom = 0, marginTop = DimenUtils.dpToPx(35))),
        Pair(6, HomeButtonItemV3OutRect(marginLeft = DimenUtils.dpToPx(5), marginRight = DimenUtils.dpToPx(7), marginBottom = 0, marginTop = DimenUtils.dpToPx(35))),
        Pair(7, HomeButtonItemV3OutRect(marginLeft = DimenUtils.dpToPx(5), marginRight = DimenUtils.dpToPx(7), marginBottom = 0, marginTop = DimenUtils.dpToPx(6))),
        Pair(8, HomeButtonItemV3OutRect(marginLeft = DimenUtils.dpToPx(5), marginRight = DimenUtils.dpToPx(7), marginBottom = 0, marginTop = DimenUtils.dpToPx(6)))
    )

    /**
     * For each slot, top and bottom are equal and come from a base value minus half of the same
     * slot's outer marginTop from getHashOutRectV3. For example, slot 2 is dpToPx(67) minus
     * dpToPx(76)/2, which is 67 minus 38 in dp terms. The halving is Int division on a pixel
     * value, so an odd pixel count loses its half pixel. Slot 1 subtracts half of 0 and keeps the
     * full 110dp.
     */
    private fun getHashPaddingV3() = hashMapOf<Int, HomeButtonV3PaddingInfo>(
        Pair(1, HomeButtonV3PaddingInfo(
            top = DimenUtils.dpToPx(110) - DimenUtils.dpToPx(0)/2,
            bottom = DimenUtils.dpToPx(110) - DimenUtils.dpToPx(0)/2)),
        Pair(2, HomeButtonV3PaddingInfo(
            top = DimenUtils.dpToPx(67) - DimenUtils.dpToPx(76)/2,
            bottom = DimenUtils.dpToPx(67) - DimenUtils.dpToPx(76)/2)),
        Pair(3, HomeButtonV3PaddingInfo(
            top = DimenUtils.dpToPx(32.5f) - DimenUtils.dpToPx(35)/2,
            bottom = DimenUtils.dpToPx(32.5f) - DimenUtils.dpToPx(35)/2)),
        Pair(4, HomeButtonV3PaddingInfo(
            top = DimenUtils.dpToPx(21) - DimenUtils.dpToPx(6)/2,
            bottom = DimenUtils.dpToPx(21) - DimenUtils.dpToPx(6)/2)),
        Pair(5, HomeButtonV3PaddingInfo(
            top = DimenUtils.dpToPx(32.5f) - DimenUtils.dpToPx(35)/2,
            bottom = DimenUtils.dpToPx(32.5f) - DimenUtils.dpToPx(35)/2)),
        Pair(6, HomeButtonV3PaddingInfo(
            top = DimenUtils.dpToPx(32.5f) - DimenUtils.dpToPx(35)/2,
            bottom = DimenUtils.dpToPx(32.5f) - DimenUtils.dpToPx(35)/2)),
        Pair(7, HomeButtonV3PaddingInfo(
            top = DimenUtils.dpToPx(21) - DimenUtils.dpToPx(6)/2,
            bottom = DimenUtils.dpToPx(21) - DimenUtils.dpToPx(6)/2)),
        Pair(8, HomeButtonV3PaddingInfo(
            top = DimenUtils.dpToPx(21) - DimenUtils.dpToPx(6)/2,
            bottom = DimenUtils.dpToPx(21) - DimenUtils.dpToPx(6)/2))
    )

    /**
     * The goods card reuses the ticket card's 7/7/10dp margins and its detail-button drawables,
     * title color and buy label.
     */
    private fun getHomeGoodsV3AreaStyle(): HomeGoodsV3AreaStyle {

        // The same 174dp is passed as both areaHeight and goodsV3AreaTextWidth.
        val height = DimenUtils.dpToPx(174)
        // This sets only the top and left margins. The right margin is 10dp, and the inner
        // areaRect height is 0 because areaHeight carries the real height.
        val smallMargin = DimenUtils.dpToPx(7)

        // goodsV3AreaTextHeightRatio is 1/7 written as a float, and goodsV3StampAreaWidthRatio is
        // 0. The margins and padding use half-dp values (10.5f) through the Float overload of
        // dpToPx.
        return HomeGoodsV3AreaStyle(
            areaHeight = height,
            areaRect = HomeBaseStyle(
                areaHeight = DimenUtils.dpToPx(0),
                marginTop = smallMargin,
                marginLeft = smallMargin,
                marginRight = DimenUtils.dpToPx(10)
            ),
            goodsV3Background = R.drawable.bg_shadow_goodsv3_2020,
            goodsV3StampAreaWidthRatio = 0f,
            goodsV3AreaIcon = R.drawable.main_goodsv3_button_2021,
            goodsV3AreaBackground = R.drawable.bg_goodsv3_detail_2020,
            goodsV3AreaText = "グッズ",
            goodsV3AreaTextHeightRatio = 0.14285714285714285f,
            goodsV3AreaTextColor = getColor(R.color.color_festival20_ticket_title_text),
            goodsV3AreaTextTypefaceRes = R.font.sf_pro_display_bold,
            goodsV3AreaTextSizeSp = 14f,
            goodsV3AreaTextWidth = DimenUtils.dpToPx(174),
            goodsV3AreaTextHeight = DimenUtils.dpToPx(10),
            goodsV3ReceiveTitle = "受取",
            goodsV3MarginLeft = DimenUtils.dpToPx(5),
            goodsV3MarginRight = DimenUtils.dpToPx(10.5f),
            goodsV3MarginTop = DimenUtils.dpToPx(10.5f),
            goodsV3MarginBottom = DimenUtils.dpToPx(10.5f),
            goodsV3Padding = DimenUtils.dpToPx(10.5f),
            goodsTitleTextColor = getColor(R.color.color_festival21_history_title_text),
            goodsTitleTypefaceRes = R.font.sf_pro_display_semibold,
            goodsTitleSizeSp = 14f,
            goodsTitleBackgroundDrawable = R.drawable.bg_ticketv2_detail_button_2020,
            goodsTitleBackgroundResDrawable = R.drawable.ic_ticketv2_detail_button_2021,
            goodsTitleTitle = "購入",
            goodsTitleMarginRadius = DimenUtils.dpToPx(15),
            goodsTitleHeight = DimenUtils.dpToPx(17),
            goodsTitleRadiusCorner = DimenUtils.dpToPx(6),
            goodsItemSizeSp = 16f,
            goodsItemTextColor = getColor(R.color.color_festival21_buy_title_text),
            goodsItemTypefaceRes = R.font.sf_pro_display_semibold,
            goodsItemImageHeight = DimenUtils.dpToPx(115)
        )
    }

    /**
     * The banner style has two layers: an outer area that sets height and left/top margins, and an
     * inner event style that carries the 10dp right margin and the 62dp banner height.
     */
    private fun getHomeBannerEventAreaStyle(): HomeBannerEventAreaStyle {

        // The 15dp outer height matches the dynamic button area's HomeBaseStyle height.
        val height = DimenUtils.dpToPx(15)
        // The 7dp top and left margins match the other home cards.
        val margin = DimenUtils.dpToPx(7)
        // marginRight is 0 here because the inner event style supplies the 10dp right margin.
        // Setting both would add the two together.
        val area = HomeBaseStyle(
            areaHeight = height,
            marginRight = DimenUtils.dpToPx(0),
            marginTop = margin,
            marginLeft = margin
        )

        // eventNotiMarginEnd and the resource style's argument are pixel floats from
        // dpToPxFloat (6dp and 8dp), not fractions.
        val eventContainAreaStyle = HomeBannerEventStyle(
            areaRect = HomeBaseStyle(
                areaHeight = 0,
                marginRight = DimenUtils.dpToPx(10),
                marginTop = 0,
                marginLeft = 0
            ),
            areaHeight = DimenUtils.dpToPx(62),
            eventBackgroundDrawable = R.drawable.ic_event_banner_no_image_2021,
            eventNotiIconDrawable = R.drawable.bg_shadow_stamp_rally_2020,
            eventNotiMarginEnd = DimenUtils.dpToPxFloat(6f),
            eventNotiTextBackgroundDrawable = R.drawable.main_goodsv3_button_2021,
            eventStampNumBackgroundDrawable = R.drawable.bg_stamp_rally_2020,
            isForegroundView = true,
            eventResourceStyle = HomeBannerEventResourceStyle(DimenUtils.dpToPxFloat(8f))
        )

        // The arguments are passed by position, so the outer area must stay first and the event
        // style second.
        return HomeBannerEventAreaStyle(
            area,
            eventContainAreaStyle
        )
    }

    /**
     * This uses the same 62dp height as the banner event's inner area and the same 7/7/10dp
     * margins as the ticket card.
     */
    private fun getHomePriorityAreaLotteryStyle(): HomePriorityAreaLotteryStyle {
        // The 62dp card height is passed as areaHeight, while the HomeBaseStyle below sets only
        // margins.
        val height = DimenUtils.dpToPx(62)

        // The three margins below repeat the ticket area's values exactly. They are kept as local
        // copies rather than shared with that builder.
        val buyAreaMarginTop = DimenUtils.dpToPx(7)
        // storeAreaPaddingLeft below is also 7dp, matching this left margin.
        val buyAreaMarginLeft = DimenUtils.dpToPx(7)
        // storeAreaPaddingRight is also 10dp, matching this right margin.
        val buyAreaMarginRight = DimenUtils.dpToPx(10)


        // buyTitleText contains a newline, so the title is two lines. buyTitleHeightRatio is 1/14,
        // half the goods card's 1/7. pendingWebWidthRatio 0.55 equals the ticket card's
        // historyGuideline. buyStampAreaWidthRatio is 0 and buyBkLeftRatio is 1.
        return HomePriorityAreaLotteryStyle(
            areaHeight = height,
            areaRect = HomeBaseStyle(
                marginRight = buyAreaMarginRight,
                marginTop = buyAreaMarginTop,
                marginLeft = buyAreaMarginLeft
            ),
            buyBackground = R.drawable.main_lottery_ticket_button_2021,
            buyShadowBackground = R.drawable.bg_shadow_ticketv2_button_2020,
            buyStampAreaWidthRatio = 0f,
            buyBkLeft = R.drawable.bg_ticketv2_button_2020,
            buyBkLeftRatio = 1f,
            buyTitleText = "ステージ前方\nスタンディングエリア",
            buyTitleHeightRatio = 0.0714285714286f,
            buyTitleTextColor = getColor(R.color.color_festival21_ticket_title_text),
            buyTitleTypefaceRes = R.font.sf_pro_display_bold,
            buyTitleTextSizeSp = 14f,
            isBuyTitleShowImage = false,
            buyTitleHeightWidthMax = DimenUtils.dpToPx(175),
            buyTitleHeightHeightMin = DimenUtils.dpToPx(10),
            storeAreaTitle = "申込状況",
            showButtonPendingWebLT = false,
            pendingWebWidthRatio = 0.55f,
            showButtonPendingIconWeb = true,

            storeAreaPaddingLeft = DimenUtils.dpToPx(7),
            storeAreaPaddingTop = DimenUtils.dpToPx(10),
            storeAreaPaddingRight = DimenUtils.dpToPx(10),
            storeAreaPaddingBottom = DimenUtils.dpToPx(10),
            storeAreaPaddingMiddleSpacing = DimenUtils.dpToPx(10),
            storeAreaTextColor = getColor(R.color.color_festival21_history_title_text),
            storeAreaTypefaceRes = R.font.sf_pro_display_semibold,
            storeAreaSizeSp = 14f,
            pendingIconFesId = R.drawable.bg_ticketv2_detail_button_2020,
            goodsIconFesId = R.drawable.ic_ticketv2_detail_button_2021,
            storeAreaGoodsButtonTitle = "応募",
            storeAreaMarginRadius = DimenUtils.dpToPx(15),
            storeAreaButtonHeight = DimenUtils.dpToPx(17),
            storeAreaButtonRadius = DimenUtils.dpToPx(6),
            storeAreaBottomPendingTextColor = getColor(R.color.color_festival21_buy_title_text),
            storeAreaBottomPendingTypefaceRes = R.font.sf_pro_display_semibold,
            storeAreaBottomPendingSizeSp = 16f
        )
    }

    /**
     * This passes only the reset-style flag. Every other SnsConfig field keeps its default.
     */
    override fun getSnsConfig(): SnsConfig {
        // getPlayerConfig sets the same flag to true.
        return SnsConfig(isUseResetStyle = true)
    }

    /**
     * The declared return type is the IMapConfig interface, so callers see only that interface
     * even though a MapConfig is built.
     */
    override fun getMapConfig(): IMapConfig {
        // hasUserLocationStartPadding is the raw Int 100 and is not passed through dpToPx like the
        // other sizes in this class. defaultZoomValue is a Double.
        return MapConfig(
            hasInitLocation = false,
            hasUserLocationStartPadding = 100,
            defaultZoomValue = 1.5,
        )
    }

    /**
     * settingFestivalName is read through the context at call time, so it follows the context's
     * current locale.
     */
    override fun getSettingConfig(): SettingConfig {
        // Every color comes from a fes21 setting resource. isUseSmartTicketSDK is false, matching
        // hoUseSmartTicket in getHoConfig, while isUseMISdk is true. stFestivalUrls gets a new
        // list on each call.
        return SettingConfig(
            headerColor = getColor(R.color.color_fes21_setting_header),
            bgColor = getColor(R.color.color_fes21_setting_bg),
            itemBgColor = getColor(R.color.color_fes21_setting_item_bg),
            textPrimaryColor = getColor(R.color.color_fes21_setting_text_primary),
            textSecondaryColor = getColor(R.color.color_fes21_setting_text_secondary),
            lineColor = getColor(R.color.color_fes21_setting_line),
            headerLineColor = getColor(R.color.color_fes21_setting_header_line),
            stVisibleHistorySdk = true,
            stFestivalUrls = getSettingUrlConfig(),
            settingFestivalName = context.getString(R.string.setting_screen_app_name),
            isUseSmartTicketSDK = false,
            isUseMISdk = true,
        )
    }

    /**
     * Like getSnsConfig, only isUseResetStyle is set, and the other PlayerConfig fields keep their
     * defaults.
     */
    override fun getPlayerConfig(): PlayerConfig {
        return PlayerConfig(isUseResetStyle = true)
    }

    /**
     * The entries appear in the order they are appended. Each key is a distinct "st_" string, and
     * adding an entry with a repeated key would give two entries under that key.
     */
    private fun getSettingUrlConfig(): MutableList<SettingUrl> {
        // The list is created fresh on each call and returned as mutable, so a caller that changes
        // it does not affect later calls.
        val listUrl = mutableListOf<SettingUrl>()
        // The += operator on a MutableList calls add, so each entry is appended to the end.
        listUrl += SettingUrl(
            key = "st_official",
            title = "Official site",
            url = "https://www.fes.example/index.html"
        )
        // Titles are literal English strings rather than string resources, so they do not follow
        // the context locale the way settingFestivalName does.
        listUrl += SettingUrl(
            key = "st_about",
            title = "About",
            url = "https://www.fes.example/about.html"
        )
        // Each key has the "st_" prefix. Keeping keys distinct avoids the duplicate-key case
        // described above.
        listUrl += SettingUrl(
            key = "st_access",
            title = "Access",
            url = "https://www.fes.example/access.html"
        )
        // The first four entries share one site host and differ only by page path.
        listUrl += SettingUrl(
            key = "st_qa",
            title = "FAQ",
            url = "https://www.fes.example/qa.html"
        )
        // This URL is the same account URL used by the first OfficialSNSAreaStyle button in
        // getHomeOfficialSNSAreaStyle, so both must change together.
        listUrl += SettingUrl(
            key = "st_twitter",
            title = "Twitter",
            url = "https://twitter.com/example_fes"
        )

        // The result holds five entries in append order.
        return listUrl
    }

    /**
     * The three AS styles use their default constructors. The FS10 content is read from a string
     * resource through the context when this method runs.
     */
    override fun getLotteryConfig(): LotteryConfig {
        // contentSpanString wraps the resolved string in a new SpannableStringBuilder, so spans
        // can be added later without touching the resource. descLimitMarginTop is 19dp converted
        // to pixels.
        return LotteryConfig(
            lotteryDescriptionModal = LotteryDescriptionModalStyle(
                imageDrawable = R.drawable.img_lottery_des_model,
                closeDrawableRes = R.drawable.ic_tt_black_close_lottery_modal,
                containerBgRes = R.drawable.bg_lottery_modal_container,
                containerContentBgRes = R.drawable.bg_lottery_modal_content,
            ),
            fs10LotteryNoteStyle = FS10LotteryNoteStyle(
                titleRes = R.string.fs10_note_title_2021,
                subTitleRes = R.string.fs10_note_sub_title_2021,
                contentSpanString = SpannableStringBuilder(context.getString(R.string.fs10_note_content_2021)),
            ),
            id10ExplainDialogStyle = ID10ExplainDialogStyle(
                serialImageAreaRes = R.drawable.img_serial_number_area,
                serialImagePopupRes = R.drawable.img_serial_number_popup
            ),
            as10LotteryTicketListStyle = AS10LotteryListStyle(),
            as12LotteryNumberedTicketListStyle = AS12NumberedTicketListStyle(),
            as20LotteryApplicationDetailStyle = AS20ApplicationDetailStyle(),
            fS20AddTicketLotteryStyle = FS20AddMoreTicketStyle(
                isHideScanTicket = false,
                isHideSerialCode = false,
                titleDescStringRes = R.string.fs20_scan_ticket_title,
                descStringRes = R.string.fs20_scan_ticket_des,
                titleSerialStringRes = R.string.fs20_ticket_serial_code_title,
                descSerialStringRes = R.string.fs20_ticket_serial_code_des,
                descLimitMarginTop = DimenUtils.dpToPx(19),
                descLimitRes = R.string.fs20_add_more_ticket_note,
            )
        )
    }

    /**
     * The question content comes from getMIQuestionContentConfigForMonsterBash, and
     * MI323AddFaceStyle is built with its defaults. The MI31 style is given only string resource
     * ids.
     */
    override fun getMedicalInterviewConfig(): MedicalInterviewConfig {
        // Each call builds a new config and a new empty question list.
        return MedicalInterviewConfig(
            miQuestionContentConfig = this.getMIQuestionContentConfigForMonsterBash(),
            miStyle31 = MI31AnswerQuestionStyle(
                confirmSubmitDialogMessage = R.string.mi31_confirm_submit_dialog_message,
                explanationAndNoteContent = R.string.mi31_explanation_and_note_content,
                submitContentActive = R.string.mi31_confirm_to_submit
            ),
            miStyle323 = MI323AddFaceStyle(

                )
        )
    }

    /**
     * Each call returns a new empty mutable list, so the medical-interview config receives no
     * question content from this class.
     */
    private fun getMIQuestionContentConfigForMonsterBash() = mutableListOf<MIQuestionContent>()
}

/*
 * Holds one mutable bundle of display settings: visibility flags, color ints, resource ids, fonts,
 * text sizes, margins and loosely typed style objects, grouped by the prefixes ho, logo, setting,
 * fes, pi, fl, ar and sw. Every property is a var, so anyone holding an instance can change it in
 * place, and all other holders of that same instance see the change. The companion's default() is
 * the one shown way to get a complete instance without naming each required value.
 */
package com.dalnevan.style_center.configs.models

import android.widget.ImageView

/**
 * Only parameters with a default can be left out of a constructor call. For example, hoGoods,
 * hoEventBanner and piOpenDetailByWebViewUrl default to false, hoShowLineUpList defaults to true
 * and fesTextTitleSize to 10f. Every other parameter must be passed. The style fields are typed
 * Any, so any object is accepted and readers must type-check or cast before using them. Because
 * this is a data class, copy(hoTicket = true) builds a new instance but reuses the same style
 * object references. Generated equals compares those Any fields with Any.equals, which is
 * identity, so two configs are equal only if they share the same style objects.
 */
data class HoConfig(
    var hoEnableSelectFestivalFunction: Boolean,
    var hoVisibleSelectFestivalButton: Boolean,
    var hoVisiblePlayButton: Boolean,
    var hoButton: Boolean,
    var hoTicket: Boolean,
    /** Goodsカードの表示設定 */
    var hoGoods: Boolean = false,
    /** イベント広告カードの表示設定 */
    var hoEventBanner: Boolean = false,
    var hoUseSmartTicket: Boolean,
    var hoUseGradientBackground: Boolean = false,
    var hoPrimaryColor: Int,
    var hoGradientBackgroundStyle: Any = Any(),
    var hoBgResource: Int,
    var hoLogoResource: Int,
    var logoScaleType: ImageView.ScaleType,
    var logoMarginStart: Int,
    var logoMarginEnd: Int,
    var logoMarginTop: Int,
    var hoBgTranslationY: Float = 0f,
    var headerHeight: Int,
    var settingResource: Int,
    var settingColor: Int,
    var settingMarginTop: Int,
    var fesBgColor: Int,
    var fesTextColor: Int,
    var fesIconColor: Int,
    var fesTextTitle: String,
    /** 「☰ フェス」カードTopMargin */
    var fesMarginTop: Int = 0,
    /** 「☰ フェス」カードWidth */
    var fesButtonWidth: Int = 0,
    /** 「☰ フェス」カードHeight */
    var fesButtonHeight: Int = 0,
    /** 「☰ フェス」カードMarginStart */
    var fesIconMarginStart: Int = 0,
    /** 「☰ フェス」テキストフォント */
    var fesTextTitleFont: Int = 0,
    /** 「☰ フェス」テキストサイズ */
    var fesTextTitleSize: Float = 10f,
    var piBgColor: Int,
    var piTextColor: Int,
    var piIconColor: Int,
    var piResource: Int,
    /** PI領域タップ時に詳細をWebViewで開くかどうか */
    var piOpenDetailByWebViewUrl: Boolean = false,
    var flTextTitle: String,
    var flTitleSize: Float,
    var flTitleFont: Int,
    var flDetailFont: Int,
    var flTitleColor: Int,
    var flSubTitleColor: Int,
    var flBgColor: Int,
    var flItemTitleColor: Int,
    var flItemSubTitleColor: Int,
    var flItemLineColor: Int,
    /** FL_TITLEテキストの文字間隔 */
    var flTextTitleLetterSpacing: Float = 0f,
    var bgBuyButton: Int,
    var bgHistoryButton: Int,
    var arTextTitle: String,
    var arTitleSize: Float,
    var arTitleFont: Int,
    var arTitleColor: Int,
    var arItemTitleColor: Int,
    var arItemTitleFont: Int,
    /** AR_TITLEテキストの文字間隔 */
    var arTextTitleLetterSpacing: Float = 0f,
    var arItemTitleSize: Float,
    var arItemIconPlay: Int,
    var arItemNoArtist: Int,
    var swBgColor: Int,
    var swMainGradientDateColor: Int? = null,
    /** 固定表示時の背景カラー */
    var swStickyBgColor: Int,
    var swStickyMainGradientDateColor: Int? = null,
    var swIconColor: Int,
    var swPrevious: Int,
    var swNext: Int,
    var swTextTileColor: Int,
    var swTitleFont: Int,
    var swLineColor: Int,
    var swDisableColor: Int,
    var hoTicketAreaStyle: Any,
    var hoButtonAreaStyle: Any,
    var hoGoodsAreaStyle: Any,
    var hoBannerEventAreaStyle: Any,
    var hoShowPriorityAreaLottery: Boolean = false,
    var hoPriorityAreaLotteryStyle: Any,
    var hoOfficialSNSEnable: Boolean = false,
    var hoOfficialSNSAreaStyle: Any,
    /** LineUpを表示するかどうか */
    var hoShowLineUpList: Boolean = true,
    var hoShowBannerMI: Boolean = false,
    var hoBannerMIStyle: Any,
    var hoShowSponsorBanner: Boolean = false,
    var hoSponsorBannerAreaStyle: Any,
    var hoShowCooperationBanner: Boolean = false,
    var hoCooperationBannerAreaStyle: Any
) {
    // The companion object holds only the default() factory, so it can be called as
    // HoConfig.default() with no instance.
    companion object {
        /**
         * Every call creates fresh Any() style objects, so two results of default() are never
         * equal to each other under the generated equals. Parameters left out keep their
         * constructor defaults: hoShowLineUpList stays true and fesTextTitleSize stays 10f. The
         * two nullable gradient date colors are passed 0 here rather than left at their null
         * default. Colors come out as 0 and boolean flags as false, except
         * hoEnableSelectFestivalFunction, which is true, and hoShowLineUpList, which keeps its
         * true default. Text fields are empty and logoScaleType is CENTER_INSIDE.
         */
        fun default() = HoConfig(
            hoEnableSelectFestivalFunction = true,
            hoVisibleSelectFestivalButton = false,
            hoVisiblePlayButton = false,
            hoButton = false,
            hoTicket = false,
            hoUseSmartTicket = false,
            hoUseGradientBackground = false,
            hoPrimaryColor = 0,
            hoGradientBackgroundStyle = Any(),
            hoBgResource = 0,
            hoLogoResource = 0,
            logoScaleType = ImageView.ScaleType.CENTER_INSIDE,
            logoMarginStart = 0,
            logoMarginEnd = 0,
            logoMarginTop = 0,
            headerHeight = 0,
            settingResource = 0,
            settingColor = 0,
            settingMarginTop = 0,
            fesBgColor = 0,
            fesTextColor = 0,
            fesIconColor = 0,
            fesTextTitle = "",
            piBgColor = 0,
            piTextColor = 0,
            piIconColor = 0,
            piResource = 0,
            flTextTitle = "",
            flTitleSize = 0f,
            flTitleFont = 0,
            flDetailFont = 0,
            flTitleColor = 0,
            flSubTitleColor = 0,
            flBgColor = 0,
            flItemTitleColor = 0,
            flItemSubTitleColor = 0,
            flItemLineColor = 0,
            bgBuyButton = 0,
            bgHistoryButton = 0,
            arTextTitle = "",
            arTitleFont = 0,
            arTitleSize = 0f,
            arTitleColor = 0,
            arItemTitleColor = 0,
            arItemTitleFont = 0,
            arItemTitleSize = 0f,
            arItemIconPlay = 0,
            arItemNoArtist = 0,
            swBgColor = 0,
            swMainGradientDateColor = 0,
            swStickyBgColor = 0,
            swStickyMainGradientDateColor = 0,
            swIconColor = 0,
            swTextTileColor = 0,
            swTitleFont = 0,
            swLineColor = 0,
            swDisableColor = 0,
            swPrevious = 0,
            swNext = 0,
            hoTicketAreaStyle = Any(),
            hoButtonAreaStyle = Any(),
            hoGoodsAreaStyle = Any(),
            hoBannerEventAreaStyle = Any(),
            hoPriorityAreaLotteryStyle = Any(),
            hoOfficialSNSAreaStyle = Any(),
            hoBannerMIStyle = Any(),
            hoSponsorBannerAreaStyle = Any(),
            hoCooperationBannerAreaStyle = Any()
        )
    }
}

/*
 * Receives the HoConfig that ConfigCenter.applyConfig passes in and keeps each field where screens
 * can reach it through ConfigCenter.listen().hoConfig() and one getter here. SnSFragment, for
 * example, observes the whole-config holder and reads its area style from it. StyleCenter reads
 * the same HoConfig on its own for the primary colour, logo and other shared looks. The getters,
 * the holders and applyConfig must list the same fields for a value to reach its readers.
 */
package com.dalnevan.style_center.configs

import android.widget.ImageView
import com.dalnevan.style_center.configs.models.HoConfig
import com.dalnevan.style_center.helpers.StyleMutableLiveData

/**
 * The home screen's config, built like SettingConfigManager: one observable holder per field that
 * home reads, plus the whole config. applyConfig sets them with setValue, so it runs on the main
 * thread, and a home built afterwards finds every value in place.
 */
class HoConfigManager {

    /**
     * Each getter returns the holder object itself, not its value. Callers observe it or read
     * value, and because every caller shares this instance, any write made through a getter is
     * seen by every reader.
     */
    fun hoConfig() = hoConfig
    /**
     * Area and background styles are held as Any, so readers must cast the value. A cast with as?
     * to the wrong class yields null, which SnSFragment treats as an empty list.
     */
    fun hoTicketAreaStyle() = hoTicketAreaStyle
    fun hoVisibleSelectFestivalButton() = hoVisibleSelectFestivalButton
    fun hoUseGradientBackground() = hoUseGradientBackground
    fun hoGradientBackgroundStyle() = hoGradientBackgroundStyle
    fun hoPrimaryColor() = hoPrimaryColor
    /**
     * The resource and font holders carry Int ids.
     */
    fun hoBgResource() = hoBgResource
    fun hoLogoResource() = hoLogoResource
    fun logoScaleType() = logoScaleType
    fun logoMarginStart() = logoMarginStart
    fun logoMarginEnd() = logoMarginEnd
    fun logoMarginTop() = logoMarginTop
    fun settingResource() = settingResource
    fun settingColor() = settingColor
    fun settingMarginTop() = settingMarginTop
    fun fesBgColor() = fesBgColor
    fun fesTextColor() = fesTextColor
    fun fesIconColor() = fesIconColor
    fun fesTextTitle() = fesTextTitle
    fun fesMarginTop() = fesMarginTop
    fun fesButtonWidth() = fesButtonWidth
    fun fesButtonHeight() = fesButtonHeight
    fun fesIconMarginStart() = fesIconMarginStart
    fun fesTextTitleFont() = fesTextTitleFont
    fun fesTextTitleSize() = fesTextTitleSize
    /**
     * The pi holders include a Boolean flag next to their colours and resource.
     */
    fun piBgColor() = piBgColor
    fun piTextColor() = piTextColor
    fun piIconColor() = piIconColor
    fun piResource() = piResource
    fun piOpenDetailByWebViewUrl() = piOpenDetailByWebViewUrl
    fun flItemTitleColor() = flItemTitleColor
    fun flItemSubTitleColor() = flItemSubTitleColor
    /**
     * The sw holders hold Int colours, icons and a font, and two of them are exposed under other
     * names below.
     */
    fun swBgColor() = swBgColor

    /**
     * Exposed under the LeftRight names; applyConfig maps swMainGradientDateColor and
     * swStickyMainGradientDateColor into them (null: no gradient colour).
     */
    fun swMainGradientDateLeftRightColor() = swMainGradientDateColor
    fun swStickyMainGradientDateLeftRightColor() = swStickyMainGradientDateColor
    fun swStickyBgColor() = swStickyBgColor
    fun swIconColor() = swIconColor
    fun swPrevious() = swPrevious
    fun swNext() = swNext
    fun swTextTileColor() = swTextTileColor
    fun swTitleFont() = swTitleFont
    fun swLineColor() = swLineColor
    fun swDisableColor() = swDisableColor

    /**
     * There are 43 holders: 42 for single fields and this one for the whole config. Each has
     * exactly one getter above.
     */
    private val hoConfig = StyleMutableLiveData<HoConfig>()
    private val hoTicketAreaStyle = StyleMutableLiveData<Any>()
    private val hoVisibleSelectFestivalButton = StyleMutableLiveData<Boolean>()
    private val hoUseGradientBackground = StyleMutableLiveData<Boolean>()
    private val hoGradientBackgroundStyle = StyleMutableLiveData<Any>()
    private val hoPrimaryColor = StyleMutableLiveData<Int>()
    private val hoBgResource = StyleMutableLiveData<Int>()
    private val hoLogoResource = StyleMutableLiveData<Int>()
    /**
     * This holder carries an ImageView.ScaleType and not an Int, so its reader can apply it to the
     * logo view directly.
     */
    private val logoScaleType = StyleMutableLiveData<ImageView.ScaleType>()
    private val logoMarginStart = StyleMutableLiveData<Int>()
    private val logoMarginEnd = StyleMutableLiveData<Int>()
    private val logoMarginTop = StyleMutableLiveData<Int>()
    private val settingResource = StyleMutableLiveData<Int>()
    private val settingColor = StyleMutableLiveData<Int>()
    private val settingMarginTop = StyleMutableLiveData<Int>()
    private val fesBgColor = StyleMutableLiveData<Int>()
    private val fesTextColor = StyleMutableLiveData<Int>()
    private val fesIconColor = StyleMutableLiveData<Int>()
    /**
     * The fes title is held as text, and its size as a Float.
     */
    private val fesTextTitle = StyleMutableLiveData<String>()
    private val fesMarginTop = StyleMutableLiveData<Int>()
    private val fesButtonWidth = StyleMutableLiveData<Int>()
    private val fesButtonHeight = StyleMutableLiveData<Int>()
    private val fesIconMarginStart = StyleMutableLiveData<Int>()
    private val fesTextTitleFont = StyleMutableLiveData<Int>()
    private val fesTextTitleSize = StyleMutableLiveData<Float>()
    private val piBgColor = StyleMutableLiveData<Int>()
    private val piTextColor = StyleMutableLiveData<Int>()
    private val piIconColor = StyleMutableLiveData<Int>()
    private val piResource = StyleMutableLiveData<Int>()
    private val piOpenDetailByWebViewUrl = StyleMutableLiveData<Boolean>()
    private val flItemTitleColor = StyleMutableLiveData<Int>()
    private val flItemSubTitleColor = StyleMutableLiveData<Int>()
    private val swBgColor = StyleMutableLiveData<Int>()
    /**
     * Read through swMainGradientDateLeftRightColor; no getter uses this field's own name.
     */
    private val swMainGradientDateColor = StyleMutableLiveData<Int>()
    private val swStickyBgColor = StyleMutableLiveData<Int>()
    /**
     * Read through swStickyMainGradientDateLeftRightColor.
     */
    private val swStickyMainGradientDateColor = StyleMutableLiveData<Int>()
    private val swIconColor = StyleMutableLiveData<Int>()
    private val swPrevious = StyleMutableLiveData<Int>()
    private val swNext = StyleMutableLiveData<Int>()
    private val swTextTileColor = StyleMutableLiveData<Int>()
    private val swTitleFont = StyleMutableLiveData<Int>()
    private val swLineColor = StyleMutableLiveData<Int>()
    private val swDisableColor = StyleMutableLiveData<Int>()

    /**
     * Overwrites every field. The whole config is set last, so an observer of it finds the
     * single-field holders already updated.
     */
    fun applyConfig(config: HoConfig) {
        // Every holder is overwritten on each call, so a second config replaces all 42 values and
        // merges none of them with the first. The order matches the declarations above.
        hoTicketAreaStyle.value = config.hoTicketAreaStyle
        hoVisibleSelectFestivalButton.value = config.hoVisibleSelectFestivalButton
        hoUseGradientBackground.value = config.hoUseGradientBackground
        hoGradientBackgroundStyle.value = config.hoGradientBackgroundStyle
        // The same HoConfig field also goes to StyleCenter's primary and timetablePrimary colours,
        // so a home colour change reaches both places only when both centres are applied.
        hoPrimaryColor.value = config.hoPrimaryColor
        hoBgResource.value = config.hoBgResource
        // StyleCenter copies this same field into its appLogo resource.
        hoLogoResource.value = config.hoLogoResource
        logoScaleType.value = config.logoScaleType
        logoMarginStart.value = config.logoMarginStart
        logoMarginEnd.value = config.logoMarginEnd
        logoMarginTop.value = config.logoMarginTop
        settingResource.value = config.settingResource
        settingColor.value = config.settingColor
        settingMarginTop.value = config.settingMarginTop
        fesBgColor.value = config.fesBgColor
        fesTextColor.value = config.fesTextColor
        fesIconColor.value = config.fesIconColor
        fesTextTitle.value = config.fesTextTitle
        fesMarginTop.value = config.fesMarginTop
        fesButtonWidth.value = config.fesButtonWidth
        fesButtonHeight.value = config.fesButtonHeight
        fesIconMarginStart.value = config.fesIconMarginStart
        fesTextTitleFont.value = config.fesTextTitleFont
        fesTextTitleSize.value = config.fesTextTitleSize
        piBgColor.value = config.piBgColor
        piTextColor.value = config.piTextColor
        piIconColor.value = config.piIconColor
        piResource.value = config.piResource
        piOpenDetailByWebViewUrl.value = config.piOpenDetailByWebViewUrl
        flItemTitleColor.value = config.flItemTitleColor
        flItemSubTitleColor.value = config.flItemSubTitleColor
        swBgColor.value = config.swBgColor
        swMainGradientDateColor.value = config.swMainGradientDateColor
        swStickyBgColor.value = config.swStickyBgColor
        swStickyMainGradientDateColor.value = config.swStickyMainGradientDateColor
        swIconColor.value = config.swIconColor
        swPrevious.value = config.swPrevious
        swNext.value = config.swNext
        swTextTileColor.value = config.swTextTileColor
        swTitleFont.value = config.swTitleFont
        swLineColor.value = config.swLineColor
        // StyleCenter copies this same field into its disableContent colour.
        swDisableColor.value = config.swDisableColor
        // A new field needs a holder, a getter and an assignment placed above this line, so
        // whole-config observers still find it set.
        hoConfig.value = config
    }
}

package com.dalnevan.style_center

import com.dalnevan.style_center.configs.models.HoConfig
import com.dalnevan.style_center.configs.models.SettingConfig
import com.dalnevan.style_center.styles.ColorStyleManager
import com.dalnevan.style_center.styles.ResourceStyleManager

/**
 * The current festival's shared look: colours and drawables that every screen reads through
 * listen().color() and listen().resource(). The app applies its festival config at start, on the
 * main thread (setValue), before any screen is shown.
 */
class StyleCenter private constructor() {

    private val color = ColorStyleManager()
    private val resource = ResourceStyleManager()
    private val listener = Listener()

    fun listen() = listener

    /**
     * Takes the shared colours from the festival's home and setting configs: the screens' header,
     * background, lines and texts from the setting config, the primary colour, disabled colour and
     * drawables from the home config. Colours the configs do not hold keep their values.
     */
    fun applyConfig(hoConfig: HoConfig, settingConfig: SettingConfig) {
        color.header.value = settingConfig.headerColor
        color.base.value = settingConfig.bgColor
        color.baseLine.value = settingConfig.lineColor
        color.primaryContent.value = settingConfig.textPrimaryColor
        color.primaryContentSub.value = settingConfig.textSecondaryColor
        color.secondaryContent.value = settingConfig.textSecondaryColor
        color.timetablePrimaryContent.value = settingConfig.textPrimaryColor
        color.primary.value = hoConfig.hoPrimaryColor
        color.timetablePrimary.value = hoConfig.hoPrimaryColor
        color.disableContent.value = hoConfig.swDisableColor
        resource.appLogo.value = hoConfig.hoLogoResource
        resource.commonPlayIcon.value = hoConfig.arItemIconPlay
        resource.artistPlaceHolder.value = hoConfig.arItemNoArtist
    }

    inner class Listener {
        fun color(): ColorStyleManager = color

        fun resource(): ResourceStyleManager = resource
    }

    companion object {
        @JvmField
        val instance = StyleCenter()

        @JvmStatic
        fun getInstance() = instance
    }
}

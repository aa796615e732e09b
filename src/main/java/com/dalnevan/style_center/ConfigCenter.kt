package com.dalnevan.style_center

import com.dalnevan.style_center.configs.HoConfigManager
import com.dalnevan.style_center.configs.SettingConfigManager
import com.dalnevan.style_center.configs.models.HoConfig
import com.dalnevan.style_center.configs.models.SettingConfig
import com.dalnevan.style_center.configs.protocol.ISettingConfigListener

/**
 * The current festival's config, one manager per config kind. The app applies its festival config
 * at start (main thread), before any screen reads it; screens read it through listen().
 */
class ConfigCenter private constructor() {

    private val hoConfigManager = HoConfigManager()
    private val settingConfigManager = SettingConfigManager()
    private val listener = Listener()

    fun listen() = listener

    fun applyConfig(hoConfig: HoConfig, settingConfig: SettingConfig) {
        hoConfigManager.applyConfig(hoConfig)
        settingConfigManager.applyConfig(settingConfig)
    }

    inner class Listener {
        fun hoConfig(): HoConfigManager = hoConfigManager

        fun settingConfig(): ISettingConfigListener = settingConfigManager
    }

    companion object {
        @JvmField
        val instance = ConfigCenter()

        @JvmStatic
        fun getInstance() = instance
    }
}

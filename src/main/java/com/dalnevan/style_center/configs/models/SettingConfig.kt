/*
 * Bundles the style colors, history visibility flag, festival URLs and name, and SDK switches that
 * SettingConfigManager.applyConfig copies into its observable holders.
 */
package com.dalnevan.style_center.configs.models

data class SettingConfig(
    var headerColor: Int,
    var bgColor: Int,
    var itemBgColor: Int,
    var textPrimaryColor: Int,
    var textSecondaryColor: Int,
    var lineColor: Int,
    var headerLineColor: Int,
    var stVisibleHistorySdk: Boolean,
    var stFestivalUrls: MutableList<SettingUrl>,
    var settingFestivalName: String,
    var isUseSmartTicketSDK: Boolean,
    var isUseMISdk: Boolean
) {
    companion object {
        /**
         * Every color is 0, history visibility is on and both SDK switches are off; each call
         * builds a new empty ArrayList.
         */
        fun default() = SettingConfig(
            headerColor = 0,
            bgColor = 0,
            itemBgColor = 0,
            textPrimaryColor = 0,
            textSecondaryColor = 0,
            lineColor = 0,
            headerLineColor = 0,
            stVisibleHistorySdk = true,
            stFestivalUrls = arrayListOf(),
            settingFestivalName = "",
            isUseSmartTicketSDK = false,
            isUseMISdk = false
        )
    }
}

/*
 * ConfigCenter.listen().settingConfig() returns SettingConfigManager as this interface, so screens
 * reach the setting holders only through these getters.
 */
package com.dalnevan.style_center.configs.protocol

import com.dalnevan.style_center.configs.models.SettingUrl
import com.dalnevan.style_center.helpers.StyleMutableLiveData

/**
 * The setting screen's config, one observable holder per field of SettingConfig.
 */
interface ISettingConfigListener {
    /**
     * The colour holders carry Int colours.
     */
    fun headerColor(): StyleMutableLiveData<Int>
    fun bgColor(): StyleMutableLiveData<Int>
    fun itemBgColor(): StyleMutableLiveData<Int>
    fun textPrimaryColor(): StyleMutableLiveData<Int>
    fun textSecondaryColor(): StyleMutableLiveData<Int>
    fun lineColor(): StyleMutableLiveData<Int>
    fun headerLineColor(): StyleMutableLiveData<Int>
    fun stVisibleHistorySdk(): StyleMutableLiveData<Boolean>
    /**
     * Holds the festival link rows that SettingFestivalUrlAdapter shows, where each item's
     * identity is its type plus key.
     */
    fun stFestivalUrls(): StyleMutableLiveData<MutableList<SettingUrl>>
    fun settingFestivalName(): StyleMutableLiveData<String>
    /**
     * Boolean holders switch setting screen features on or off.
     */
    fun isUseSmartTicketSDK(): StyleMutableLiveData<Boolean>
    fun isUseMISdk(): StyleMutableLiveData<Boolean>
}

/*
 * Holds each setting-screen color, flag, festival list and name in its own StyleMutableLiveData
 * holder and exposes those holders through the ISettingConfigListener methods. Callers read the
 * holders returned by the accessors, while applyConfig pushes every field of a SettingConfig into
 * them. Until applyConfig runs, this class sets no value on any holder.
 */
package com.dalnevan.style_center.configs

import com.dalnevan.style_center.configs.models.SettingConfig
import com.dalnevan.style_center.configs.models.SettingUrl
import com.dalnevan.style_center.configs.protocol.ISettingConfigListener
import com.dalnevan.style_center.helpers.StyleMutableLiveData

class SettingConfigManager : ISettingConfigListener {

    /**
     * Each accessor returns the holder object itself rather than its current value, so a caller
     * that keeps the reference sees every later applyConfig update through it.
     */
    override fun headerColor() = headerColor

    override fun bgColor() = bgColor

    override fun itemBgColor() = itemBgColor

    override fun textPrimaryColor() = textPrimaryColor

    override fun textSecondaryColor() = textSecondaryColor

    override fun lineColor() = lineColor

    override fun headerLineColor() = headerLineColor
    /**
     * The interface name stVisibleHistorySdk maps to the field stShowHistoryBuyTicketSdk; both
     * carry SettingConfig.stVisibleHistorySdk.
     */
    override fun stVisibleHistorySdk() = stShowHistoryBuyTicketSdk

    override fun stFestivalUrls() = stFestivalUrls
    override fun settingFestivalName() = settingFestivalName
    override fun isUseSmartTicketSDK() = isUseSmartTicketSDK
    override fun isUseMISdk() = isUseMISdk

    private val headerColor = StyleMutableLiveData<Int>()
    private val bgColor = StyleMutableLiveData<Int>()
    private val itemBgColor = StyleMutableLiveData<Int>()
    private val textPrimaryColor = StyleMutableLiveData<Int>()
    private val textSecondaryColor = StyleMutableLiveData<Int>()
    private val lineColor = StyleMutableLiveData<Int>()
    private val headerLineColor = StyleMutableLiveData<Int>()
    private val stShowHistoryBuyTicketSdk = StyleMutableLiveData<Boolean>()
    private val stFestivalUrls = StyleMutableLiveData<MutableList<SettingUrl>>()
    private val settingFestivalName = StyleMutableLiveData<String>()
    private val isUseSmartTicketSDK = StyleMutableLiveData<Boolean>()
    private val isUseMISdk = StyleMutableLiveData<Boolean>()


    /**
     * Posts all twelve fields in one pass with no filtering or comparison, so a value equal to the
     * current one is still posted again.
     */
    fun applyConfig(config: SettingConfig) {
        headerColor.postValue(config.headerColor)
        bgColor.postValue(config.bgColor)
        itemBgColor.postValue(config.itemBgColor)
        textPrimaryColor.postValue(config.textPrimaryColor)
        textSecondaryColor.postValue(config.textSecondaryColor)
        lineColor.postValue(config.lineColor)
        headerLineColor.postValue(config.headerLineColor)
        stShowHistoryBuyTicketSdk.postValue(config.stVisibleHistorySdk)
        stFestivalUrls.postValue(config.stFestivalUrls)
        settingFestivalName.postValue(config.settingFestivalName)
        isUseSmartTicketSDK.postValue(config.isUseSmartTicketSDK)
        isUseMISdk.postValue(config.isUseMISdk)
    }
}

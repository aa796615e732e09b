/*
 * Exposes the setting screen's state as LiveData for a view to observe. Several values merge a
 * config-center setting flow with a data-mapper flow through combine, which recomputes whenever
 * either source emits. Each recomputed value is then emitted into its liveData block. The festival
 * url list joins the configured setting items with per-festival urls read from a JSON string.
 * Colour values are passed straight from the config and style centers.
 */
package com.dalnevan.setting.viewmodels

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import com.dalnevan.appPattern.BuildConfig
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.helper.DataHelper
import com.dalnevan.style_center.ConfigCenter
import com.dalnevan.style_center.StyleCenter
import com.dalnevan.style_center.configs.models.SettingItemType
import com.dalnevan.style_center.configs.models.SettingUrl
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class SettingViewModel : ViewModel() {
    /**
     * True only in debug builds that also set the SHOW_SMART_TICKET flag.
     */
    val isShowSmartTicket = liveData {
        emit(BuildConfig.DEBUG && BuildConfig.SHOW_SMART_TICKET)
    }

    /**
     * Emits only when a setting festival name is present. If a festival in the list has that name,
     * the name is emitted; otherwise, including when the list is null, the info name or an empty
     * string is emitted. With no setting name, nothing is emitted.
     */
    val settingFestivalName = liveData {
        if (!TextUtils.isEmpty(DataHelper.festivalInfo?.settingFestivalName)){
            DataHelper.festivalList?.find {
                it.name == DataHelper.festivalInfo?.settingFestivalName
            }?.let {
               emit(it.name)
            } ?:kotlin.run {
                emit(DataHelper.festivalInfo?.info?.name?:"")
            }
        }
    }

    private val stFestivalUrls = ConfigCenter.getInstance().listen().settingConfig().stFestivalUrls().asFlow()

    private val fesInfo = DataMapper.getInstance().listen().fesInfo().asFlow()

    /**
     * Output keeps the order of the configured items. An ItemUrl item is kept only if extraInfo
     * has its key with a non-empty string value, so a key mapped to an empty string drops the
     * item. ItemSL10, ItemHO10 and ItemIN10 items are copied as they are. Any other type is left
     * out.
     */
    val festivalUrl: LiveData<List<SettingUrl>> = liveData {
        stFestivalUrls.combine(fesInfo){ stFesUrl, fes ->
            var extraUrl: JsonObject? = null
            fes?.extraInfo?.let{
                // extraInfo is a JSON object string. Any other text gives no item urls.
                extraUrl = runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull()
            }
            val listSetting = ArrayList<SettingUrl>()
            if (!stFesUrl.isNullOrEmpty()){
                stFesUrl.map {
                    if (it.type == SettingItemType.ItemUrl && extraUrl?.has(it.key) == true){
                        // The url is set on a copy rather than on the configured item itself.
                        it.copy().apply {
                            url = extraUrl!![it.key].asString
                            if (!TextUtils.isEmpty(url)){
                                listSetting.add(this)
                            }
                        }
                    }

                    if (it.type == SettingItemType.ItemSL10){
                        listSetting.add(it.copy())
                    }

                    if (it.type == SettingItemType.ItemHO10){
                        listSetting.add(it.copy())
                    }

                    if (it.type == SettingItemType.ItemIN10){
                        listSetting.add(it.copy())
                    }
                }
            }
            listSetting
        }.collect {
            emit(it)
        }
    }

    private val stVisibleHistorySdk = ConfigCenter.getInstance().listen().settingConfig().stVisibleHistorySdk().asFlow()
    private val visibleButtonTicket =
        DataMapper.getInstance().listen().visibleButtonTicket().asFlow()
    /**
     * Both sources must report true: the history setting, and the first value of the ticket-button
     * pair. A null from either gives false.
     */
    val isShowHistory: LiveData<Boolean> = liveData {
        stVisibleHistorySdk.combine(visibleButtonTicket) { visibleHistorySdk, buttonTicket ->
            visibleHistorySdk == true && buttonTicket?.first == true
        }.collect {
            emit(it)
        }
    }

    val secondaryContentColor = StyleCenter.getInstance().listen().color().secondaryContent()

    val headerColor = ConfigCenter.getInstance().listen().settingConfig().headerColor()
    val bgColor = ConfigCenter.getInstance().listen().settingConfig().bgColor()
    val itemColor = ConfigCenter.getInstance().listen().settingConfig().itemBgColor()
    val textPrimaryColor = ConfigCenter.getInstance().listen().settingConfig().textPrimaryColor()
    val textSecondaryColor = ConfigCenter.getInstance().listen().settingConfig().textSecondaryColor()
    val lineColor = ConfigCenter.getInstance().listen().settingConfig().lineColor()

    val headerLineColor = ConfigCenter.getInstance().listen().settingConfig().headerLineColor()

    private val isUseMISdk = ConfigCenter.getInstance().listen().settingConfig().isUseMISdk().asFlow()
    private val emisMedicalInterviewInfo = DataMapper.getInstance().listen().listenEmisMedicalInterviewInformation().asFlow()
    /**
     * Follows isCompletedID only while the MI SDK setting is on and interview info is present;
     * otherwise the value is false.
     */
    val isShowViewVisitorInfo: LiveData<Boolean> = liveData {
        isUseMISdk.combine(emisMedicalInterviewInfo){ isUseMISdk, miInfo ->
            if (isUseMISdk && miInfo != null) {
                miInfo.isCompletedID
            } else {
                false
            }
        }.collect {
            emit(it)
        }
    }
}

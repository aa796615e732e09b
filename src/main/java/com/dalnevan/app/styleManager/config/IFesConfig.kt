/*
 * Declares the seven config models that describe one festival: the home and setting configs plus
 * the SNS, map, player, lottery and medical-interview ones. Every getter returns a non-null model,
 * so an implementation must supply all seven.
 */
package com.dalnevan.app.styleManager.config

import com.dalnevan.style_center.configs.models.HoConfig
import com.dalnevan.style_center.configs.models.IMapConfig
import com.dalnevan.style_center.configs.models.LotteryConfig
import com.dalnevan.style_center.configs.models.MedicalInterviewConfig
import com.dalnevan.style_center.configs.models.PlayerConfig
import com.dalnevan.style_center.configs.models.SettingConfig
import com.dalnevan.style_center.configs.models.SnsConfig

/**
 * One festival's look and settings, applied to ConfigCenter and StyleCenter at start.
 */
interface IFesConfig {
    fun getHoConfig(): HoConfig
    fun getSnsConfig(): SnsConfig
    fun getMapConfig(): IMapConfig
    fun getSettingConfig(): SettingConfig
    fun getPlayerConfig(): PlayerConfig
    fun getLotteryConfig(): LotteryConfig
    fun getMedicalInterviewConfig(): MedicalInterviewConfig
}

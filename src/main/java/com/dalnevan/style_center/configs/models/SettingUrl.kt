package com.dalnevan.style_center.configs.models

/**
 * One row of the setting screen's festival links. For SettingItemType.ItemUrl the url shown is the
 * one the festival's extraInfo holds under key; for ItemHO10 the key is the festival id.
 */
data class SettingUrl(
    val type: String = SettingItemType.ItemUrl,
    val key: String = "",
    val title: String = "",
    var url: String = ""
)

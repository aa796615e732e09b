/*
 * Collects constant string identifiers for the kinds of setting items.
 */
package com.dalnevan.style_center.configs.models

object SettingItemType {
    const val ItemIN10 = "Item_IN10"

    const val ItemSL10 = "Item_SL10"

    const val ItemUrl = "item_url"

    const val ItemHO10 = "Item_HO10"
}

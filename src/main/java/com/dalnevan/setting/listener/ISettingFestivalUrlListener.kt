/*
 * Receives clicks from festival setting URL items, which bindOnSettingFestivalUrlClick dispatches
 * by item type.
 */
package com.dalnevan.setting.listener

interface ISettingFestivalUrlListener {
    fun onClickedToOpenWebView(url: String)
    fun onClickedToOpenSelectFestivalScreen()
    fun openHO10AndChangeFes(festivalId: String)
    fun onClickedToOpenPromoterListScreen()
}

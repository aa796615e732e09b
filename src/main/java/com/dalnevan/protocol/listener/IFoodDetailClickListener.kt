/*
 * Lists the actions of a food detail screen: tracking, back, web page, status bar colour.
 */
package com.dalnevan.protocol.listener

interface IFoodDetailClickListener {
    fun addTrackingFoodDetailScreen(foodPointName: String)

    fun onClickedToBack()

    fun onClickToOpenWebView(url: String)

    fun updateStatusBarColor(isLight: Boolean?)
}

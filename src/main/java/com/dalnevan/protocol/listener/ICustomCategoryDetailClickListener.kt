/*
 * Lists the actions of a custom category detail screen: web, back, status bar, tracking.
 */
package com.dalnevan.protocol.listener

interface ICustomCategoryDetailClickListener {
    fun onClickToOpenWebView(url: String)

    fun addTrackingCustomCategoryDetailScreen(customPointName: String)

    fun onClickedToBack()

    fun updateStatusBarColor(isLight: Boolean?)
}

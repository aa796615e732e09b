/*
 * Lists the actions of a flash report screen: detail, web page, back, tracking.
 */
package com.dalnevan.protocol.listener

interface IFlashReportClickListener {
    fun onClickedToOpenFlashReportDetail(flashReportId: Int)

    fun onClickedToOpenWebView(url: String)

    fun onClickedToBack()

    fun addTrackingFlashReportScreen()
}

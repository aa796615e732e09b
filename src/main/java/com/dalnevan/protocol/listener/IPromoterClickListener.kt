/*
 * Lists the actions of a promoter screen: its detail, web page with promoter id, back, tracking.
 */
package com.dalnevan.protocol.listener

interface IPromoterClickListener {
    fun onClickedToOpenPromoterDetail(promoterId: Int)

    fun onClickedToOpenWebView(url: String, promoterId: Int)

    fun onClickedToBack()

    fun addTrackingPromoterScreen()
}

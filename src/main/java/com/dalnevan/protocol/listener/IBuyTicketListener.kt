/*
 * Lets the buy ticket screen close itself or open a url.
 */
package com.dalnevan.protocol.listener

interface IBuyTicketListener {
    fun onClickCloseBuyTicket()

    fun onClickShowWebView(url: String)
}

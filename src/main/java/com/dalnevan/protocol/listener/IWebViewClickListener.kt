/*
 * Lists the in-app browser's callbacks to its host: login token, copy, share, browser, back, and
 * PL10 and PI10.
 */
package com.dalnevan.protocol.listener

interface IWebViewClickListener {
    fun onClickedToOpenPL10()

    fun onClickedToOpenPI10()

    fun onFinishedLogin(token: String)

    fun onClickedToCopyLink(url: String)

    fun onClickedToOpenBrowse(url: String)

    fun onClickedToShare(url: String)

    fun onClickedToBack()
}

/*
 * Implements the web-view listener for a WebViewStrategy. For every call it reads that strategy's
 * appPatternAction or context at the moment of the call. Navigation, sharing and back calls are
 * forwarded to the action object. A finished login is handed to the DataMapper singleton.
 */
package com.dalnevan.appPattern.strategyManager.patternStrategy

import com.dalnevan.common.utils.AppUtils
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.protocol.listener.IWebViewClickListener

class WebViewClickListener(private val strategy: WebViewStrategy) :
    IWebViewClickListener {

    override fun onClickedToOpenPL10() {
        strategy.appPatternAction.popCurrentTabToRootAndOpenPL10()
    }

    override fun onClickedToOpenPI10() {
        strategy.appPatternAction.popCurrentTabToRootAndOpenIN10()
    }

    override fun onFinishedLogin(token: String) {
        // The token is confirmed asynchronously through the handler, which receives this listener,
        // so the outcome arrives there and not as a return value.
        DataMapper.getInstance().action().confirmConnectEPlus(token, OnFinishedLoginHandler(this))
    }

    override fun onClickedToCopyLink(url: String) {
        // Uses the strategy's context because setting the clipboard needs one.
        AppUtils.setClipboard(strategy.context, url)
    }

    override fun onClickedToOpenBrowse(url: String) {
        strategy.appPatternAction.openWebView(url)
    }

    override fun onClickedToShare(url: String) {
        strategy.appPatternAction.openShareUrl(url)
    }

    override fun onClickedToBack() {
        strategy.appPatternAction.compBackPress()
    }

}

package com.dalnevan.webView.listener

import android.webkit.HttpAuthHandler

/**
 * What CustomWebViewClient asks of the browser comp.
 */
interface IWebViewClientListener {
    /** true when the comp handled the url and the WebView must not load it. */
    fun shouldOverrideUrlLoading(url: String): Boolean

    fun openLineApp()

    fun openLineStore()

    fun httpAuthHandlerProceed(handler: HttpAuthHandler, isEplusUser: Boolean)

    fun httpPromoterProceed(handler: HttpAuthHandler)

    fun onPageStarted()

    fun onPageFinished()
}

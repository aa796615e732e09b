package com.dalnevan.webView.viewViewClient

import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalnevan.appPattern.R
import com.dalnevan.webView.listener.IWebViewClientListener

/**
 * Hands the browser comp its page events: urls to handle (LINE links open the LINE app), page
 * start and end, and the credentials for an HTTP auth request (e+ host, basic-auth domains,
 * otherwise the promoter / flash report pages).
 */
class CustomWebViewClient(private val listener: IWebViewClientListener) : WebViewClient() {

    /**
     * The request-based overload takes the URL as a string, so both overloads share one decision
     * in overrideUrl.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return overrideUrl(request.url.toString())
    }

    /**
     * Kept for API levels that call only the String overload.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return overrideUrl(url)
    }

    private fun overrideUrl(url: String): Boolean {
        if (url.startsWith(LINE_SCHEME)) {
            listener.openLineApp()
            return true
        }
        return listener.shouldOverrideUrlLoading(url)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener.onPageStarted()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        listener.onPageFinished()
    }

    /**
     * The match uses contains, not equality, so any host that holds the string matches. The first
     * branch wins over the two basic-auth domains, and the boolean passed to
     * httpAuthHandlerProceed tells the two cases apart.
     */
    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String?) {
        val context = view.context
        when {
            host.contains(context.getString(R.string.url_eplus_domain)) ->
                listener.httpAuthHandlerProceed(handler, true)
            host.contains(context.getString(R.string.url_basic_auth_domain_1))
                    || host.contains(context.getString(R.string.url_basic_auth_domain_2)) ->
                listener.httpAuthHandlerProceed(handler, false)
            else -> listener.httpPromoterProceed(handler)
        }
    }

    companion object {
        private const val LINE_SCHEME = "line://"
    }
}

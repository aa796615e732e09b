/*
 * Bundles style, config, deep link and URL, and turns them into a WebViewFragment through its
 * newInstance factory.
 */
package com.dalnevan.webView

import com.dalnevan.webView.models.WebViewConfig
import com.dalnevan.webView.style.WebViewStyle
import com.dalnevan.webView.ui.WebViewFragment

class WebViewBuilder(val webViewStyle: WebViewStyle, val webViewConfig: WebViewConfig, val deepLink:String,val url:String,val webViewType: WebViewType=WebViewType.NORMAL) {

    fun build(): WebViewFragment {
        return WebViewFragment.newInstance(webViewStyle,webViewConfig,deepLink, url,webViewType)
    }

    /**
     * Ignores the webViewType property and always passes LOTTERY.
     */
    fun buildWithLottery(): WebViewFragment{
        return WebViewFragment.newInstance(webViewStyle,webViewConfig,deepLink, url,WebViewType.LOTTERY)
    }

}

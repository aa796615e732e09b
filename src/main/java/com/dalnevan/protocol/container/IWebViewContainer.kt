package com.dalnevan.protocol.container

import com.dalnevan.protocol.listener.IWebViewClickListener

/**
 * The container of the in-app browser; WebViewFragment reads its listener as a property.
 */
interface IWebViewContainer : IBaseContainer {
    val webViewClickListener: IWebViewClickListener?
}

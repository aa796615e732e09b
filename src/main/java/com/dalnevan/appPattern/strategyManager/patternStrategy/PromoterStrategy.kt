/*
 * Connects the promoter component to IAppPatternAction. Lifecycle ownership is handled by the
 * action object. The click listener maps taps to promoter web views, back navigation and screen
 * tracking. Both open paths mark that promoter's news as read right after the page is opened.
 */
package com.dalnevan.appPattern.strategyManager.patternStrategy

import com.dalnevan.appPattern.IAppPatternAction
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.container.IPromoterContainer
import com.dalnevan.protocol.lifecycle.CompLifeCycleOwner
import com.dalnevan.protocol.listener.IPromoterClickListener
import com.dalnevan.webView.WebViewType

class PromoterStrategy(private val appPatternAction: IAppPatternAction) : IPromoterContainer {

    override fun getLifeCycleOwner(comp: IBaseComp): CompLifeCycleOwner {
        return appPatternAction.getLifeCycleOwner(comp)
    }

    override fun getPromoterClickListener(): IPromoterClickListener {
        return object : IPromoterClickListener {
            override fun onClickedToOpenPromoterDetail(promoterId: Int) {
                // Opens the page first and marks the news read second, so the read flag follows an
                // actual open.
                appPatternAction.openPromoterWebView(promoterId)
                appPatternAction.onPromoterNewsHasRead(promoterId)
            }

            override fun onClickedToOpenWebView(url: String, promoterId: Int) {
                // An empty url stops here, so no web view opens and promoter 7, for example, stays
                // unread.
                if (url.isEmpty()) return
                // Tags the view as PROMOTER, unlike the untyped openWebView calls in the other
                // strategies.
                appPatternAction.openWebView(url, WebViewType.PROMOTER)
                appPatternAction.onPromoterNewsHasRead(promoterId)

            }

            override fun onClickedToBack() {
                appPatternAction.compBackPress()
            }

            override fun addTrackingPromoterScreen() {
                appPatternAction.addCompTrackingScreen("Promoter Information")
            }
        }
    }
}

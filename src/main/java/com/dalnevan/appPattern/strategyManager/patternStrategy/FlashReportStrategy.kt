/*
 * Routes flash-report screen events to IAppPatternAction. Detail clicks open by id, external links
 * are tracked and then opened as flash-report web views, and back and screen-tracking calls are
 * forwarded unchanged.
 */
package com.dalnevan.appPattern.strategyManager.patternStrategy

import com.dalnevan.appPattern.IAppPatternAction
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.container.IFlashReportContainer
import com.dalnevan.protocol.lifecycle.CompLifeCycleOwner
import com.dalnevan.protocol.listener.IFlashReportClickListener
import com.dalnevan.webView.WebViewType

internal class FlashReportStrategy(
    private val appPatternAction: IAppPatternAction
): IFlashReportContainer {
    override fun getLifeCycleOwner(comp: IBaseComp): CompLifeCycleOwner {
        return appPatternAction.getLifeCycleOwner(comp)
    }

    override fun getFlashReportClickListener(): IFlashReportClickListener {
        return object : IFlashReportClickListener{
            override fun onClickedToOpenFlashReportDetail(flashReportId: Int) {
                appPatternAction.openFlashReportWebView(flashReportId)
            }

            override fun onClickedToOpenWebView(url: String) {
                // An empty url returns here, so neither the tracking event nor the web view is
                // produced.
                if(url.isEmpty()) return

                // The url goes in as the middle argument of a "BrowsePage" tracking event,
                // recorded before the web view opens.
                appPatternAction.addCompTrackingEvent("BrowsePage", url, "Browse")
                appPatternAction.openWebView(url, WebViewType.FLASH_REPORT)
            }

            override fun onClickedToBack() {
                appPatternAction.compBackPress()
            }

            override fun addTrackingFlashReportScreen() {
                appPatternAction.addCompTrackingScreen("Flash report")
            }
        }
    }
}

/*
 * Serves the custom map category detail screen by forwarding its lifecycle request and its
 * web-link, tracking, back and status-bar callbacks to IAppPatternAction. Each
 * getCustomCategoryDetailClickListener call yields a new listener instance.
 */
package com.dalnevan.appPattern.strategyManager.patternStrategy

import com.dalnevan.appPattern.IAppPatternAction
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.container.ICustomCategoryDetailContainer
import com.dalnevan.protocol.lifecycle.CompLifeCycleOwner
import com.dalnevan.protocol.listener.ICustomCategoryDetailClickListener

class CustomMapCatalogDetailStrategy (private val appPatternAction: IAppPatternAction)
    : ICustomCategoryDetailContainer {
    override fun getLifeCycleOwner(comp: IBaseComp): CompLifeCycleOwner {
        return appPatternAction.getLifeCycleOwner(comp)
    }

    override fun getCustomCategoryDetailClickListener(): ICustomCategoryDetailClickListener {
        return object : ICustomCategoryDetailClickListener {
            override fun onClickToOpenWebView(url: String) {
                appPatternAction.openWebView(url)
            }

            override fun addTrackingCustomCategoryDetailScreen(customPointName: String) {
                // For example, customPointName "Gate A" is tracked as "Map Custom Point - Gate A".
                val trackingValue = "Map Custom Point" + " - " + customPointName
                appPatternAction.addCompTrackingScreen(trackingValue)
            }

            override fun onClickedToBack() {
                appPatternAction.compBackPress()
            }

            override fun updateStatusBarColor(isLight: Boolean?) {
                // The change is tagged with COMP.CUSTOM_CATEGORY and no tab index is passed;
                // isLight may be null.
                appPatternAction.updateStatusBarColor(COMP.CUSTOM_CATEGORY, isLight)
            }
        }
    }
}

/*
 * Forwards food-point detail screen callbacks (tracking, back, web links, status bar) to
 * IAppPatternAction, building a new listener on each getFoodDetailClickListener call and tagging
 * status-bar changes with COMP.FOOD_DETAIL.
 */
package com.dalnevan.appPattern.strategyManager.patternStrategy

import com.dalnevan.appPattern.IAppPatternAction
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.container.IFoodDetailContainer
import com.dalnevan.protocol.lifecycle.CompLifeCycleOwner
import com.dalnevan.protocol.listener.IFoodDetailClickListener

class FoodDetailStrategy (private val appPatternAction: IAppPatternAction)
    : IFoodDetailContainer {
    override fun getLifeCycleOwner(comp: IBaseComp): CompLifeCycleOwner {
        return appPatternAction.getLifeCycleOwner(comp)
    }

    override fun getFoodDetailClickListener(): IFoodDetailClickListener {
        return object : IFoodDetailClickListener {
            override fun addTrackingFoodDetailScreen(foodPointName: String) {
                // For example, foodPointName "Ramen" is tracked as "Map Food Point - Ramen"; an
                // empty name still yields "Map Food Point - ".
                val trackingValue = "Map Food Point" + " - " + foodPointName
                appPatternAction.addCompTrackingScreen(trackingValue)
            }

            override fun onClickedToBack() {
                appPatternAction.compBackPress()
            }

            override fun onClickToOpenWebView(url: String) {
                // Unlike the home and flash-report listeners, no empty-url check is made here
                // before opening.
                appPatternAction.openWebView(url)
            }

            override fun updateStatusBarColor(isLight: Boolean?) {
                appPatternAction.updateStatusBarColor(COMP.FOOD_DETAIL, isLight)
            }
        }
    }
}

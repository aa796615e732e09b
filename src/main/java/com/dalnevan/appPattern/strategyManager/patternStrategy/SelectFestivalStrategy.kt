/*
 * Connects the festival-selection component to IAppPatternAction. Choosing a festival passes its
 * string id on unchanged. Closing the view asks the action to close the selection screen.
 * Lifecycle ownership is handled by the action object like the other strategies.
 */
package com.dalnevan.appPattern.strategyManager.patternStrategy

import android.content.Context
import com.dalnevan.appPattern.IAppPatternAction
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.container.ISelectFestivalContainer
import com.dalnevan.protocol.lifecycle.CompLifeCycleOwner
import com.dalnevan.protocol.listener.ISelectFestivalClickListener

class SelectFestivalStrategy(
    private val context: Context,
    private val appPatternAction: IAppPatternAction,
) : ISelectFestivalContainer {

    override fun getSelectFestivalClickListener(): ISelectFestivalClickListener {
        return object : ISelectFestivalClickListener {
            override fun onFestivalSelected(festivalId: String) {
                appPatternAction.onFestivalSelected(festivalId)
            }

            override fun onSelectFestivalViewClose() {
                appPatternAction.onClickedToCloseSelectFestivalScreen()
            }
        }
    }

    override fun getLifeCycleOwner(comp: IBaseComp): CompLifeCycleOwner {
        return appPatternAction.getLifeCycleOwner(comp)
    }
}

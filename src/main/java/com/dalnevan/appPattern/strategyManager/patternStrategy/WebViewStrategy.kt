package com.dalnevan.appPattern.strategyManager.patternStrategy

import android.content.Context
import com.dalnevan.appPattern.IAppPatternAction
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.container.IWebViewContainer
import com.dalnevan.protocol.lifecycle.CompLifeCycleOwner
import com.dalnevan.protocol.listener.IWebViewClickListener

/**
 * The container of the in-app browser: its clicks go to WebViewClickListener, which reads
 * appPatternAction and context from here.
 */
class WebViewStrategy(
    val context: Context,
    val appPatternAction: IAppPatternAction,
) : IWebViewContainer {

    override val webViewClickListener: IWebViewClickListener = WebViewClickListener(this)

    override fun getLifeCycleOwner(comp: IBaseComp): CompLifeCycleOwner {
        return appPatternAction.getLifeCycleOwner(comp)
    }
}

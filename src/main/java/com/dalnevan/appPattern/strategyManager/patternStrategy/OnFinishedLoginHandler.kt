package com.dalnevan.appPattern.strategyManager.patternStrategy

import com.dalnevan.common.utils.LogUtils
import com.dalnevan.protocol.listener.IWebViewClickListener

/**
 * The result of linking the e+ account with the sign-in's token: once linked, the sign-in page
 * closes.
 */
class OnFinishedLoginHandler(private val listener: IWebViewClickListener) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        if (isConnected) {
            listener.onClickedToBack()
        } else {
            LogUtils.e(TAG, "the e+ account could not be linked")
        }
    }

    companion object {
        private const val TAG = "OnFinishedLoginHandler"
    }
}

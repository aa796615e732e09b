package com.dalnevan.protocol

import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp

/**
 * The in-app browser comp, built by IAppCompProvider's web view getters.
 */
interface IWebViewComp : IBaseComp {
    override fun getCompIdentify(): COMP {
        return COMP.WEB_VIEW
    }
}

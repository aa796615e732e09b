package com.dalnevan.protocol

import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp

/**
 * The settings comp, built by IAppCompProvider.getSettingComp.
 */
interface ISettingComp : IBaseComp {
    override fun getCompIdentify(): COMP {
        return COMP.SETTING
    }
}

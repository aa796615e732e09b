package com.dalnevan.protocol

import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp

/**
 * The music player comp, built by IAppCompProvider.getPlayerComp.
 */
interface IPlayerComp : IBaseComp {
    override fun getCompIdentify(): COMP {
        return COMP.PLAYER
    }
}

package com.dalnevan.protocol

import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp

/**
 * The festival selection comp, built by IAppCompProvider.getSelectFestivalComp.
 */
interface ISelectFestivalComp : IBaseComp {
    override fun getCompIdentify(): COMP {
        return COMP.SELECT_FESTIVAL
    }
}

package com.dalnevan.protocol

import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp

/**
 * The promoter list comp, built by IAppCompProvider.getPromoterComp.
 */
interface IPromoterComp : IBaseComp {
    override fun getCompIdentify(): COMP {
        return COMP.PROMOTER
    }
}

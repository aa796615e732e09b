package com.dalnevan.protocol

import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp

/**
 * The buy ticket comp, built by IAppCompProvider.getBuyTicketComp.
 */
interface IBuyTicketComp : IBaseComp {
    override fun getCompIdentify(): COMP {
        return COMP.BUY_TICKET
    }
}

package com.dalnevan.protocol

import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp

/**
 * The flash report list comp, built by IAppCompProvider.getFlashReportComp.
 */
interface IFlashReportComp : IBaseComp {
    override fun getCompIdentify(): COMP {
        return COMP.FLASH_REPORT
    }
}

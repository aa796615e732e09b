package com.dalnevan.protocol

import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.ITabComp

interface IHomeComp : ITabComp {
    /**
     * to open FL00 main view
     *
     * @param flashReportId: Int
     * @param flashReportUrl: String
     * @param openWebViewFlag: Int = 0 -> navigate | 1 -> webView
     */
    fun doActionShowFlashReport(
        flashReportId: Int,
        flashReportUrl: String,
        openWebViewFlag: Int = 0
    )

    /**
     * to open IN00 main view
     *
     * @param promoterId: Int
     * @param promoterUrl: String
     * @param openWebViewFlag: Int = 0 -> navigate | 1 -> webView
     */
    fun doActionShowPromoter(
        promoterId: Int,
        promoterUrl: String,
        openWebViewFlag: Int = 0
    )

    /**
     * Default identity, so implementers of the home tab need not override it.
     */
    override fun getCompIdentify(): COMP {
        return COMP.HOME
    }
}

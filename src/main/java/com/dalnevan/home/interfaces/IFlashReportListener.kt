/*
 * Callback contract for opening the flash report list or one report's detail.
 */
package com.dalnevan.home.interfaces

interface IFlashReportListener {
    fun onClickedToOpenFlashReport()
    fun onClickedToOpenFlashReportDetail(url: String, flashReportId: Int, isOpenDetailByWebViewUrl: Boolean)
}

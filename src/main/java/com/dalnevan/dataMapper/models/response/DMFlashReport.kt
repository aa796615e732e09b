package com.dalnevan.dataMapper.models.response

/** A flash report; date is "yyyy-MM-dd HH:mm:ss". */
data class DMFlashReport(
    val flashReportId: Int = 0,
    val title: String? = null,
    val date: String? = null,
    val url: String? = null,
    val image: String? = null,
    val tags: List<String>? = null,
    val isOpenDetailByWebViewUrl: Boolean = false,
)

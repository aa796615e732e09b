package com.dalnevan.dataMapper.models.response

/**
 * A home button: type is the screen it opens (a screen code such as "TT10", or "URL" for url).
 */
data class DMButtonInfo(
    val id: Int = 0,
    val title: String? = null,
    val type: String? = null,
    val url: String? = null,
    val order: Int = 0,
)

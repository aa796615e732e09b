package com.dalnevan.dataMapper.models.response

/** A home banner: an image that opens linkUrl; type is its area (none: event, "sponsor", "cooperation"). */
data class DMBannerInfo(
    val id: Int = 0,
    val imageUrl: String? = null,
    val linkUrl: String? = null,
    val order: Int = 0,
    val type: String? = null,
)

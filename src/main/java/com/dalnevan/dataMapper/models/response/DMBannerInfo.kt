package com.dalnevan.dataMapper.models.response

/** A home event banner: an image that opens linkUrl. */
data class DMBannerInfo(
    val id: Int = 0,
    val imageUrl: String? = null,
    val linkUrl: String? = null,
    val order: Int = 0,
)

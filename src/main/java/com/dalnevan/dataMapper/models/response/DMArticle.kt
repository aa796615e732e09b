package com.dalnevan.dataMapper.models.response

/** An article about an artist; publishedAt is "yyyy-MM-dd HH:mm:ss". */
data class DMArticle(
    val id: Int = 0,
    val ePlusId: String? = null,
    val title: String? = null,
    val url: String? = null,
    val image: String? = null,
    val publishedAt: String? = null,
)

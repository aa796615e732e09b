package com.dalnevan.dataMapper.models.response

/** A promoter with its news, newest first. */
data class DMPromoter(
    val id: Int = 0,
    val name: String? = null,
    val url: String? = null,
    val isOpenDetailByWebViewUrl: Boolean = false,
    val news: List<DMPromoterNews> = listOf(),
)

/** isRead is the user's own state, kept on the device. */
data class DMPromoterNews(
    val id: Int = 0,
    val title: String? = null,
    val date: String? = null,
    val url: String? = null,
    val isRead: Boolean = false,
)

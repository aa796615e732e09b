package com.dalnevan.dataMapper.datasource

/** The festival's published lottery sale; startAt and endAt are "yyyy-MM-dd HH:mm:ss". */
data class PublishedLotteryStatus(
    val lotterySaleId: Int?,
    val title: String?,
    val startAt: String,
    val endAt: String,
)

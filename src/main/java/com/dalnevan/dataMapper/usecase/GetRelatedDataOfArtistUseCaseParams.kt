package com.dalnevan.dataMapper.usecase

/** Articles are found by the artist's ePlusId, at most totalLimit of them. */
data class GetRelatedDataOfArtistUseCaseParams(
    val artistId: Int,
    val ePlusId: String,
    val notReusedFlg: Int,
    val totalLimit: Int,
)

package com.dalnevan.dataMapper.models

/** A festival. extraInfo is a JSON object string mapping the setting link keys to their URLs. */
data class FesInfo(
    val id: String,
    val name: String?,
    val extraInfo: String?,
)

/** The chosen festival, and the festival-list name that the settings show for it. */
data class FestivalInfo(
    val settingFestivalName: String?,
    val info: FesInfo?,
)

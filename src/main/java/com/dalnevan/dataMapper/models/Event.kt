package com.dalnevan.dataMapper.models

import com.dalnevan.dataMapper.datasource.LotteryApplicationStatus

/**
 * One performance on a stage. startAt is "HH:mm" and may pass 24:00 ("25:30"): such an event still
 * belongs to performanceDate, the festival day, and sorts after that day's evening. key and
 * columnLevel place a watched event among the overlapping ones on the user's own time table.
 */
data class Event(
    var eventId: Int = 0,
    var stageId: Int? = null,
    var stageName: String? = null,
    var performanceDate: String? = null,
    var startAt: String = "",
    var endAt: String? = null,
    var startAtHour: Int = 0,
    var startAtMinute: Int = 0,
    var lifetimeMinute: Int = 0,
    var isCancelled: Boolean = false,
    var isWatched: Boolean = false,
    var lowestPriorityName: String = "",
    var highestPriorityName: String = "",
    var color: String? = null,
    var key: Int = 1,
    var columnLevel: Int = 1,
    var lotterySaleId: Int? = null,
    var lotteryTimeTableStatus: Int? = null,
    var lotteryApplicationStatus: LotteryApplicationStatus? = null,
    var isPriorityLabelShown: Boolean? = false,
    var artists: List<Artist>? = null,
) {
    companion object Factory {
        /** A copy that shares no mutable part with the original, down to its artists' videos. */
        fun copyExactlyToNewObject(event: Event): Event =
            event.copy(artists = event.artists?.map { it.copy(videos = it.videos?.map { video -> video.copy() }) })

        fun copyWithOutArtist(event: Event): Event = event.copy(artists = null)

        /** Artists are kept without their favourite flag and the fields that change with sorting. */
        fun copyWithOutSomeArtistInfoAndFavoriteStatus(event: Event): Event =
            event.copy(artists = event.artists?.map {
                it.copy(isFavorite = false, ordering = 0, headlineNo = 0, furigana = null, nameSearch = null, shortName = null)
            })

        fun copyNextEventWithOutArtistLotteryStatusAndWatchStatus(event: Event): Event =
            event.copy(
                artists = null,
                lotteryTimeTableStatus = null,
                lotteryApplicationStatus = null,
                isWatched = false
            )
    }
}

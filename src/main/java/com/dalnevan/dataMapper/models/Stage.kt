package com.dalnevan.dataMapper.models

/** events is always an ArrayList: the time table removes from it in place. */
data class Stage(
    var id: Int = 0,
    var name: String? = null,
    var color: String? = null,
    var backgroundColor: String? = null,
    var logoUrl: String? = null,
    var contentType: Int = 0,
    var events: MutableList<Event>? = ArrayList(),
) {
    companion object {
        fun copyWithOutArtistAndLotteryStatus(stage: Stage): Stage = stage.copy(
            events = stage.events?.mapTo(ArrayList()) {
                it.copy(artists = null, lotteryTimeTableStatus = null, lotteryApplicationStatus = null)
            }
        )
    }
}

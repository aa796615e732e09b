/*
 * TimeTable holds one day of stages. Its two copiers rebuild the stage and event lists as new
 * ArrayLists, so the copy's lists can be changed in place without touching the original. Each
 * event passes through Event's matching copier, and a null list stays null.
 */
package com.dalnevan.dataMapper.models

/** One festival day (performanceDate "yyyy-MM-dd") with every stage of the festival. */
data class TimeTable(
    var performanceDate: String = "",
    var stages: MutableList<Stage>? = ArrayList(),
) {
    companion object {
        fun copyWithOutArtist(timeTable: TimeTable): TimeTable = timeTable.copy(
            stages = timeTable.stages?.mapTo(ArrayList()) { stage ->
                stage.copy(events = stage.events?.mapTo(ArrayList()) { Event.copyWithOutArtist(it) })
            }
        )

        fun copyWithOutSomeArtistInfoAndFavoriteStatus(timeTable: TimeTable): TimeTable = timeTable.copy(
            stages = timeTable.stages?.mapTo(ArrayList()) { stage ->
                stage.copy(events = stage.events?.mapTo(ArrayList()) { Event.copyWithOutSomeArtistInfoAndFavoriteStatus(it) })
            }
        )
    }
}

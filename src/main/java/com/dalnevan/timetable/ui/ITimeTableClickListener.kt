package com.dalnevan.timetable.ui

/**
 * The host's side of the time-table comp, found through IContainer.getCompListener(COMP.TIMETABLE).
 */
interface ITimeTableClickListener {
    val isMeAtTop: Boolean
    val isMusicPlaying: Boolean
    fun onClickedToOpenArtistDetail(artistId: Int)
    fun onClickedToOpenArtistPlayer(artistId: Int)
    fun onClickedToOpenLoginPopup()
    fun showLoadingSharing()
    fun hideLoadingSharingFinish()
    fun onClickNumberedTicket(eventId: Int)
}

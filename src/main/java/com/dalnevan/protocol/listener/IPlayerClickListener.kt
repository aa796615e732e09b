/*
 * Lists the player actions for its host: tracking, opening artist detail and timetable, and ticket
 * purchase with or without a url.
 */
package com.dalnevan.protocol.listener

interface IPlayerClickListener {
    fun addTrackingPlayerFullScreen()

    fun addTrackingPlayerEvent(artistName: String, artistId: Int)

    fun onClickedToOpenArtistDetail(artistId: Int)

    fun onClickedToOpenTimeTableEvent()

    fun onClickedToOpenBuyTicket(url: String)

    fun onClickedToOpenBuyTicket()

    fun onClickedToOpenSpotify()
}

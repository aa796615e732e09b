/*
 * Lists the actions an artist detail screen asks of its host: back, opening events, web pages and
 * the player, the status bar colour, stopping music, and tracking.
 */
package com.dalnevan.protocol.listener

import java.util.Hashtable

interface IArtistDetailClickListener {
    fun isMeAtTop(): Boolean

    fun addTrackingArtistDetailScreen(artistName: String)

    fun onClickedToOpenTimeTableEvent(eventId: Int)

    fun onClickedToOpenWebView(url: String)

    fun onClickedToOpenArtistPlayer(artistId: Int)

    fun onClickedToBack()

    fun updateStatusBarColor(isLight: Boolean?, fromTabIndex: Int)

    fun stopMusicForOpenVideo()

    /**
     * Sends a tracking event with extra key and value pairs.
     */
    fun addTrackingEvent(event: String, extraTableInfo: Hashtable<String, String>)
}

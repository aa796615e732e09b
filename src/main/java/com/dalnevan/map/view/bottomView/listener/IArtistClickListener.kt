/*
 * Lets the stage tile's binding adapters hand their open, play and numbered-ticket taps to
 * whichever screen shows the tiles.
 */
package com.dalnevan.map.view.bottomView.listener

import android.view.View
import com.dalnevan.common.dialog.DialogStyle
import com.dalnevan.dataMapper.models.Artist

/** Taps on a stage's artist tile (item_stage_artist). */
interface IArtistClickListener {
    fun onClickedToOpenArtistDetail(artist: Artist)

    /**
     * The binding adapter has already started fading fakeAnimationView when this is called.
     */
    fun onClickedToPlayArtist(artist: Artist, dialogStyle: DialogStyle?, fakeAnimationView: View)

    fun onClickedToOpenNumberedTicket(eventId: Int)
}

/*
 * Forwards the artist bottom sheet's callbacks to TimeTableFragment: watch requests go to its
 * watch-event update, artist taps to its listener, and dismissal to its current bottom dialog.
 */
package com.dalnevan.timetable.ui

import com.dalnevan.dataMapper.models.Artist
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.timetable.ui.artistbottomsheet.ArtistBottomSheet

internal class BlockBottomSheetListener constructor(private val fragment: TimeTableFragment) :
    ArtistBottomSheet.IBlockBottomSheet {
    override fun handleWatchEvent(event: Event) {
        fragment.updateWatchEventApi(event)
    }

    override fun handleOpenArtistDetails(artist: Artist?) {
        // A null artist is ignored.
        artist?.let { fragment.listener?.onClickedToOpenArtistDetail(artistId = it.id) }
    }

    override fun dismissDialog() {
        fragment.mBottomDialog?.dismiss()
    }
}

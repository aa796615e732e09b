/*
 * Wraps an artist's biography in LiveData for the list row and compares two rows by the text each
 * currently holds.
 */
package com.dalnevan.lineup.artistDetail.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalnevan.dataMapper.models.Artist

/** The artist's biography section. */
class ArtistDetailDetailWikiModel(val description: LiveData<String>?) :
    ArtistDetailBaseModel<ArtistDetailDetailWikiModel> {
    override val itemType: Int = ArtistDetailBaseModel.TYPE_WIKI

    override fun compareTo(other: ArtistDetailDetailWikiModel): Int =
        if (description?.value == other.description?.value) 0 else 1

    companion object {
        /**
         * A null wiki gives a row whose description is null itself, not LiveData holding null.
         */
        fun getWikiModelFromArtist(artist: Artist): ArtistDetailDetailWikiModel =
            ArtistDetailDetailWikiModel(artist.wiki?.let { MutableLiveData(it) })
    }
}

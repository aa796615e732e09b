package com.dalnevan.lineup.artistDetail.models

import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.models.Artist
import kotlinx.coroutines.CoroutineScope

/**
 * Flips the artist's favourite state in the data layer. The new state comes back to the view model
 * through listen().artistDetail().
 */
class FavouriteArtistCoroutine(
    private val artist: Artist,
    private val viewModel: ArtistDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DataMapper.instance.action().updateFavoriteArtist(artist.id, !artist.isFavorite)
    }
}

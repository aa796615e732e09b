package com.dalnevan.lineup.artistDetail.models

import com.dalnevan.dataMapper.DataMapper
import kotlinx.coroutines.CoroutineScope

/**
 * Collects all data of one artist (the artist, the related articles and the next performances)
 * into the view model through GetArtistCollector.
 */
class GetArtistCoroutine(
    val viewModel: ArtistDetailViewModel,
    private val artistId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DataMapper.instance.useCase().getAllDataOfArtistUseCase
            .invoke(artistId)
            .collect(GetArtistCollector(this))
    }
}

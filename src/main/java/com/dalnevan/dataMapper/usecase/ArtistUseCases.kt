/*
 * Each use case reads the FestivalSnapshot from dataMapper.awaitSnapshot and emits Results built
 * from it, running on Dispatchers.IO through flowOn. The flows are cold, so every collection reads
 * the snapshot and dataMapper.action().getCurrentServerTime() again. None of them emits
 * Result.Loading; a collector tells their parts apart by the result subtype each Success carries.
 */
package com.dalnevan.dataMapper.usecase

import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.dataMapper.models.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The artist's performances that have not ended yet, in the order they start. */
class GetNextTimeTableOfArtistUseCase internal constructor(private val dataMapper: DataMapper) {
    /**
     * A single emission: a Success with the list, which is empty when the artist has no
     * performances still to come.
     */
    operator fun invoke(artistId: Int): Flow<Result<List<Event>?>> = flow<Result<List<Event>?>> {
        val snapshot = dataMapper.awaitSnapshot()
        emit(Result.Success(snapshot.nextEventsOfArtist(artistId, dataMapper.action().getCurrentServerTime())))
    }.flowOn(Dispatchers.IO)
}

/** The artist's articles, then the artist's next performances. */
class GetRelatedDataOfArtistUseCase internal constructor(private val dataMapper: DataMapper) {
    /**
     * Two emissions, articles first; an empty ePlusId gives an empty article list, and totalLimit
     * caps its length.
     */
    operator fun invoke(params: GetRelatedDataOfArtistUseCaseParams): Flow<Result<GetRelatedDataOfArtistUseCaseResult>> =
        flow<Result<GetRelatedDataOfArtistUseCaseResult>> {
            val snapshot = dataMapper.awaitSnapshot()
            emit(Result.Success(GetRelatedDataOfArtistUseCaseResult.ArticleListResult(
                snapshot.articlesOf(params.ePlusId, params.totalLimit)
            )))
            emit(Result.Success(GetRelatedDataOfArtistUseCaseResult.NextTimeTableEventResult(
                snapshot.nextEventsOfArtist(params.artistId, dataMapper.action().getCurrentServerTime())
            )))
        }.flowOn(Dispatchers.IO)
}

/** The artist, the artist's articles and next performances; NOT_FOUND when the festival has no such artist. */
class GetAllDataOfArtistUseCase internal constructor(private val dataMapper: DataMapper) {
    operator fun invoke(artistId: Int): Flow<Result<GetAllDataOfArtistUseCaseResult>> =
        flow<Result<GetAllDataOfArtistUseCaseResult>> {
            val snapshot = dataMapper.awaitSnapshot()
            // With duplicate ids, the first artist in the ordering-sorted list is taken.
            val artist = snapshot.artists.find { it.id == artistId }
            if (artist == null) {
                // An Error with code 404 and no cause; nothing more is emitted after it.
                emit(Result.Error.notFound())
                return@flow
            }
            emit(Result.Success(GetAllDataOfArtistUseCaseResult.ArtistResult(artist)))
            // A null ePlusId becomes empty, and articlesOf answers that with no articles.
            emit(Result.Success(GetAllDataOfArtistUseCaseResult.ArticleListResult(
                snapshot.articlesOf(artist.ePlusId.orEmpty(), ARTICLE_LIMIT)
            )))
            emit(Result.Success(GetAllDataOfArtistUseCaseResult.NextTimeTableEventResult(
                snapshot.nextEventsOfArtist(artistId, dataMapper.action().getCurrentServerTime())
            )))
        }.flowOn(Dispatchers.IO)

    companion object {
        // The most articles GetAllDataOfArtistUseCase asks articlesOf for.
        const val ARTICLE_LIMIT = 10
    }
}

/*
 * Tags each piece of an artist's data as its own result: the artist, which may be null, the
 * article list, and the next timetable events, which may be null.
 */
package com.dalnevan.dataMapper.usecase

import com.dalnevan.dataMapper.models.Artist
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.dataMapper.models.response.DMArticle

sealed class GetAllDataOfArtistUseCaseResult {
    data class ArtistResult(val value: Artist?) : GetAllDataOfArtistUseCaseResult()
    data class ArticleListResult(val value: List<DMArticle>) : GetAllDataOfArtistUseCaseResult()
    data class NextTimeTableEventResult(val value: List<Event>?) : GetAllDataOfArtistUseCaseResult()
}

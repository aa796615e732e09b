/*
 * Tags the artist's related data as separate results: the article list, which is never null, and
 * the next timetable events, which may be null.
 */
package com.dalnevan.dataMapper.usecase

import com.dalnevan.dataMapper.models.Event
import com.dalnevan.dataMapper.models.response.DMArticle

sealed class GetRelatedDataOfArtistUseCaseResult {
    data class ArticleListResult(val value: List<DMArticle>) : GetRelatedDataOfArtistUseCaseResult()
    data class NextTimeTableEventResult(val value: List<Event>?) : GetRelatedDataOfArtistUseCaseResult()
}

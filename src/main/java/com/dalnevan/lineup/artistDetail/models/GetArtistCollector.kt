/*
 * Routes each result of the all-data artist flow into the owner's view model. Artist and article
 * results are posted directly. Event results go through postDistinctEventValue, with null read as
 * an empty list. Errors are posted to dataMerger. Other results and data types are ignored.
 */
package com.dalnevan.lineup.artistDetail.models

import com.dalnevan.dataMapper.models.Result
import com.dalnevan.dataMapper.usecase.GetAllDataOfArtistUseCaseResult
import kotlinx.coroutines.flow.FlowCollector

class GetArtistCollector(private val owner: GetArtistCoroutine): FlowCollector<Result<GetAllDataOfArtistUseCaseResult>> {
    override suspend fun emit(value: Result<GetAllDataOfArtistUseCaseResult>) {
        if (value is Result.Success) {
            val data = value.data
            if (data is GetAllDataOfArtistUseCaseResult.ArtistResult) {
                owner.viewModel.artist.postValue(data.value)
            } else if (data is GetAllDataOfArtistUseCaseResult.ArticleListResult) {
                owner.viewModel.articles.postValue(data.value)
            } else if (data is GetAllDataOfArtistUseCaseResult.NextTimeTableEventResult) {
                owner.viewModel.postDistinctEventValue(data.value ?: listOf())
            }
        } else if (value is Result.Error) {
            owner.viewModel.dataMerger.postValue(value)
        }
    }
}

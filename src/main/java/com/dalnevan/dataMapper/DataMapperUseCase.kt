/*
 * Builds each artist use case once from the given DataMapper, so every caller of one
 * DataMapperUseCase shares the same three instances and the same data source.
 */
package com.dalnevan.dataMapper

import com.dalnevan.dataMapper.usecase.GetAllDataOfArtistUseCase
import com.dalnevan.dataMapper.usecase.GetNextTimeTableOfArtistUseCase
import com.dalnevan.dataMapper.usecase.GetRelatedDataOfArtistUseCase

/** The artist-detail flows. */
class DataMapperUseCase internal constructor(dataMapper: DataMapper) {
    val getNextTimeTableOfArtistUseCase = GetNextTimeTableOfArtistUseCase(dataMapper)
    val getRelatedDataOfArtistUseCase = GetRelatedDataOfArtistUseCase(dataMapper)
    val getAllDataOfArtistUseCase = GetAllDataOfArtistUseCase(dataMapper)
}

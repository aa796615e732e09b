package com.dalnevan.dataMapper.datasource

import com.dalnevan.dataMapper.models.Artist

/** One state of an artist's detail: LOADING until the festival is read, then INIT or NOT_FOUND. */
data class ArtistDetailDataSource(val status: Status, val data: Artist?) {
    enum class Status { LOADING, INIT, NOT_FOUND }
}

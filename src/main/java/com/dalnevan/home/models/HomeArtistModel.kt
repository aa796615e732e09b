package com.dalnevan.home.models

import com.dalnevan.home.define.Home

/**
 * One artist of the chosen day.
 */
class HomeArtistModel(
    val artistId: Int,
    val name: String,
    val image: String?,
    val canPlay: Boolean,
    val isFavorite: Boolean = false
) : HomeItemModel(Home.ARTIST.type)

package com.dalnevan.dataMapper.models

/** A point of the festival's own map that the user can mark as a favourite. */
data class CustomPoint(
    var id: Int = 0,
    var name: String? = null,
    var isFavorite: Boolean = false,
    var text: String? = null,
    var url: String? = null,
)

fun copyWithoutFavoriteState(point: CustomPoint): CustomPoint = point.copy(isFavorite = false)

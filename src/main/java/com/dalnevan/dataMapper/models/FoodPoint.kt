package com.dalnevan.dataMapper.models

/** A food point of the festival map: its name, text and link. */
data class FoodPoint(
    var id: Int = 0,
    var name: String? = null,
    var text: String? = null,
    var url: String? = null,
)

package com.dalnevan.home.models

/**
 * The newest promoter news shown in the header strip; promoterId -1 means none.
 */
data class HomePromoterFirstNewsModel(
    var promoterId: Int = -1,
    var title: String = "",
    var date: String = "",
    var url: String = ""
)

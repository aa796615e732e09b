package com.dalnevan.appPattern.configs

/**
 * One festival the select festival comp offers: the id handed back through
 * ISelectFestivalClickListener.onFestivalSelected, and the name shown.
 */
data class AppFestivalConfig(
    val festivalId: String,
    val name: String,
)

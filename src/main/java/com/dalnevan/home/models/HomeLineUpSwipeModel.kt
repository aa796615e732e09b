package com.dalnevan.home.models

import com.dalnevan.home.define.Home
import com.dalnevan.home.style.HomeLineUpSwipeStyle

/**
 * The day swiper: one label per festival day (performanceDates in the same order) and the day
 * shown.
 */
class HomeLineUpSwipeModel(
    val titles: List<String>,
    val performanceDates: List<String>,
    val selectedPosition: Int,
    val style: HomeLineUpSwipeStyle
) : HomeItemModel(Home.SWIPE.type)

package com.dalnevan.home.models

import com.dalnevan.home.define.Home
import com.dalnevan.home.style.HomeBannerMIStyle
import com.dalnevan.home.style.HomeMIStateType

/**
 * The medical-interview banner in the state the user's interview is in.
 */
class HomeBannerMIModel(
    isShowOnUI: Boolean,
    val style: HomeBannerMIStyle,
    val miStateType: HomeMIStateType
) : HomeItemModel(Home.BANNER_MI.type, isShowOnUI)

package com.dalnevan.home.models

import com.dalnevan.dataMapper.models.response.DMBannerInfo
import com.dalnevan.home.define.Home

/**
 * The cooperation banners; a banner opens its link.
 */
class HomeCooperationBannerAreaModel(
    val style: Any,
    val banners: List<DMBannerInfo>
) : HomeItemModel(Home.COOPERATION_BANNER.type)

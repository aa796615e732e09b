package com.dalnevan.home.models

import com.dalnevan.dataMapper.models.response.DMBannerInfo
import com.dalnevan.home.define.Home

/**
 * The sponsor banners; a banner opens its link.
 */
class HomeSponsorBannerAreaModel(
    val style: Any,
    val banners: List<DMBannerInfo>
) : HomeItemModel(Home.SPONSOR_BANNER.type)

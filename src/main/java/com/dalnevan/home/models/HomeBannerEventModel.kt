package com.dalnevan.home.models

import com.dalnevan.dataMapper.models.response.DMBannerInfo
import com.dalnevan.home.define.Home
import com.dalnevan.home.style.HomeBannerEventAreaStyle

/**
 * The event banners; a banner opens its link.
 */
class HomeBannerEventModel(
    val style: HomeBannerEventAreaStyle,
    val banners: List<DMBannerInfo>
) : HomeItemModel(Home.BANNER_EVENT.type)

package com.dalnevan.home.models

import com.dalnevan.dataMapper.models.response.DMFesCommerceInformation
import com.dalnevan.home.define.Home
import com.dalnevan.home.style.HomeGoodsV3AreaStyle

/**
 * The goods card: buy opens the shop, receive its purchase history.
 */
class HomeGoodsV3Model(
    val style: HomeGoodsV3AreaStyle,
    val commerceInformation: DMFesCommerceInformation
) : HomeItemModel(Home.GOODS_V3.type)

package com.dalnevan.dataMapper.models.response

/** The festival's goods sale: whether buying and the purchase history (pick-up) are offered. */
data class DMFesCommerceInformation(
    val isShowGoods: Boolean = false,
    val isShowGoodsHistory: Boolean = false,
)

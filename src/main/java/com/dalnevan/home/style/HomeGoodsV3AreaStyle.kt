package com.dalnevan.home.style

/**
 * The goods card of the home screen (V3): its area, its label, its "receive" title, the purchase
 * button and the goods items.
 */
data class HomeGoodsV3AreaStyle(
    var areaHeight: Int,
    var areaRect: HomeBaseStyle,
    var goodsV3Background: Int,
    var goodsV3StampAreaWidthRatio: Float,
    var goodsV3AreaIcon: Int,
    var goodsV3AreaBackground: Int,
    var goodsV3AreaText: String,
    var goodsV3AreaTextHeightRatio: Float,
    var goodsV3AreaTextColor: Int,
    var goodsV3AreaTextTypefaceRes: Int,
    var goodsV3AreaTextSizeSp: Float,
    var goodsV3AreaTextWidth: Int,
    var goodsV3AreaTextHeight: Int,
    var goodsV3ReceiveTitle: String,
    var goodsV3MarginLeft: Int,
    var goodsV3MarginRight: Int,
    var goodsV3MarginTop: Int,
    var goodsV3MarginBottom: Int,
    var goodsV3Padding: Int,
    var goodsTitleTextColor: Int,
    var goodsTitleTypefaceRes: Int,
    var goodsTitleSizeSp: Float,
    var goodsTitleBackgroundDrawable: Int,
    var goodsTitleBackgroundResDrawable: Int,
    var goodsTitleTitle: String,
    var goodsTitleMarginRadius: Int,
    var goodsTitleHeight: Int,
    var goodsTitleRadiusCorner: Int,
    var goodsItemSizeSp: Float,
    var goodsItemTextColor: Int,
    var goodsItemTypefaceRes: Int,
    var goodsItemImageHeight: Int
)

package com.dalnevan.home.style

/**
 * The home card of the priority-area (stage-front standing area) lottery: its title, its
 * "application status" area and the apply button.
 */
data class HomePriorityAreaLotteryStyle(
    var areaHeight: Int,
    var areaRect: HomeBaseStyle,
    var buyBackground: Int,
    var buyShadowBackground: Int,
    var buyStampAreaWidthRatio: Float,
    var buyBkLeft: Int,
    var buyBkLeftRatio: Float,
    var buyTitleText: String,
    var buyTitleHeightRatio: Float,
    var buyTitleTextColor: Int,
    var buyTitleTypefaceRes: Int,
    var buyTitleTextSizeSp: Float,
    var isBuyTitleShowImage: Boolean,
    var buyTitleHeightWidthMax: Int,
    var buyTitleHeightHeightMin: Int,
    var storeAreaTitle: String,
    var showButtonPendingWebLT: Boolean,
    var pendingWebWidthRatio: Float,
    var showButtonPendingIconWeb: Boolean,
    var storeAreaPaddingLeft: Int,
    var storeAreaPaddingTop: Int,
    var storeAreaPaddingRight: Int,
    var storeAreaPaddingBottom: Int,
    var storeAreaPaddingMiddleSpacing: Int,
    var storeAreaTextColor: Int,
    var storeAreaTypefaceRes: Int,
    var storeAreaSizeSp: Float,
    var pendingIconFesId: Int,
    var goodsIconFesId: Int,
    var storeAreaGoodsButtonTitle: String,
    var storeAreaMarginRadius: Int,
    var storeAreaButtonHeight: Int,
    var storeAreaButtonRadius: Int,
    var storeAreaBottomPendingTextColor: Int,
    var storeAreaBottomPendingTypefaceRes: Int,
    var storeAreaBottomPendingSizeSp: Float
)

package com.dalnevan.home.viewHolder

import android.view.View
import android.view.ViewGroup
import com.dalnevan.home.models.HomeGoodsV3Model
import com.dalnevan.protocol.listener.IHomeClickListener

/**
 * The goods card: buy opens the shop, receive opens the goods purchase history.
 */
class HomeGoodsV3Holder(itemView: View, private val listener: IHomeClickListener?) : HomeCardHolder(itemView) {

    fun bind(model: HomeGoodsV3Model) {
        val style = model.style
        applyArea(style.areaRect, style.areaHeight)
        setBackgroundResource(style.goodsV3Background)
        setTitle(style.goodsV3AreaText, style.goodsV3AreaTextColor, style.goodsV3AreaTextTypefaceRes, style.goodsV3AreaTextSizeSp)
        content.removeAllViews()
        addAction(style.goodsTitleTitle, style.goodsTitleTextColor, style.goodsTitleTypefaceRes, style.goodsTitleSizeSp) {
            listener?.onClickedToOpenGoods()
        }
        if (model.commerceInformation.isShowGoodsHistory) addAction(style.goodsV3ReceiveTitle, style.goodsTitleTextColor, style.goodsTitleTypefaceRes, style.goodsTitleSizeSp) {
            listener?.onClickToOpenPurchaseHistoryGoodsSDK()
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: IHomeClickListener?) = HomeGoodsV3Holder(inflate(parent), listener)
    }
}

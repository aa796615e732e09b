package com.dalnevan.home.viewHolder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnAttach
import androidx.core.view.isVisible
import com.dalnevan.home.R
import com.dalnevan.home.models.HomeGoodsV3Model
import com.dalnevan.protocol.listener.IHomeClickListener

/**
 * The goods card: buy opens the shop, receive opens the goods purchase history; below them the
 * shop's teaser, in a frame the host fills once it is attached.
 */
class HomeGoodsV3Holder(itemView: View, private val listener: IHomeClickListener?) : HomeCardHolder(itemView) {
    private val exposeFrame = FrameLayout(itemView.context).apply { id = R.id.frame_home_goods_expose }

    init {
        (content.parent as ViewGroup).addView(exposeFrame)
        exposeFrame.doOnAttach { listener?.addFrameExposeFragment(it.id) }
    }

    /** sale: what the shop last told (goods, history, teaser available), null before it told. */
    fun bind(model: HomeGoodsV3Model, sale: Triple<Boolean, Boolean, Boolean>?) {
        val style = model.style
        applyArea(style.areaRect, style.areaHeight)
        setBackgroundResource(style.goodsV3AreaBackground)
        setTitle(style.goodsV3AreaText, style.goodsV3AreaTextColor, style.goodsV3AreaTextTypefaceRes, style.goodsV3AreaTextSizeSp)
        content.removeAllViews()
        if (sale?.first != false) addAction(style.goodsTitleTitle, style.goodsTitleTextColor, style.goodsTitleTypefaceRes, style.goodsTitleSizeSp) {
            listener?.onClickedToOpenGoods()
        }.background = null
        if (model.commerceInformation.isShowGoodsHistory && sale?.second != false) addAction(style.goodsV3ReceiveTitle, style.goodsTitleTextColor, style.goodsTitleTypefaceRes, style.goodsTitleSizeSp) {
            listener?.onClickToOpenPurchaseHistoryGoodsSDK()
        }.background = null
        exposeFrame.isVisible = sale?.third != false
    }

    companion object {
        fun create(parent: ViewGroup, listener: IHomeClickListener?) = HomeGoodsV3Holder(inflate(parent), listener)
    }
}

package com.dalnevan.home.viewHolder

import android.view.View
import android.view.ViewGroup
import com.dalnevan.home.models.HomePriorityAreaLotteryModel
import com.dalnevan.protocol.listener.IHomeClickListener

/**
 * The priority-area lottery card: its title, the application state and the apply button, which
 * opens the time table in lottery mode for the lottery sale.
 */
class HomePriorityAreaLotteryHolder(itemView: View, private val listener: IHomeClickListener?) : HomeCardHolder(itemView) {

    fun bind(model: HomePriorityAreaLotteryModel) {
        val style = model.style
        applyArea(style.areaRect, style.areaHeight)
        setBackgroundResource(style.buyBackground)
        setTitle(style.buyTitleText, style.buyTitleTextColor, style.buyTitleTypefaceRes, style.buyTitleTextSizeSp)
        content.removeAllViews()
        val open = { listener?.onClickedToOpenTT10WithLotteryGuideline(model.lottery.lotterySaleId ?: 0) ?: Unit }
        // The application status is plain text in its colour on the card.
        addAction(style.storeAreaTitle, style.storeAreaTextColor, style.storeAreaTypefaceRes, style.storeAreaSizeSp, open).background = null
        addAction(style.storeAreaGoodsButtonTitle, style.storeAreaBottomPendingTextColor, style.storeAreaBottomPendingTypefaceRes, 0f, open)
        itemView.setOnClickListener { open() }
    }

    companion object {
        fun create(parent: ViewGroup, listener: IHomeClickListener?) = HomePriorityAreaLotteryHolder(inflate(parent), listener)
    }
}

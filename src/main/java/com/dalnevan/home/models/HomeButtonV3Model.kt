package com.dalnevan.home.models

import com.dalnevan.dataMapper.models.response.DMButtonInfo
import com.dalnevan.home.define.Home
import com.dalnevan.home.style.HomeDynamicButtonV3AreaStyle
import com.dalnevan.home.viewModels.LotteryTicketAction

/**
 * The dynamic button grid; each button opens what its type names. lotteryAction is where the
 * lottery button leads now.
 */
class HomeButtonV3Model(
    val style: HomeDynamicButtonV3AreaStyle,
    val buttons: List<DMButtonInfo>,
    val lotteryAction: LotteryTicketAction
) : HomeItemModel(Home.BUTTON_V3.type) {
    companion object {
        fun isLotteryButton(button: DMButtonInfo): Boolean =
            button.type == LotteryTicketAction.AS10.name || button.type == LotteryTicketAction.AS12.name
    }
}

package com.dalnevan.style_center.configs.models

/**
 * The styles of the priority-area lottery screens. Like HoConfig's area styles they are held as
 * Any, since their classes belong to the screens' own modules.
 */
data class LotteryConfig(
    var lotteryDescriptionModal: Any,
    var fs10LotteryNoteStyle: Any,
    var id10ExplainDialogStyle: Any,
    var as10LotteryTicketListStyle: Any,
    var as12LotteryNumberedTicketListStyle: Any,
    var as20LotteryApplicationDetailStyle: Any,
    var fS20AddTicketLotteryStyle: Any
)

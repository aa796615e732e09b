package com.dalnevan.home.viewModels

/**
 * What the lottery entry does: nothing decided yet (NONE), hidden, the lottery list before the
 * start (AS10) or the numbered ticket list until the end (AS12).
 */
enum class LotteryTicketAction {
    NONE,
    HIDE,
    AS10,
    AS12
}

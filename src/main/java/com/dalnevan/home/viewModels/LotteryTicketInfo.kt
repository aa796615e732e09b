package com.dalnevan.home.viewModels

import com.dalnevan.dataMapper.datasource.PublishedLotteryStatus

/**
 * The published lottery and what its entry on Home does now.
 */
data class LotteryTicketInfo(
    val contents: PublishedLotteryStatus?,
    val action: LotteryTicketAction
)

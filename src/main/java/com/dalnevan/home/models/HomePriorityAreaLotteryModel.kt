package com.dalnevan.home.models

import com.dalnevan.dataMapper.datasource.PublishedLotteryStatus
import com.dalnevan.home.define.Home
import com.dalnevan.home.style.HomePriorityAreaLotteryStyle

/**
 * The priority-area lottery card; it opens the time table in lottery mode for the lottery sale.
 */
class HomePriorityAreaLotteryModel(
    val style: HomePriorityAreaLotteryStyle,
    val lottery: PublishedLotteryStatus
) : HomeItemModel(Home.PRIORITY_AREA_LOTTERY.type)

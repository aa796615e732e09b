package com.dalnevan.lotteryDetail.lotteryStatus.lotteryList

/**
 * The style of the lottery ticket list; the festival keeps the list's own look.
 */
class AS10LotteryListStyle

package com.dalnevan.lotteryDetail.applicationDetail

/**
 * The style of the lottery application detail; the festival keeps the screen's own look.
 */
class AS20ApplicationDetailStyle

package com.dalnevan.dataMapper.datasource

/** Where the user's lottery application for an event stands. */
enum class LotteryApplicationStatus { NONE, APPLIED, WON }

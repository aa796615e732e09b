package com.dalnevan.dataMapper.models.api.lottery

import com.dalnevan.dataMapper.repository.lottery.data.Result

object ErrorHandler {
    /** The errorId of a call that could not reach the server. */
    const val NETWORK_ERROR = "NETWORK_ERROR"

    fun isNetworkErrors(failure: Result.Failure<*>): Boolean = failure.errorId == NETWORK_ERROR
}

package com.dalnevan.dataMapper.repository.lottery.data

/** The answer of a lottery or medical-interview call: its data, or the error the call gave. */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Failure<out T>(
        val errorId: String?,
        val message: String?,
        val code: Int?,
        val subErrorCode: String?,
        val title: String?,
        val errors: List<String>?,
    ) : Result<T>()
}

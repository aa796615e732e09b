/*
 * Wraps a loaded value, an error with an optional cause and numeric code, or loading; the
 * extensions read the data without casting.
 */
package com.dalnevan.dataMapper.models

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: Throwable? = null, val code: Int? = null) : Result<Nothing>() {
        companion object {
            const val CODE_NOT_FOUND = 404

            fun notFound(): Error = Error(code = CODE_NOT_FOUND)
        }
    }

    object Loading : Result<Nothing>()
}

/** True for a success that carries data. */
fun Result<*>.getSucceeded(): Boolean = this is Result.Success && data != null

/**
 * The fallback is also returned for a Success whose data is null.
 */
fun <T> Result<T>.successOr(fallback: T): T = (this as? Result.Success<T>)?.data ?: fallback

fun <T> Result<T>.getData(): T? = (this as? Result.Success<T>)?.data

package jp.symetix.efcmc.core.data

/** Outcome of a shop server call, as the screens observe it. */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()
}

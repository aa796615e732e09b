package jp.symetix.efcmc.core.model.response

import com.squareup.moshi.Json

/** The shop server's envelope: data, or a message when the call failed. */
data class ResultsResponse<T>(
    @Json(name = "data") val data: T?,
    @Json(name = "message") val message: String? = null,
    @Json(name = "total") val total: Int? = null,
)

package jp.symetix.efcmc.core.model.response

import com.squareup.moshi.Json

/** The app info of a festival: the shop's companies (goods "G", cloak "C"). */
data class AppInfoApi internal constructor(
    @Json(name = "company_info") internal val companyInfo: List<CompanyInfoApi>?,
)

data class ImageApi(
    @Json(name = "url") val url: String?,
)

/** A sale window of a company, in the server's date format. */
data class DateTimeApi(
    @Json(name = "start") val start: String?,
    @Json(name = "end") val end: String?,
)

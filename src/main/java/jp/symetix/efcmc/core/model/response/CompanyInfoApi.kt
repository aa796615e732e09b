/*
 * Holds one company record read from JSON by Moshi, each property bound to the key named in its
 * @Json annotation.
 */
package jp.symetix.efcmc.core.model.response

import com.squareup.moshi.Json

/**
 * Visible only within its module; dateTimes falls back to an empty list, while email, phone, name,
 * fesId, availableForSale, expired and hasProduct are non-null with no default.
 */
internal data class CompanyInfoApi(
    @Json(name = "company_id") val companyId: String?,
    @Json(name = "note") val note: String?,
    @Json(name = "description_map") val descriptionMap: String?,
    @Json(name = "mode") val mode: String?,
    @Json(name = "image") val imageApi: ImageApi?,
    @Json(name = "expired") val expired: Boolean,
    @Json(name = "recommendation_status") val recommendationStatus: String?,
    @Json(name = "date_times") val dateTimes: List<DateTimeApi> = listOf(),
    @Json(name = "email") val email: String,
    @Json(name = "phone") val phone: String,
    @Json(name = "name") val name: String,
    @Json(name = "fes_id") val fesId: String,
    @Json(name = "available_for_sale") val availableForSale: String,
    @Json(name = "has_product") val hasProduct: Boolean,
    @Json(name = "has_product_panel") val hasProductPanel: Boolean?,
)

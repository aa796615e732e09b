/*
 * Describes one payment method read from JSON by Moshi, each property keyed by its @Json name.
 */
package jp.symetix.efcmc.core.model.response.payment

import com.squareup.moshi.Json

/**
 * Only name and method must be given; every other field defaults to null when not supplied.
 */
data class PaymentMethodApi(
    @Json(name = "name") val name: String,
    @Json(name = "method") val method: String,
    @Json(name = "card_brand_name") val cardBrandName: String? = null,
    @Json(name = "transaction_date") val transactionDate: String? = null,
    @Json(name = "pay_limit") val payLimit: String? = null,
    @Json(name = "pay_url") val payUrl: String? = null,
    @Json(name = "type") val type: String? = null
)

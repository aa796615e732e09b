/*
 * JSON shape of a shop-server product with its variants. Constructor defaults fill fields the
 * server leaves out: description null, featured false, max_quantity 10 and no variants.
 */
package jp.symetix.efcmc.core.model.response

import com.squareup.moshi.Json

data class ProductApi(
    @Json(name = "product_id") val productId: String,
    @Json(name = "company_id") val companyId: String,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: Int,
    @Json(name = "stock") val stock: Int,
    @Json(name = "description") val description: String? = null,
    @Json(name = "featured") val featured: Boolean = false,
    @Json(name = "max_quantity") val maxQuantity: Int = 10,
    @Json(name = "variants") val variants: List<VariantApi> = listOf(),
)

/**
 * Carries no product id; EfcmcRepository's mapping supplies it from the parent ProductApi.
 */
data class VariantApi(
    @Json(name = "variant_id") val variantId: String,
    @Json(name = "name") val name: String,
    @Json(name = "stock") val stock: Int,
)

/** A way to hand the goods over; id is one of EventDeliveryType's values. */
data class DeliveryTypeApi(
    @Json(name = "id") val id: String,
    @Json(name = "delivery_method") val deliveryMethod: String?,
    @Json(name = "detail") val detail: String? = null,
)

/*
 * JSON shapes for the order endpoints. OrderHistoryApi is the order as the server returns it, with
 * its delivery note, delivery type, payment and product lines. PlaceOrderRequest with its
 * PlaceOrderItem list is the body sent to place a new order.
 */
package jp.symetix.efcmc.core.model.response.order

import com.squareup.moshi.Json
import jp.symetix.efcmc.core.model.response.DeliveryTypeApi
import jp.symetix.efcmc.core.model.response.payment.PaymentMethodApi

/** One order of the user as the shop server answers it. timestamp is epoch seconds. */
data class OrderHistoryApi(
    @Json(name = "order_id") val orderId: String,
    @Json(name = "status") val status: String?,
    @Json(name = "delivery_status") val deliveryStatus: String?,
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "total") val total: Int,
    @Json(name = "total_items") val totalItems: Int,
    @Json(name = "delivery_type_id") val deliveryTypeId: String?,
    @Json(name = "delivery_note") val deliveryNote: DeliveryNoteApi? = null,
    @Json(name = "delivery_type") val deliveryType: DeliveryTypeApi? = null,
    @Json(name = "payment") val payment: PaymentMethodApi? = null,
    @Json(name = "products") val products: List<OrderProductApi> = listOf(),
    @Json(name = "purchaser_name") val purchaserName: String? = null,
    @Json(name = "address") val address: String? = null,
) {
    /**
     * padStart only pads and never truncates. For example, order id "42" becomes "No.000042",
     * while a seven-character id is kept whole.
     */
    fun getFormatOrderId(): String = "No.${orderId.padStart(6, '0')}"
}

/** stage: the receipt day of an on-site receipt, in the server's date format. */
data class DeliveryNoteApi(
    @Json(name = "stage") val stage: String?,
    @Json(name = "note") val note: String? = null,
)

/**
 * Unlike PlaceOrderItem, a line carries the name and price but no variant id.
 */
data class OrderProductApi(
    @Json(name = "product_id") val productId: String,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: Int,
    @Json(name = "amount") val amount: Int,
)

/** The body of a new order. */
data class PlaceOrderRequest(
    @Json(name = "fes_id") val fesId: String,
    @Json(name = "delivery_type_id") val deliveryTypeId: String?,
    @Json(name = "payment_type") val paymentType: String,
    @Json(name = "items") val items: List<PlaceOrderItem>,
)

/**
 * EfcmcRepository.placeOrder builds one of these from each cart row; variantId is null for a row
 * without a variant.
 */
data class PlaceOrderItem(
    @Json(name = "product_id") val productId: String,
    @Json(name = "variant_id") val variantId: String?,
    @Json(name = "amount") val amount: Int,
)

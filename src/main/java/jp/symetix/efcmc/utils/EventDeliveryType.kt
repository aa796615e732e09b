package jp.symetix.efcmc.utils

/** Ids of the delivery types (DeliveryTypeApi.id, OrderHistoryApi.deliveryTypeId). */
enum class EventDeliveryType(val value: String) {
    DELIVERY_TYPE_SHIPPING("1"),
    DELIVERY_TYPE_ADVANCE_RESERVATION_ADVANCE_RECEIPT("2"),
    DELIVERY_TYPE_ADVANCE_RESERVATION_ON_SITE_RECEIPT("3"),
    DELIVERY_TYPE_ON_SITE_RESERVATION_ON_SITE_RECEIPT("4")
}

/*
 * Maps order and delivery states to the strings they are compared with.
 */
package jp.symetix.efcmc.ui.orderHistoryComponent

enum class DeliveryStatus(val value: String) {
    UNTOUCHED("UNTOUCHED"),
    PACKING("PACKING"),
    PACKED("PACKED"),
    WAITING("WAITING"),
    WAITING_RECEIPT("WAITING_RECEIPT"),
    NOT_YET_STARTED("NOT_YET_STARTED"),
    WORKING("WORKING"),
    WAITING_SHIPPING("WAITING_SHIPPING"),
    RECEIVED("RECEIVED"),
    /**
     * Shares the code C with CANCEL, so either one matches the same status.
     */
    SHIPPED("C"),
    NOT_SHIPPED("P"),
    CANCEL("C"),
    NOT_PAID_YET("O"),
    DONE("DONE"),
    STATUS_CANCEL("I")
}

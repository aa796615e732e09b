/*
 * Maps each order payment method to the string that the order history adapter compares with the
 * payment type.
 */
package jp.symetix.efcmc.ui.orderHistoryComponent

enum class OrderPaymentMethodType(val value: String) {
    CVS("smartlink_daiko.php"),
    CREDIT_CARD("smartlink_ccreg.php")
}

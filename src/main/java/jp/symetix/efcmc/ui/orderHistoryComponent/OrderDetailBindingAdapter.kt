/*
 * Fills the order detail views from one nullable order. Each function writes text or visibility,
 * falling back to empty text or a hidden view when the order or a field is null. The status badge
 * reuses DeliveryStatusInfo.
 */
package jp.symetix.efcmc.ui.orderHistoryComponent

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import jp.symetix.efcmc.R
import jp.symetix.efcmc.core.model.response.order.OrderHistoryApi
import jp.symetix.efcmc.utils.AppUtils
import jp.symetix.efcmc.utils.DateUtils
import jp.symetix.efcmc.utils.EventDeliveryType

/* Binding adapters of efcmc_fragment_order_history_detail (variable order); each accepts a null order. */

fun bindOrderId(view: TextView, order: OrderHistoryApi?) {
    view.text = order?.getFormatOrderId().orEmpty()
}

fun bindOrderStatus(view: TextView, order: OrderHistoryApi?) {
    if (order == null) {
        view.text = ""
        return
    }
    // Only the two on-site receipt delivery types get a date state. Other types pass null, which
    // gives a WAITING_RECEIPT order the plain waiting-receipt badge. Example: an on-site order
    // whose stage is tomorrow shows the waiting-receipt-day text, unless its order status is
    // unpaid, cancelled or shipped.
    val onSite = order.deliveryTypeId == EventDeliveryType.DELIVERY_TYPE_ADVANCE_RESERVATION_ON_SITE_RECEIPT.value ||
        order.deliveryTypeId == EventDeliveryType.DELIVERY_TYPE_ON_SITE_RESERVATION_ON_SITE_RECEIPT.value
    val info = DeliveryStatusInfo.getStatusInfo(
        context = view.context,
        order.deliveryStatus.orEmpty(),
        order = order,
        isGetText = true,
        dateState = if (onSite) DeliveryStatusInfo.getStateOfDate(order.deliveryNote?.stage) else null
    )
    view.setBackgroundResource(info.drawableColor)
    view.text = info.title
}

fun bindDeliveryMethod(method: TextView, detail: TextView, order: OrderHistoryApi?) {
    method.text = order?.deliveryType?.deliveryMethod.orEmpty()
    detail.text = order?.deliveryType?.detail.orEmpty()
}

/** The address shows only for shipped orders. */
fun bindShippingAddress(group: View, address: TextView, order: OrderHistoryApi?) {
    // A null order compares null with the shipping type, which is false. So the check also proves
    // the order is non-null before address is read.
    val shipping = order?.deliveryTypeId == EventDeliveryType.DELIVERY_TYPE_SHIPPING.value && order.address != null
    group.isVisible = shipping
    address.isVisible = shipping
    address.text = order?.address.orEmpty()
}

fun bindDeliveryNote(note: View, content: TextView, order: OrderHistoryApi?) {
    val text = order?.deliveryNote?.note
    // The note is shown whenever it is non-null, even when it is an empty string.
    note.isVisible = text != null
    content.text = text.orEmpty()
}

/** Payment name, the pay limit of an unpaid convenience-store payment, and the card brand. */
fun bindPayment(name: TextView, detail: TextView, card: TextView, order: OrderHistoryApi?) {
    val payment = order?.payment
    name.text = payment?.name.orEmpty()
    val payLimit = payment?.payLimit
    // The limit shows only for a CVS payment that has a pay limit on an order still not paid. The
    // date is rewritten from the server format to TYPE_31.
    detail.text = if (payment?.type == OrderPaymentMethodType.CVS.value && payLimit != null &&
        order.status == DeliveryStatus.NOT_PAID_YET.value) {
        detail.context.getString(R.string.efcmc_order_history_status_pay_limit,
            DateUtils.changeDateFormat(payLimit, DateUtils.FormatType.TYPE_SERVER, DateUtils.FormatType.TYPE_31))
    } else ""
    card.isVisible = payment?.cardBrandName != null
    card.text = payment?.cardBrandName.orEmpty()
}

fun bindTotal(view: TextView, order: OrderHistoryApi?) {
    view.text = order?.let { AppUtils.formatCurrency(it.total) }.orEmpty()
}

fun bindPurchaser(view: TextView, order: OrderHistoryApi?) {
    view.text = order?.purchaserName?.let { view.context.getString(R.string.efcmc_detail_purchaser, it) }.orEmpty()
}

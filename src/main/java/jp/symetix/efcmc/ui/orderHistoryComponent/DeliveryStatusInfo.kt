package jp.symetix.efcmc.ui.orderHistoryComponent

import android.content.Context
import androidx.annotation.DrawableRes
import java.util.Calendar
import jp.symetix.efcmc.R
import jp.symetix.efcmc.core.model.response.order.OrderHistoryApi
import jp.symetix.efcmc.utils.DateUtils

/** Where today is against the receipt day of an on-site receipt. */
enum class DateState { BEFORE_RECEIPT_DAY, RECEIPT_DAY, AFTER_RECEIPT_DAY }

/** A status badge: its background and its text. */
data class StatusInfo(@DrawableRes val drawableColor: Int, val title: String)

/** Turns an order's status codes into the badge the order history shows. */
object DeliveryStatusInfo {

    /** The receipt day stage (server date format) against today; null when it does not parse. */
    fun getStateOfDate(stage: String?, now: Long = System.currentTimeMillis()): DateState? {
        val receipt = DateUtils.parse(stage, DateUtils.FormatType.TYPE_SERVER) ?: return null
        val day = dayOf(receipt.time)
        val today = dayOf(now)
        return when {
            today < day -> DateState.BEFORE_RECEIPT_DAY
            today == day -> DateState.RECEIPT_DAY
            else -> DateState.AFTER_RECEIPT_DAY
        }
    }

    private fun dayOf(time: Long): Long {
        val c = Calendar.getInstance().apply { timeInMillis = time }
        return c.get(Calendar.YEAR) * 1000L + c.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * The order status (not paid, cancelled, shipped) decides first, then the delivery status;
     * a waiting on-site receipt tells its date state. The title is left empty unless isGetText.
     */
    fun getStatusInfo(
        context: Context,
        deliveryStatus: String,
        order: OrderHistoryApi,
        isGetText: Boolean,
        dateState: DateState?
    ): StatusInfo {
        val (drawable, text) = when {
            order.status == DeliveryStatus.NOT_PAID_YET.value -> R.drawable.efcmc_bg_status_unpaid to R.string.efcmc_status_not_paid_yet
            order.status == DeliveryStatus.STATUS_CANCEL.value -> R.drawable.efcmc_bg_status_closed to R.string.efcmc_status_cancel
            order.status == DeliveryStatus.SHIPPED.value -> R.drawable.efcmc_bg_status_closed to R.string.efcmc_status_shipped
            deliveryStatus == DeliveryStatus.RECEIVED.value || deliveryStatus == DeliveryStatus.DONE.value ->
                R.drawable.efcmc_bg_status_closed to R.string.efcmc_status_received
            deliveryStatus == DeliveryStatus.WAITING_RECEIPT.value -> when (dateState) {
                DateState.BEFORE_RECEIPT_DAY -> R.drawable.efcmc_bg_status_progress to R.string.efcmc_status_waiting_receipt_day
                DateState.RECEIPT_DAY -> R.drawable.efcmc_bg_status_ready to R.string.efcmc_status_receipt_today
                DateState.AFTER_RECEIPT_DAY -> R.drawable.efcmc_bg_status_closed to R.string.efcmc_status_receipt_over
                null -> R.drawable.efcmc_bg_status_ready to R.string.efcmc_status_waiting_receipt
            }
            else -> R.drawable.efcmc_bg_status_progress to R.string.efcmc_status_preparing
        }
        return StatusInfo(drawable, if (isGetText) context.getString(text) else "")
    }

    /** The badge of a cloakroom deposit. */
    fun getStatusCloakVariation(context: Context, deliveryStatus: String, order: OrderHistoryApi): StatusInfo =
        when {
            order.status == DeliveryStatus.STATUS_CANCEL.value ->
                StatusInfo(R.drawable.efcmc_bg_status_closed, context.getString(R.string.efcmc_status_cancel))
            deliveryStatus == DeliveryStatus.WORKING.value ->
                StatusInfo(R.drawable.efcmc_bg_status_ready, context.getString(R.string.efcmc_status_cloak_deposited))
            deliveryStatus == DeliveryStatus.RECEIVED.value || deliveryStatus == DeliveryStatus.DONE.value ->
                StatusInfo(R.drawable.efcmc_bg_status_closed, context.getString(R.string.efcmc_status_cloak_returned))
            else -> StatusInfo(R.drawable.efcmc_bg_status_progress, context.getString(R.string.efcmc_status_cloak_reserved))
        }
}

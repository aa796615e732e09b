/*
 * Builds the order strip by hand. Each bind clears the vertical layout and inflates one row per
 * order, filling in the id, the formatted total and a status badge from DeliveryStatusInfo. It
 * then wires the row and its more link to the callbacks given.
 */
package jp.symetix.efcmc.ui.exposeProductComponent

import androidx.core.view.ViewCompat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import jp.symetix.efcmc.R
import jp.symetix.efcmc.core.model.response.order.OrderHistoryApi
import jp.symetix.efcmc.ui.orderHistoryComponent.DeliveryStatusInfo
import jp.symetix.efcmc.utils.AppUtils
import jp.symetix.efcmc.utils.click

/** The teaser's order strip: the orders given, each opening its detail, and a link to the history. */
class CustomOrderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun bindOrderHistoryApis(orders: List<OrderHistoryApi>, onOrderClick: (OrderHistoryApi) -> Unit, onMoreClick: () -> Unit) {
        // Clearing first makes a repeated bind replace the old rows instead of stacking new ones
        // under them; an empty list leaves the strip empty.
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        orders.forEach { order ->
            val row = inflater.inflate(R.layout.efcmc_item_expose_order, this, false)
            ViewCompat.requireViewById<TextView>(row, R.id.tv_expose_order_id).text = order.getFormatOrderId()
            ViewCompat.requireViewById<TextView>(row, R.id.tv_expose_order_total).text = AppUtils.formatCurrency(order.total)
            // The date state is computed for every order, but getStatusInfo reads it only for a
            // WAITING_RECEIPT delivery status whose order status is not unpaid, cancelled or
            // shipped. A missing or unparsable stage gives null, which yields the plain
            // waiting-receipt badge.
            val status = DeliveryStatusInfo.getStatusInfo(context, order.deliveryStatus.orEmpty(), order = order, isGetText = true,
                dateState = DeliveryStatusInfo.getStateOfDate(order.deliveryNote?.stage))
            ViewCompat.requireViewById<TextView>(row, R.id.tv_expose_order_status).apply {
                text = status.title
                setBackgroundResource(status.drawableColor)
            }
            row.click { onOrderClick(order) }
            ViewCompat.requireViewById<TextView>(row, R.id.tv_expose_order_more).click { onMoreClick() }
            addView(row)
        }
    }
}

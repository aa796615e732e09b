/*
 * Shows paged order history rows, filling in for each order its item count, delivery status label
 * and colour, convenience-store payment deadline, total, purchase time, formatted ID and delivery
 * method. The PagedListAdapter diffs pages with POST_COMPARATOR and calls onBindViewHolder for
 * each position. The inner OrderListHolder does all of the binding and forwards row taps to the
 * constructor callback. The status label comes from DeliveryStatusInfo, and cloakMode swaps in the
 * cloak variation, title and layout visibility for every row bound while it is true.
 */
package jp.symetix.efcmc.ui.orderHistoryComponent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import jp.symetix.efcmc.R
import jp.symetix.efcmc.core.model.response.CompanyInfoApi
import jp.symetix.efcmc.core.model.response.order.OrderHistoryApi
import jp.symetix.efcmc.databinding.EfcmcItemOrderHistoryBinding
import jp.symetix.efcmc.ui.base.DataBindingViewHolder
import jp.symetix.efcmc.utils.AppUtils
import jp.symetix.efcmc.utils.DateUtils
import jp.symetix.efcmc.utils.EventDeliveryType
import jp.symetix.efcmc.utils.click

class OrderHistoryListAdapter(
    private val onItemClickListener: ((OrderHistoryApi) -> Unit),
) :
    PagedListAdapter<OrderHistoryApi, OrderHistoryListAdapter.OrderListHolder>(
        POST_COMPARATOR) {

    companion object {
        /**
         * Rows are matched by orderId only, so an order whose fields change keeps its row and is
         * rebound rather than removed and re-added; content equality uses the model's equals.
         */
        val POST_COMPARATOR = object : DiffUtil.ItemCallback<OrderHistoryApi>() {
            override fun areContentsTheSame(oldItem: OrderHistoryApi,
                                            newItem: OrderHistoryApi): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: OrderHistoryApi,
                                         newItem: OrderHistoryApi): Boolean {
                return oldItem.orderId == newItem.orderId
            }
        }
    }

    internal var companyData: CompanyInfoApi? = null
    var cloakMode = false

    override fun onBindViewHolder(holder: OrderListHolder, position: Int) {
        // With placeholders enabled, getItem returns null for pages not yet loaded, and such rows
        // are left unbound until their data arrives.
        val item = getItem(position)
        if (item != null) holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderListHolder {
        val inflater = LayoutInflater.from(parent.context)
        return OrderListHolder(inflater, parent)
    }

    inner class OrderListHolder(inflater: LayoutInflater, parent: ViewGroup) :
        DataBindingViewHolder<EfcmcItemOrderHistoryBinding>(
            inflater,
            parent,
            R.layout.efcmc_item_order_history) {
        fun bindData(item: OrderHistoryApi) {
            // The listener is set again on every bind, so a recycled row always reports the order
            // it currently shows.
            itemView.click { onItemClickListener(item) }
            binding.tvOrderName.text =
                context.getString(R.string.efcmc_order_history_purchase_number, item.totalItems)

            // Only the two on-site-receipt delivery types derive a date state from the delivery
            // note stage; every other type passes null, and a missing note or stage also goes
            // through as null.
            val dateState = if (item.deliveryTypeId == EventDeliveryType.DELIVERY_TYPE_ADVANCE_RESERVATION_ON_SITE_RECEIPT.value
                || item.deliveryTypeId == EventDeliveryType.DELIVERY_TYPE_ON_SITE_RESERVATION_ON_SITE_RECEIPT.value
            ) {
                DeliveryStatusInfo.getStateOfDate(item.deliveryNote?.stage)
            } else {
                null
            }

            var statusInfo = DeliveryStatusInfo.getStatusInfo(
                context = context,
                item.deliveryStatus.orEmpty(),
                order = item,
                isGetText = true,
                dateState = dateState
            )

            // Cloak mode replaces the status computed above rather than adjusting it, and it also
            // swaps the title text, shows the price view and hides the order info block.
            if (cloakMode) {
                statusInfo = DeliveryStatusInfo.getStatusCloakVariation(
                    context = context,
                    item.deliveryStatus.orEmpty(),
                    order = item
                )
                binding.tvOrderName.text =
                    context.getString(R.string.efcmc_order_history_cloak_service_deposit)
                binding.tvOrderPrice.isVisible = true
                binding.vOrderInfo.isGone = true
            }

            binding.tvStatus.setBackgroundResource(statusInfo.drawableColor)
            var statusText = statusInfo.title

            // A deadline is appended only when a pay limit exists, the payment type string equals
            // the CVS value and the order status equals NOT_PAID_YET; for example, a credit card
            // order never shows it.
            val payLimit = item.payment?.payLimit
            if (payLimit != null) {
                if (item.payment?.type == OrderPaymentMethodType.CVS.value
                    && item.status == DeliveryStatus.NOT_PAID_YET.value
                ) {
                    // The server date string is reparsed from TYPE_SERVER into TYPE_31 before it
                    // is inserted into the status suffix string.
                    val payLimitText =
                        DateUtils.changeDateFormat(
                            payLimit,
                            DateUtils.FormatType.TYPE_SERVER,
                            DateUtils.FormatType.TYPE_31
                        )
                    statusText += context.getString(R.string.efcmc_order_history_status_pay_limit,
                        payLimitText)
                }
            }
            binding.tvStatus.text = statusText

            binding.tvOrderPrice.text = AppUtils.formatCurrency(item.total)
            // The timestamp is formatted with TYPE_15 and then passed through setDateAM before it
            // fills the purchase date template.
            val dataTime = DateUtils.getDateTimeFromTimeStamp(
                item.timestamp,
                DateUtils.FormatType.TYPE_15)
            binding.tvDateTime.text = context.getString(
                R.string.efcmc_text_purchase_concat,
                DateUtils.setDateAM(dataTime))

            binding.orderId.text = item.getFormatOrderId()
            binding.deliveryMethod.text = item.deliveryType?.deliveryMethod ?: ""
            // The same formatted total fills both tvOrderPrice and orderPrice.
            binding.orderPrice.text = AppUtils.formatCurrency(item.total)
        }
    }
}

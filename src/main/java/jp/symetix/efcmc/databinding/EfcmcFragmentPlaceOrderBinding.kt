/*
 * Gives typed access to the place-order layout: its header, wrapped in its own data binding, plus
 * the bottom sheet, cart title, delivery-type radio group, total, purchase button and loading
 * indicator. inflate adds the root to parent only when asked and a parent exists, then passes the
 * root to bind.
 */
package jp.symetix.efcmc.databinding

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import jp.symetix.efcmc.R

/** View binding of efcmc_fragment_place_order. */
class EfcmcFragmentPlaceOrderBinding private constructor(
    val root: View,
    val header: EfcmcLayoutHeaderBinding,
    val bottomSheet: View,
    val tvCartTitle: TextView,
    val rgDeliveryType: RadioGroup,
    val tvTotal: TextView,
    val btnPurchase: Button,
    val pbLoading: ProgressBar,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EfcmcFragmentPlaceOrderBinding =
            bind(inflater.inflate(R.layout.efcmc_fragment_place_order, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * The header is found as place_order_header and then bound as an EfcmcLayoutHeaderBinding.
         * Every lookup throws if its id is missing under root, and the arguments are positional,
         * so they must follow the constructor order.
         */
        fun bind(root: View) = EfcmcFragmentPlaceOrderBinding(root, EfcmcLayoutHeaderBinding.bind(ViewCompat.requireViewById(root, R.id.place_order_header)), ViewCompat.requireViewById(root, R.id.bottom_sheet), ViewCompat.requireViewById(root, R.id.tv_cart_title), ViewCompat.requireViewById(root, R.id.rg_delivery_type), ViewCompat.requireViewById(root, R.id.tv_total), ViewCompat.requireViewById(root, R.id.btn_purchase), ViewCompat.requireViewById(root, R.id.pb_loading))
    }
}

/*
 * Gives typed access to the stock-selection panel: product name, price and description texts, the
 * minus and plus buttons around the quantity text, and a done button. inflate attaches the root
 * only when asked and a parent exists, then calls bind.
 */
package jp.symetix.efcmc.databinding

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import jp.symetix.efcmc.R

/** View binding of efcmc_fragment_select_stock. */
class EfcmcFragmentSelectStockBinding private constructor(
    val root: View,
    val vPanel: View,
    val tvProductName: TextView,
    val tvPrice: TextView,
    val tvDescription: TextView,
    val btnMinus: Button,
    val tvQuantity: TextView,
    val btnPlus: Button,
    val btnDone: Button,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EfcmcFragmentSelectStockBinding =
            bind(inflater.inflate(R.layout.efcmc_fragment_select_stock, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * Three property names differ from their ids: tvProductName, tvPrice and tvDescription
         * come from tv_stock_product_name, tv_stock_price and tv_stock_description. Arguments are
         * positional, so their order must follow the constructor.
         */
        fun bind(root: View) = EfcmcFragmentSelectStockBinding(root, ViewCompat.requireViewById(root, R.id.v_panel), ViewCompat.requireViewById(root, R.id.tv_stock_product_name), ViewCompat.requireViewById(root, R.id.tv_stock_price), ViewCompat.requireViewById(root, R.id.tv_stock_description), ViewCompat.requireViewById(root, R.id.btn_minus), ViewCompat.requireViewById(root, R.id.tv_quantity), ViewCompat.requireViewById(root, R.id.btn_plus), ViewCompat.requireViewById(root, R.id.btn_done))
    }
}

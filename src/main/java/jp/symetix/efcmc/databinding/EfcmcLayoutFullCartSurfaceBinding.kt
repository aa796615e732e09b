/*
 * Gives typed access to the surface of a full-cart row: product name, price, description and
 * quantity texts. It is used on its own through inflate, or through bind on the v_surface view of
 * an item row. inflate attaches the root only when attachToParent is true and parent is non-null.
 */
package jp.symetix.efcmc.databinding

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.symetix.efcmc.R

/** View binding of efcmc_layout_full_cart_surface. */
class EfcmcLayoutFullCartSurfaceBinding private constructor(
    val root: View,
    val txtProductName: TextView,
    val txtPrice: TextView,
    val txtDescription: TextView,
    val txtQuantity: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EfcmcLayoutFullCartSurfaceBinding =
            bind(inflater.inflate(R.layout.efcmc_layout_full_cart_surface, parent, false).also { if (attachToParent) parent?.addView(it) })

        fun bind(root: View) = EfcmcLayoutFullCartSurfaceBinding(root, ViewCompat.requireViewById(root, R.id.txt_product_name), ViewCompat.requireViewById(root, R.id.txt_price), ViewCompat.requireViewById(root, R.id.txt_description), ViewCompat.requireViewById(root, R.id.txt_quantity))
    }
}

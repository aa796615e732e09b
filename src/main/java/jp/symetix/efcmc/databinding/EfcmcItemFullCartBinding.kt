/*
 * Gives typed access to one full-cart row. The row has a delete control, which is a TextView, and
 * a surface whose four text views are wrapped in a nested EfcmcLayoutFullCartSurfaceBinding. bind
 * finds v_surface and binds it in one step.
 */
package jp.symetix.efcmc.databinding

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.symetix.efcmc.R

/** View binding of efcmc_item_full_cart. */
class EfcmcItemFullCartBinding private constructor(
    val root: View,
    val btnDelete: TextView,
    val vSurface: EfcmcLayoutFullCartSurfaceBinding,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EfcmcItemFullCartBinding =
            bind(inflater.inflate(R.layout.efcmc_item_full_cart, parent, false).also { if (attachToParent) parent?.addView(it) })

        fun bind(root: View) = EfcmcItemFullCartBinding(root, ViewCompat.requireViewById(root, R.id.btn_delete), EfcmcLayoutFullCartSurfaceBinding.bind(ViewCompat.requireViewById(root, R.id.v_surface)))
    }
}

/*
 * Gives typed access to the full-cart layout root and its RecyclerView. inflate inflates without
 * attaching, adds the root to parent only when attachToParent is true and parent is non-null, then
 * hands the view to bind.
 */
package jp.symetix.efcmc.databinding

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.symetix.efcmc.R

/** View binding of efcmc_fragment_full_cart. */
class EfcmcFragmentFullCartBinding private constructor(
    val root: View,
    val rvFullCart: RecyclerView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EfcmcFragmentFullCartBinding =
            bind(inflater.inflate(R.layout.efcmc_fragment_full_cart, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * Also works on a view inflated elsewhere, and throws if rv_full_cart is not found under
         * root.
         */
        fun bind(root: View) = EfcmcFragmentFullCartBinding(root, ViewCompat.requireViewById(root, R.id.rv_full_cart))
    }
}

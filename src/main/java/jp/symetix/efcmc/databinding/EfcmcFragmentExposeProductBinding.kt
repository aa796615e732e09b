/*
 * Holds typed references to the root of the product-exposure layout and to its custom order and
 * product views. inflate builds the root without attaching it, adds it to the parent when asked,
 * then looks up both children by id; requireViewById throws if either id is absent.
 */
package jp.symetix.efcmc.databinding

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.symetix.efcmc.R
import jp.symetix.efcmc.ui.exposeProductComponent.CustomOrderView
import jp.symetix.efcmc.ui.exposeProductComponent.CustomProductView

/** View binding of efcmc_fragment_expose_product. */
class EfcmcFragmentExposeProductBinding private constructor(
    val root: View,
    val vCustomOrder: CustomOrderView,
    val vCustomProduct: CustomProductView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EfcmcFragmentExposeProductBinding {
            val root = inflater.inflate(R.layout.efcmc_fragment_expose_product, parent, false)
            // With attachToParent true but a null parent, the root is returned unattached.
            if (attachToParent) parent?.addView(root)
            return EfcmcFragmentExposeProductBinding(root, ViewCompat.requireViewById(root, R.id.v_custom_order), ViewCompat.requireViewById(root, R.id.v_custom_product))
        }
    }
}

/*
 * Lays out one card per product in a horizontally scrolling row. A card's click reports its index
 * in the bound list, not an id of the product.
 */
package jp.symetix.efcmc.ui.exposeProductComponent

import androidx.core.view.ViewCompat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import jp.symetix.efcmc.R
import jp.symetix.efcmc.core.model.entity.DeepProduct
import jp.symetix.efcmc.utils.AppUtils
import jp.symetix.efcmc.utils.click

/** The teaser's product strip: one card per product; a tap gives the card's position. */
class CustomProductView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    /**
     * HorizontalScrollView takes one direct child, so the cards go into this inner LinearLayout,
     * whose default orientation is horizontal.
     */
    private val cards = LinearLayout(context).also { addView(it) }

    fun bindProducts(products: List<DeepProduct>, onClick: (Int) -> Unit) {
        // Rebinding clears the old cards, so the reported indexes start again at 0 for the new
        // list.
        cards.removeAllViews()
        val inflater = LayoutInflater.from(context)
        products.forEachIndexed { i, deep ->
            val card = inflater.inflate(R.layout.efcmc_item_expose_product, cards, false)
            ViewCompat.requireViewById<TextView>(card, R.id.tv_expose_product_name).text = deep.product.name
            ViewCompat.requireViewById<TextView>(card, R.id.tv_expose_product_price).text = AppUtils.formatCurrency(deep.product.price)
            card.click { onClick(i) }
            cards.addView(card)
        }
    }

}

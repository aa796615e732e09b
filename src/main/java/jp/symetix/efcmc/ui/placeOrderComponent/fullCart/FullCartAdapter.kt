/*
 * Shows each DeepShoppingCart as a row with its name, price, variant and out-of-stock text, and a
 * quantity that is hidden in cloak mode. It passes row, quantity and delete taps to the Listener.
 * Each holder handles its own touches: a drag past the slop slides the surface left, at most by
 * the delete button's width. On release the row either snaps open, which enables delete, or
 * animates shut. Each created holder is kept in a set so closeAll can shut rows that were recycled
 * too.
 */
package jp.symetix.efcmc.ui.placeOrderComponent.fullCart

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import jp.symetix.efcmc.R
import jp.symetix.efcmc.core.model.entity.shoppingCart.DeepShoppingCart
import jp.symetix.efcmc.databinding.EfcmcItemFullCartBinding
import jp.symetix.efcmc.utils.AppUtils
import kotlin.math.abs

/** The cart rows. A row's surface slides left by a swipe to show its delete button. */
class FullCartAdapter(private val listener: Listener, private val cloakMode: Boolean) :
    RecyclerView.Adapter<FullCartAdapter.FullCardHolder>() {

    interface Listener {
        fun onItemClick(fullCardHolder: FullCardHolder)
        fun onAmountClick(fullCardHolder: FullCardHolder)
        fun onItemDelete(deepShoppingCart: DeepShoppingCart)
    }

    /**
     * Replaced wholesale by submit; bind positions index into it.
     */
    private var items: List<DeepShoppingCart> = emptyList()
    /**
     * Holders are added and never removed here, so closeAll also reaches holders that are off
     * screen.
     */
    private val holders = mutableSetOf<FullCardHolder>()

    @SuppressLint("NotifyDataSetChanged")
    fun submit(carts: List<DeepShoppingCart>) {
        items = carts
        // The whole list is redrawn, since no diff is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FullCardHolder =
        FullCardHolder(EfcmcItemFullCartBinding.inflate(LayoutInflater.from(parent.context), parent, false)).also { holders.add(it) }

    override fun onBindViewHolder(holder: FullCardHolder, position: Int) = holder.bind(items[position])

    fun closeAll(smooth: Boolean) = holders.forEach { it.close(smooth) }

    inner class FullCardHolder(val binding: EfcmcItemFullCartBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set in bind; a delete tap passes this item to the listener.
         */
        lateinit var deepShoppingCart: DeepShoppingCart
        private var downX = 0f
        private var startTranslation = 0f
        private var swiping = false

        @SuppressLint("ClickableViewAccessibility")
        fun bind(cart: DeepShoppingCart) {
            deepShoppingCart = cart
            // A recycled holder may still be slid open from its previous item, so it is reset
            // without animation.
            close(false)
            val surface = binding.vSurface
            val product = cart.deepProduct?.product
            val variant = cart.deepProduct?.variants?.find { it.id == cart.shoppingCart.variantId }
            surface.txtProductName.text = product?.name.orEmpty()
            surface.txtPrice.text = AppUtils.formatCurrency(product?.price ?: 0)
            // For example, a variant named Red that is out of stock shows Red and the out-of-stock
            // text joined by a space. A row with no variant that is in stock shows an empty text.
            surface.txtDescription.text = listOfNotNull(variant?.name,
                if (cart.shoppingCart.outOfStock) itemView.context.getString(R.string.efcmc_out_of_stock) else null).joinToString(" ")
            surface.txtQuantity.text = cart.shoppingCart.amount.toString()
            surface.txtQuantity.isVisible = !cloakMode
            // A tap that ends a swipe is not treated as a click.
            surface.root.setOnClickListener { if (!swiping) listener.onItemClick(this) }
            surface.txtQuantity.setOnClickListener { listener.onAmountClick(this) }
            binding.btnDelete.setOnClickListener { listener.onItemDelete(deepShoppingCart) }
            // The touch handler returns false except when a swipe is released, so plain taps still
            // reach the click listener.
            surface.root.setOnTouchListener { v, event -> onSurfaceTouch(v.translationX, event) }
        }

        /** Follows a horizontal drag; on release the row stays open past half the delete button. */
        private fun onSurfaceTouch(translation: Float, event: MotionEvent): Boolean {
            // Before layout the button's width is 0, so 200 pixels is used instead.
            val width = binding.btnDelete.width.toFloat().takeIf { it > 0 } ?: DEFAULT_DELETE_WIDTH
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Uses rawX because the surface itself moves, which would shift any coordinate
                    // relative to the view.
                    downX = event.rawX
                    startTranslation = translation
                    swiping = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    // Once the drag passes 16 pixels it stays a swipe until the next down event.
                    if (abs(dx) > TOUCH_SLOP) swiping = true
                    // For example, with width 200 and start 0, a dx of -250 gives -200 and a dx of
                    // 40 gives 0, so the row never slides right.
                    if (swiping) binding.vSurface.root.translationX = (startTranslation + dx).coerceIn(-width, 0f)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (swiping) {
                        // For example, with width 200, a release at -120 opens the row and a
                        // release at -80 closes it.
                        if (binding.vSurface.root.translationX < -width / 2) open(width) else close(true)
                        return true
                    }
                }
            }
            return false
        }

        private fun open(width: Float) {
            binding.vSurface.root.animate().translationX(-width).setDuration(ANIMATION_MS).start()
            // Delete can be tapped only while the row is open.
            binding.btnDelete.isEnabled = true
        }

        fun close(smooth: Boolean) {
            val surface = binding.vSurface.root
            if (smooth) surface.animate().translationX(0f).setDuration(ANIMATION_MS).start()
            else {
                // Cancelling the running animation keeps it from overwriting the immediate reset.
                surface.animate().cancel()
                surface.translationX = 0f
            }
            binding.btnDelete.isEnabled = false
        }

    }

    companion object {
        private const val TOUCH_SLOP = 16f
        private const val DEFAULT_DELETE_WIDTH = 200f
        private const val ANIMATION_MS = 200L
    }
}

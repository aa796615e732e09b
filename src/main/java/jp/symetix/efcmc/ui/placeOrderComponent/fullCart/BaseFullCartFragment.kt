package jp.symetix.efcmc.ui.placeOrderComponent.fullCart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.symetix.efcmc.R
import jp.symetix.efcmc.core.model.entity.shoppingCart.DeepShoppingCart
import jp.symetix.efcmc.core.model.entity.shoppingCart.DeepShoppingCartOrder
import jp.symetix.efcmc.databinding.EfcmcFragmentFullCartBinding
import jp.symetix.efcmc.ui.placeOrderComponent.selectStock.BaseSelectStockFragment

/** True when the list has more to show above or below. */
val RecyclerView.canScroll: Boolean
    get() = canScrollVertically(1) || canScrollVertically(-1)

/**
 * The cart list: one swipeable row per cart item. Tells its subclass about taps, the quantity
 * field, deletes, reaching the end of the list, and every pre-draw of the list.
 */
abstract class BaseFullCartFragment : Fragment(), FullCartAdapter.Listener {

    lateinit var binding: EfcmcFragmentFullCartBinding

    lateinit var adapter: FullCartAdapter

    private var scrolledBottom = false

    abstract fun isCloakMode(): Boolean
    abstract fun getDeepShoppingCartOrder(): LiveData<DeepShoppingCartOrder>
    abstract fun deleteShoppingCartById(shoppingCartId: String)
    abstract override fun onItemClick(fullCardHolder: FullCartAdapter.FullCardHolder)
    abstract override fun onAmountClick(fullCardHolder: FullCartAdapter.FullCardHolder)
    abstract override fun onItemDelete(deepShoppingCart: DeepShoppingCart)
    abstract fun onReachBoundary()
    abstract fun onRvFullCartPreDraw()

    fun isBindingInitialized(): Boolean = ::binding.isInitialized

    /** Whether the whole cart was seen (the list was scrolled to its end). */
    fun isScrolledToBottom(): Boolean = scrolledBottom

    fun setScrolledToBottom(value: Boolean) {
        scrolledBottom = value
    }

    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        onRvFullCartPreDraw()
        true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EfcmcFragmentFullCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = FullCartAdapter(this, isCloakMode())
        binding.rvFullCart.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFullCart.adapter = adapter
        binding.rvFullCart.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1) && adapter.itemCount > 0 && !scrolledBottom) onReachBoundary()
            }
        })
        // Listens to the window's pre-draws only while the list is attached to it.
        val attachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = v.viewTreeObserver.addOnPreDrawListener(preDrawListener)
            override fun onViewDetachedFromWindow(v: View) = v.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
        binding.rvFullCart.addOnAttachStateChangeListener(attachListener)
        if (binding.rvFullCart.isAttachedToWindow) attachListener.onViewAttachedToWindow(binding.rvFullCart)
        getDeepShoppingCartOrder().observe(viewLifecycleOwner) { adapter.submit(it.shoppingCarts) }
    }

    fun closeAllSwipeItemsWithSmooth() {
        adapter.closeAll(true)
    }

    /** Asks before deleting a cart item; fromSelectStock when the picker was set to 0. */
    fun showDeleteDialog(shoppingCartId: String, fromSelectStock: Boolean) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.efcmc_cart_delete_confirm)
            .setPositiveButton(R.string.efcmc_cart_delete) { _, _ -> deleteShoppingCartAndCheckFromStock(shoppingCartId) }
            .setNegativeButton(R.string.efcmc_cancel) { _, _ -> if (!fromSelectStock) closeAllSwipeItemsWithSmooth() }
            .show()
    }

    /** Deletes the item, and closes the quantity picker if it shows that item. */
    fun deleteShoppingCartAndCheckFromStock(shoppingCartId: String) {
        deleteShoppingCartById(shoppingCartId)
        val picker = parentFragmentManager.fragments.filterIsInstance<BaseSelectStockFragment>()
            .find { it.selectStockBlock.shoppingCartId == shoppingCartId }
        picker?.close()
        adapter.closeAll(false)
    }

    inline fun <reified T : Fragment> findParentFragment(): T {
        var fragment: Fragment? = this
        while (fragment != null) {
            if (fragment is T) return fragment
            fragment = fragment.parentFragment
        }
        throw ClassNotFoundException("something went wrong")
    }
}

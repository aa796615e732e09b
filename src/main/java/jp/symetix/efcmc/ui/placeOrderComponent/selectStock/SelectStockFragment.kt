/*
 * Applies a quantity picked for one shopping-cart line within the place-order flow. It shares the
 * activity-scoped PlaceOrderViewModel with sibling fragments. A positive count updates the cart on
 * the IO dispatcher. A count of zero or less finds the enclosing PlaceOrderFragment and asks its
 * FullCartFragment child to confirm deleting the line.
 */
package jp.symetix.efcmc.ui.placeOrderComponent.selectStock

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import jp.symetix.efcmc.di.AppInjector
import jp.symetix.efcmc.ui.placeOrderComponent.PlaceOrderFragment
import jp.symetix.efcmc.ui.placeOrderComponent.PlaceOrderViewModel
import jp.symetix.efcmc.ui.placeOrderComponent.fullCart.FullCartFragment
import jp.symetix.efcmc.utils.EventDeliveryType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectStockFragment : BaseSelectStockFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Resolved lazily through factory, so injection in onAttach has to finish before the view
     * model is first read.
     */
    private val viewModel: PlaceOrderViewModel by activityViewModels { factory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppInjector.appComponent.inject(this)
    }

    override fun onStockUpdate(stock: Int) {
        // A null delivery-type list gives null here, so the refetch flag stays unchanged.
        val advanceReservation = viewModel.localDeliveryType.value?.find {
            it.id == EventDeliveryType.DELIVERY_TYPE_ADVANCE_RESERVATION_ADVANCE_RECEIPT.value
                    || it.id == EventDeliveryType.DELIVERY_TYPE_ADVANCE_RESERVATION_ON_SITE_RECEIPT.value
        }
        if (advanceReservation != null) {
            viewModel.shouldFetchDeliveryType = true
        }
        // For example, stock 3 writes the new count, while stock 0 opens the delete dialog
        // instead.
        if (stock > 0) {
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.updateShoppingCartStocks(selectStockBlock.shoppingCartId, stock)
            }
        } else {
            // The else branch is taken only when this fragment is itself a PlaceOrderFragment.
            val placeOrderFragment = if ((this as Fragment) !is PlaceOrderFragment) {
                var parentFragment: Fragment? = this.parentFragment
                while (parentFragment !is PlaceOrderFragment) {
                    if (parentFragment == null) {
                        // Reaching the top of the parent chain without finding a
                        // PlaceOrderFragment ends the walk with this exception.
                        throw ClassNotFoundException("something went wrong")
                    }
                    // Fails early when this fragment has no navigation controller
                    findNavController()
                    parentFragment = parentFragment.parentFragment
                }
                parentFragment
            } else {
                this
            }
            // Only direct children are searched, and having no FullCartFragment among them throws.
            val placeOderFrgChildren = placeOrderFragment?.childFragmentManager?.fragments
            val fullCartFragment = placeOderFrgChildren?.find {
                it is FullCartFragment
            } ?: throw ClassNotFoundException("something went wrong")
            (fullCartFragment as FullCartFragment).showDeleteDialog(selectStockBlock.shoppingCartId, true)

        }
    }

    companion object {
        /**
         * Storing the block as arguments lets the fragment manager restore it when the fragment is
         * recreated.
         */
        fun newInstance(selectQuantity: SelectStockBlock): SelectStockFragment {
            val frg = SelectStockFragment()
            frg.arguments = createExtras(selectQuantity)
            return frg
        }
    }

}

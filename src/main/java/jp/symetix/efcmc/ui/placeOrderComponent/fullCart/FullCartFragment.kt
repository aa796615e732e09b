/*
 * Supplies cart data to the full shopping cart list and handles its row events inside the
 * place-order screen. Cart orders and deletions go through a PlaceOrderViewModel scoped to the
 * activity, so this fragment shares state with other fragments of that activity. Row taps close
 * the parent PlaceOrderFragment's bottom sheet and open product detail. Quantity taps open
 * SelectStockFragment, placed from the row's position on screen. Scroll events keep the parent's
 * purchase button in step, and onAttach must inject the factory before the view model is first
 * read.
 */
package jp.symetix.efcmc.ui.placeOrderComponent.fullCart

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import jp.symetix.efcmc.R
import jp.symetix.efcmc.core.model.ProductsQueryContainer
import jp.symetix.efcmc.core.model.QueryType
import jp.symetix.efcmc.core.model.entity.shoppingCart.DeepShoppingCart
import jp.symetix.efcmc.core.model.entity.shoppingCart.DeepShoppingCartOrder
import jp.symetix.efcmc.di.AppInjector
import jp.symetix.efcmc.ui.mainComponent.MainActivity
import jp.symetix.efcmc.ui.placeOrderComponent.PlaceOrderFragment
import jp.symetix.efcmc.ui.placeOrderComponent.PlaceOrderViewModel
import jp.symetix.efcmc.ui.placeOrderComponent.selectStock.SelectStockBlock
import jp.symetix.efcmc.ui.placeOrderComponent.selectStock.SelectStockFragment
import jp.symetix.efcmc.ui.productDetailComponent.ProductDetailFragment
import jp.symetix.efcmc.utils.replaceFragment
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class FullCartFragment : BaseFullCartFragment() {

    /**
     * Returns false, marking this variant as not being in cloak mode.
     */
    override fun isCloakMode(): Boolean  = false

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    override fun getDeepShoppingCartOrder(): LiveData<DeepShoppingCartOrder> {
        return viewModel.shoppingCartsOrder
    }

    override fun deleteShoppingCartById(shoppingCartId: String) {
        viewModel.deleteShoppingCartById(shoppingCartId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen here, before anything reads viewModel, because the lazy
        // activityViewModels delegate reads the lateinit factory on first access.
        AppInjector.getAppComponent().inject(this)
    }

    /**
     * Scoped to the activity, so every fragment of that activity that requests PlaceOrderViewModel
     * gets this same instance.
     */
    private val viewModel by activityViewModels<PlaceOrderViewModel> { factory }

    /**
     * This is a getter, so the logger is looked up from LoggerFactory on every access.
     */
    private val logger: Logger
        get() = LoggerFactory.getLogger(FullCartFragment::class.java)

    override fun onItemClick(fullCardHolder: FullCartAdapter.FullCardHolder) {
        // Out-of-stock items only open the detail page when they are variation products
        if (fullCardHolder.deepShoppingCart.shoppingCart.outOfStock &&
            fullCardHolder.deepShoppingCart.deepProduct?.isVariationProduct() != true) return
        findParentFragment<PlaceOrderFragment>().forceCloseBottomSheet(true)

        // The row's layout position becomes the index passed in the query container to the detail
        // screen.
        val id = fullCardHolder.layoutPosition
        val bundle = ProductDetailFragment.createBundle(
            ProductsQueryContainer(
                id,
                queryType = QueryType.SHOPPING_CART_PRODUCTS,
            )
        )
        (requireActivity() as MainActivity).forceOpenId10Product(bundle)
    }

    override fun onAmountClick(fullCardHolder: FullCartAdapter.FullCardHolder) {
        // getLocationOnScreen puts x in index 0 and y in index 1; only y is kept, and it gives the
        // vertical spot for the stock selector, with the parent root height as its limit.
        val coordinate = IntArray(2)
        fullCardHolder.binding.vSurface.txtQuantity.getLocationOnScreen(coordinate)
        val shoppingCartId = fullCardHolder.deepShoppingCart.shoppingCart.id
        val amount = fullCardHolder.deepShoppingCart.shoppingCart.amount
        val y = coordinate[1]
        val placeOrderFragment = findParentFragment<PlaceOrderFragment>()
        val maxHeight = placeOrderFragment.binding.root.height
        val productName = fullCardHolder.binding.vSurface.txtProductName.text.toString()
        val price = fullCardHolder.binding.vSurface.txtPrice.text.toString()
        val description = fullCardHolder.binding.vSurface.txtDescription.text.toString()
        // Quantity limits come from the variants selected in this cart entry.
        val minMaxQuantity = viewModel.getMinMaxQuantityBySelectedVariants(fullCardHolder.deepShoppingCart)
        val selectStockBlock = SelectStockBlock(
            shoppingCartId, amount, y, maxHeight, productName, price, description, minMaxQuantity)
        logger.debug("onItemClick select stock = $selectStockBlock")
        // The selector goes into frame_select_stock through the parent's fragment manager and
        // replaces any selector already shown; open swipe rows are closed afterwards.
        replaceFragment(parentFragmentManager, R.id.frame_select_stock, SelectStockFragment.newInstance(selectStockBlock), "tag")
        closeAllSwipeItemsWithSmooth()
    }

    override fun onItemDelete(deepShoppingCart: DeepShoppingCart) {
        deleteShoppingCartAndCheckFromStock(deepShoppingCart.shoppingCart.id)
        // Sets the shared view model's shouldFetchDeliveryType flag right after the deletion call.
        viewModel.shouldFetchDeliveryType = true
    }

    override fun onReachBoundary() {
        logger.debug("onReachBoundary scroll to bottom")
        // The scrolled flag is set before the parent recomputes the purchase button status.
        setScrolledToBottom(true)
        findParentFragment<PlaceOrderFragment>().changePurchaseButtonStatus()
    }

    override fun onRvFullCartPreDraw() {
        logger.debug("subscribeUI can scroll = ${binding.rvFullCart.canScroll}")
        // This runs on each pre-draw of the cart list, so the parent's purchase button status is
        // refreshed whenever the list is laid out again, whether or not it can scroll.
        findParentFragment<PlaceOrderFragment>().changePurchaseButtonStatus()
    }

    fun scrollFullCartFragmentToTop() {
        // Without a binding, for example before the view exists, this call does nothing.
        if (isBindingInitialized()) {
            binding.rvFullCart.scrollToPosition(0)
        }
    }
}

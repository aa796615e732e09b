/*
 * Routes the shop's entry. onCreate reads EXTRA_SCREEN from the launch intent and puts the first
 * screen in without a back-stack entry, while every later open adds one. As a result, back returns
 * to the previous screen and finishes the activity from the first one. All navigation goes through
 * show, which replaces the container's fragment.
 */
package jp.symetix.efcmc.ui.mainComponent

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import jp.symetix.efcmc.R
import jp.symetix.efcmc.di.AppInjector
import jp.symetix.efcmc.ui.orderHistoryComponent.OrderHistoryDetailFragment
import jp.symetix.efcmc.ui.orderHistoryComponent.OrderHistoryFragment
import jp.symetix.efcmc.ui.placeOrderComponent.PlaceOrderFragment
import jp.symetix.efcmc.ui.productDetailComponent.ProductDetailFragment
import jp.symetix.efcmc.ui.productListComponent.ProductListFragment

/** The shop's activity: its screens are fragments on one back stack in efcmc_main_container. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Init runs before super.onCreate because restoring saved fragments there attaches them,
        // and their onAttach injects from the component.
        AppInjector.init(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.efcmc_activity_main)
        // Only a fresh start picks a screen; after recreation the fragment manager has already
        // restored the back stack.
        if (savedInstanceState == null) {
            // SCREEN_PRODUCTS, a missing extra and any unknown value all open the product list. A
            // missing order id becomes an empty string.
            when (intent.getStringExtra(EXTRA_SCREEN)) {
                SCREEN_ORDER_HISTORY -> show(OrderHistoryFragment(), false)
                SCREEN_ORDER_DETAIL -> show(OrderHistoryDetailFragment.newInstance(intent.getStringExtra(EXTRA_ORDER_ID).orEmpty()), false)
                // The list goes in first without an entry, then the detail with one, so back from
                // the detail lands on the list. A missing bundle gives empty arguments.
                SCREEN_PRODUCT_DETAIL -> {
                    show(ProductListFragment(), false)
                    forceOpenId10Product(intent.getBundleExtra(EXTRA_PRODUCT_BUNDLE) ?: Bundle())
                }
                else -> show(ProductListFragment(), false)
            }
        }
    }

    /** Opens the product detail (ID10) with these arguments, over whatever shows now. */
    fun forceOpenId10Product(bundle: Bundle) {
        show(ProductDetailFragment().apply { arguments = bundle }, true)
    }

    fun openPlaceOrder() = show(PlaceOrderFragment(), true)

    fun openOrderHistory() = show(OrderHistoryFragment(), true)

    fun openOrderHistoryDetail(orderId: String) = show(OrderHistoryDetailFragment.newInstance(orderId), true)

    /** The screen before, or out of the shop from its first screen. */
    fun back() {
        // Example: from the list, openOrderHistory and then openOrderHistoryDetail leave two
        // entries. Back pops to the history, then to the list, and a third back finishes the
        // activity.
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }

    private fun show(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.efcmc_main_container, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    companion object {
        const val EXTRA_SCREEN = "efcmc_screen"
        const val EXTRA_ORDER_ID = "efcmc_order_id"
        const val EXTRA_PRODUCT_BUNDLE = "efcmc_product_bundle"
        const val SCREEN_PRODUCTS = "products"
        const val SCREEN_PRODUCT_DETAIL = "product_detail"
        const val SCREEN_ORDER_HISTORY = "order_history"
        const val SCREEN_ORDER_DETAIL = "order_detail"
    }
}

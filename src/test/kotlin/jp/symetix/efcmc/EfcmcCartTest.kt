/*
 * Tests the shop's cart flow end to end under Robolectric against a local ShopServer started for
 * each test. setUp starts the server and the shop MainActivity, then waits until the product list
 * has rows, and tearDown stops the server. openCart writes items straight into the repository's
 * cart database, opens the place-order screen and waits until the full-cart child fragment lists
 * exactly that many rows. holder scrolls a row into view before it reads the row's view holder.
 * picker reads the optional stock-picker child fragment, and the tests use its presence and
 * resumed state to tell whether it is open.
 */
package jp.symetix.efcmc

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import jp.symetix.efcmc.ShopTestSupport.waitUntil
import jp.symetix.efcmc.core.repository.EfcmcRepository
import jp.symetix.efcmc.di.AppInjector
import jp.symetix.efcmc.ui.mainComponent.MainActivity
import jp.symetix.efcmc.ui.orderHistoryComponent.OrderHistoryFragment
import jp.symetix.efcmc.ui.placeOrderComponent.PlaceOrderFragment
import jp.symetix.efcmc.ui.placeOrderComponent.fullCart.FullCartAdapter
import jp.symetix.efcmc.ui.placeOrderComponent.fullCart.FullCartFragment
import jp.symetix.efcmc.ui.placeOrderComponent.selectStock.SelectStockFragment
import jp.symetix.efcmc.ui.productDetailComponent.ProductDetailFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

/**
 * The h720dp qualifier sets the screen height, which decides how many cart rows fit in the sheet
 * before the list has to scroll.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h720dp")
class EfcmcCartTest {
    private lateinit var server: ShopServer
    private lateinit var activity: MainActivity
    /**
     * A getter, so every use asks AppInjector for the repository again.
     */
    private val repository: EfcmcRepository get() = AppInjector.getAppComponent().repository()

    @Before
    fun setUp() {
        server = ShopTestSupport.startServer()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val products = activity.requireViewById<RecyclerView>(R.id.rv_products)
        // Waits until the first product rows are laid out, so each test starts with the server's
        // products loaded.
        waitUntil("the products") { products.childCount > 0 }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The fragment in the shop's main container at the moment of each read.
     */
    private val current get() = activity.supportFragmentManager.findFragmentById(R.id.efcmc_main_container)

    /** Opens the place-order screen on a cart of these (product, variant, amount). */
    private fun openCart(vararg items: Triple<String, String?, Int>): FullCartFragment {
        // Each Triple is (product id, variant id or null, amount), written before the screen opens
        // so that the cart loads them.
        items.forEach { repository.cartDatabase.addToCart(it.first, it.second, it.third) }
        activity.openPlaceOrder()
        waitUntil("the cart") {
            val full = (current as? PlaceOrderFragment)?.childFragmentManager?.findFragmentById(R.id.frame_full_cart) as? FullCartFragment
            // isBindingInitialized guards the lateinit binding before use, and the adapter count
            // must equal the number of Triples passed.
            full != null && full.isBindingInitialized() && full.binding.rvFullCart.adapter?.itemCount == items.size
        }
        return (current as PlaceOrderFragment).childFragmentManager.findFragmentById(R.id.frame_full_cart) as FullCartFragment
    }

    private fun FullCartFragment.holder(i: Int): FullCartAdapter.FullCardHolder {
        // Scrolling and then draining the looper lays the row out;
        // findViewHolderForAdapterPosition finds only attached holders, and the cast throws if the
        // row is still missing.
        binding.rvFullCart.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idle()
        return binding.rvFullCart.findViewHolderForAdapterPosition(i) as FullCartAdapter.FullCardHolder
    }

    /**
     * The safe cast gives null while no SelectStockFragment sits in its frame, which the tests use
     * as the closed check.
     */
    private fun picker() = (current as PlaceOrderFragment).childFragmentManager.findFragmentById(R.id.frame_select_stock) as? SelectStockFragment

    @Test
    fun productAddedFromItsDetailShowsInTheCartAndThePickerChangesItsQuantity() {
        // Clicks the first product row; its detail pager is expected to hold six pages.
        activity.requireViewById<RecyclerView>(R.id.rv_products).getChildAt(0).performClick()
        waitUntil("the product detail") { (current as? ProductDetailFragment)?.view?.findViewById<ViewPager2>(R.id.vp_product)?.adapter?.itemCount == 6 }
        val page = current!!.requireView()
        waitUntil("the first page") { page.findViewById<TextView>(R.id.tv_product_name)?.text?.toString() == "Festival T-shirt" }
        page.requireViewById<Button>(R.id.btn_add_to_cart).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After one add, the cart button's label counts one item.
        assertEquals("Cart (1)", page.requireViewById<Button>(R.id.btn_open_cart).text.toString())

        page.requireViewById<Button>(R.id.btn_open_cart).performClick()
        waitUntil("the cart row") {
            val full = (current as? PlaceOrderFragment)?.childFragmentManager?.findFragmentById(R.id.frame_full_cart) as? FullCartFragment
            // childCount counts laid-out rows, not adapter items.
            full?.isBindingInitialized() == true && full.binding.rvFullCart.childCount == 1
        }
        val full = (current as PlaceOrderFragment).childFragmentManager.findFragmentById(R.id.frame_full_cart) as FullCartFragment
        assertEquals("Festival T-shirt", full.holder(0).binding.vSurface.txtProductName.text.toString())
        // The description line shows the chosen variant, M here.
        assertEquals("M", full.holder(0).binding.vSurface.txtDescription.text.toString())

        full.holder(0).binding.vSurface.txtQuantity.performClick()
        waitUntil("the picker") { picker()?.isResumed == true }
        // One plus from amount 1, then done, should store amount 2 and close the picker.
        picker()!!.binding.btnPlus.performClick()
        picker()!!.binding.btnDone.performClick()
        waitUntil("the new quantity") { full.holder(0).binding.vSurface.txtQuantity.text.toString() == "2" }
        assertEquals(2, repository.getCart().single().shoppingCart.amount)
        // After done, the picker is gone from its frame.
        assertEquals(null, picker())
    }

    @Test
    fun zeroAsksToDeleteAndASwipeDeletes() {
        val full = openCart(Triple("p3", null, 1), Triple("p5", null, 1))
        full.holder(0).binding.vSurface.txtQuantity.performClick()
        waitUntil("the picker") { picker()?.isResumed == true }
        // From amount 1, one minus reaches 0, and done then asks for confirmation instead of
        // deleting at once.
        picker()!!.binding.btnMinus.performClick()
        assertEquals("0", picker()!!.binding.tvQuantity.text.toString())
        picker()!!.binding.btnDone.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Both rows stay in the repository while the dialog is showing.
        assertEquals(2, repository.getCart().size)
        // The positive button confirms deleting the first row, p3, which leaves only p5.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the row deleted") { full.binding.rvFullCart.childCount == 1 }
        assertEquals(listOf("p5"), repository.getCart().map { it.shoppingCart.productId })

        val surface = full.holder(0).binding.vSurface.root
        val t = SystemClock.uptimeMillis()
        // A leftward drag at fixed y, from x 300 through 150 to 100, 200 px in all, before the
        // row's delete button is pressed.
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 10f, 0))
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150f, 10f, 0))
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // A negative translationX shows that the drag moved the surface to the left.
        assertTrue(surface.translationX < 0)
        full.holder(0).binding.btnDelete.performClick()
        waitUntil("the cart empty") { full.binding.rvFullCart.childCount == 0 }
        assertTrue(repository.getCart().isEmpty())
    }

    @Test
    fun purchaseEnablesOnceTheWholeCartWasSeenAndPlacesAnUnpaidOrder() {
        // Seven rows overflow the cart sheet: purchase waits for the end of the list.
        val full = openCart(Triple("p1", "p1-m", 1), Triple("p1", "p1-l", 1), Triple("p3", null, 1), Triple("p5", null, 1),
            Triple("p7", null, 1), Triple("p8", null, 1), Triple("p9", null, 1))
        val place = current as PlaceOrderFragment
        // Four delivery-type options show that the place-order data has loaded before the button
        // is checked.
        waitUntil("the delivery types") { place.binding.rgDeliveryType.childCount == 4 }
        assertFalse(place.binding.btnPurchase.isEnabled)
        // The oversized scrollBy stops at the last row, which counts as the end of the list being
        // seen.
        full.binding.rvFullCart.scrollBy(0, 100_000)
        waitUntil("the purchase button") { place.binding.btnPurchase.isEnabled }

        place.binding.btnPurchase.performClick()
        // Placing the order switches the main container to the order history.
        waitUntil("the order history") { current is OrderHistoryFragment }
        val list = current!!.requireView().requireViewById<RecyclerView>(R.id.rv_order_history)
        waitUntil("the new order") { list.childCount > 0 }
        // The first history row is the newly placed order, with the number the server hands out.
        assertEquals("No.000302", list.getChildAt(0).requireViewById<TextView>(R.id.order_id).text.toString())
        assertTrue(list.getChildAt(0).requireViewById<TextView>(R.id.tv_status).text.startsWith("Not paid yet (pay by "))
        // The cart is empty once the order is placed.
        assertTrue(repository.getCart().isEmpty())
    }

    @Test
    fun theCartSheetOpensAgainAtTheCartsTop() {
        val full = openCart(Triple("p1", "p1-m", 1), Triple("p1", "p1-l", 1), Triple("p3", null, 1), Triple("p5", null, 1),
            Triple("p7", null, 1), Triple("p8", null, 1), Triple("p9", null, 1))
        val place = current as PlaceOrderFragment
        // Scrolling to the bottom first means a later offset of zero shows that the list was
        // reset.
        full.binding.rvFullCart.scrollBy(0, 100_000)
        assertTrue(full.binding.rvFullCart.computeVerticalScrollOffset() > 0)
        // Taps on the cart title toggle the sheet: the first collapses it, and the second opens it
        // again.
        place.binding.tvCartTitle.performClick()
        waitUntil("the sheet closed") { BottomSheetBehavior.from(place.binding.bottomSheet).state == BottomSheetBehavior.STATE_COLLAPSED }
        place.binding.tvCartTitle.performClick()
        waitUntil("the cart at its top") { full.binding.rvFullCart.computeVerticalScrollOffset() == 0 }
    }

    @Test
    fun aShortCartEnablesPurchaseWithoutScrolling() {
        // A single row fits without scrolling, so purchase should enable as soon as the delivery
        // types load.
        openCart(Triple("p3", null, 1))
        val place = current as PlaceOrderFragment
        waitUntil("the purchase button") { place.binding.rgDeliveryType.childCount == 4 && place.binding.btnPurchase.isEnabled }
    }

    @Test
    fun anOutOfStockPlainRowDoesNotOpenAndThePickerKeepsToStockAndLimit() {
        // Rows 0 to 3 are p4, p1 in variant p1-s, p5 and p9, in the order they were added.
        val full = openCart(Triple("p4", null, 1), Triple("p1", "p1-s", 1), Triple("p5", null, 1), Triple("p9", null, 1))
        val place = current as PlaceOrderFragment
        waitUntil("the delivery types") { place.binding.rgDeliveryType.childCount == 4 }
        // Out-of-stock rows: nothing can be bought.
        assertFalse(place.binding.btnPurchase.isEnabled)

        // Twelve pluses, then twelve minuses, push the picker past both ends; the shown numbers
        // give the bounds, and each end's button must be disabled there.
        fun pickerLimits(row: Int): Pair<Int, Int> {
            full.holder(row).binding.vSurface.txtQuantity.performClick()
            waitUntil("the picker") { picker()?.isResumed == true }
            val p = picker()!!
            repeat(12) { p.binding.btnPlus.performClick() }
            val max = p.binding.tvQuantity.text.toString().toInt()
            assertFalse(p.binding.btnPlus.isEnabled)
            repeat(12) { p.binding.btnMinus.performClick() }
            val min = p.binding.tvQuantity.text.toString().toInt()
            assertFalse(p.binding.btnMinus.isEnabled)
            p.close()
            // Lets the picker's close run before the next row is opened.
            shadowOf(Looper.getMainLooper()).idle()
            return min to max
        }
        assertEquals(0 to 2, pickerLimits(2)) // the stock of the cap
        assertEquals(0 to 5, pickerLimits(3)) // the purchase limit of the key holder

        // Row 0 is p4, a plain product out of stock, and clicking it leaves the place-order screen
        // in place.
        full.holder(0).binding.vSurface.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(current is PlaceOrderFragment)
        // An out-of-stock variant of a variation product still opens its product.
        full.holder(1).binding.vSurface.root.performClick()
        waitUntil("the product detail") { current is ProductDetailFragment }
    }
}

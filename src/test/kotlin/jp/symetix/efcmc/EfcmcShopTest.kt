/*
 * Tests the shop module as seen from the host app and on its own, against a local ShopServer.
 * goodsCard starts the host MainActivity, scrolls Home's list until its goods card is bound, and
 * waits until the expose fragment's view sits inside the card's frame; texts and click then read
 * and press what the card shows. Other tests open the shop's own MainActivity through intent
 * extras to reach the history and the order detail. setUp registers an AvailableSaleCallback with
 * EfcmcManager that appends each reported flag triple to flags, and the success-handler test reads
 * those triples after feeding crafted results. tearDown unregisters the callback before stopping
 * the server.
 */
package jp.symetix.efcmc

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.home.models.HomeGoodsV3Model
import com.dalnevan.home.views.HomeFragment
import java.io.File
import jp.symetix.efcmc.core.data.Result
import jp.symetix.efcmc.core.model.entity.DeepProduct
import jp.symetix.efcmc.core.model.entity.Product
import jp.symetix.efcmc.core.model.response.AppInfoApi
import jp.symetix.efcmc.core.model.response.CompanyInfoApi
import jp.symetix.efcmc.core.model.response.ResultsResponse
import jp.symetix.efcmc.core.model.response.order.OrderHistoryApi
import jp.symetix.efcmc.interfaces.AvailableSaleCallback
import jp.symetix.efcmc.ui.exposeProductComponent.ExposeProductFragment
import jp.symetix.efcmc.ui.exposeProductComponent.SubscribeUiHandler
import jp.symetix.efcmc.ui.exposeProductComponent.SubscribeUiSuccessHandler
import jp.symetix.efcmc.ui.mainComponent.MainActivity
import jp.symetix.efcmc.ui.orderHistoryComponent.DateState
import jp.symetix.efcmc.ui.orderHistoryComponent.DeliveryStatusInfo
import jp.symetix.efcmc.ui.orderHistoryComponent.OrderHistoryDetailFragment
import jp.symetix.efcmc.utils.Fourple
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import jp.symetix.efcmc.ShopTestSupport.waitUntil
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class EfcmcShopTest {
    private lateinit var server: ShopServer
    /**
     * Each entry is (goods available, history available, show expose view) in callback order;
     * last() is the latest report.
     */
    private val flags = mutableListOf<Triple<Boolean, Boolean, Boolean>>()
    private val callback = object : AvailableSaleCallback {
        override fun onSuccess(isGoodsAvailable: Boolean, isHistoryAvailable: Boolean, shouldShowExposeView: Boolean) {
            flags.add(Triple(isGoodsAvailable, isHistoryAvailable, shouldShowExposeView))
        }
    }

    @Before
    fun setUp() {
        server = ShopTestSupport.startServer()
        // Registered before any activity starts, so the first load is recorded too; tearDown
        // removes it so EfcmcManager does not keep this test's callback.
        EfcmcManager.addAvailableSaleCallback(callback)
    }

    @After
    fun tearDown() {
        EfcmcManager.removeAvailableSaleCallback(callback)
        server.stop()
    }

    /** Home's goods card (scrolled into view) and the teaser the host put in the card's frame. */
    private fun goodsCard(): Triple<com.dalnevan.app.MainActivity, View, ExposeProductFragment> {
        val activity = Robolectric.buildActivity(com.dalnevan.app.MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(com.dalnevan.app.R.id.main_frame) as HomeFragment
        val list = activity.requireViewById<RecyclerView>(com.dalnevan.home.R.id.rv_home_artists)
        var card: View? = null
        waitUntil("the goods card") {
            // Repeated on every poll: the index is looked up again as Home's items arrive, and the
            // card counts only once its holder is bound after the scroll.
            val index = home.viewModel.itemsHome.value.orEmpty().indexOfFirst { it is HomeGoodsV3Model }
            // Offset 0 puts the card at the top of the list so that it gets laid out.
            if (index >= 0) (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
            card = if (index >= 0) list.findViewHolderForAdapterPosition(index)?.itemView else null
            card != null
        }
        val frameId = com.dalnevan.home.R.id.frame_home_goods_expose
        // The teaser is ready when its view's parent is the frame with the same id inside this
        // card.
        waitUntil("the teaser") { activity.supportFragmentManager.findFragmentById(frameId)?.view?.parent == card!!.findViewById(frameId) }
        return Triple(activity, card!!, activity.supportFragmentManager.findFragmentById(frameId) as ExposeProductFragment)
    }

    /** The texts shown below view. */
    private fun texts(view: View): List<String> = when {
        // Hidden or gone views add nothing, so a hidden frame drops all of its texts.
        view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are skipped; the texts come depth-first in child order.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(view: View, text: String) {
        val matches = ArrayList<View>()
        // Collects the views under view whose text contains the string; first() throws if none
        // matches.
        view.findViewsWithText(matches, text, View.FIND_VIEWS_WITH_TEXT)
        matches.first().performClick()
    }

    @Test
    fun homesGoodsCardHoldsTheTeaserAndItsHistoryLeadsToAnOrderWithTheShopsContact() {
        val (activity, card, fragment) = goodsCard()
        // Waits until the server's order 101 shows in the card.
        waitUntil("the teaser's order") { "No.000101" in texts(card) }
        assertTrue(texts(card).containsAll(listOf("グッズ", "購入", "受取", "All orders")))
        assertEquals(listOf("No.000101"), texts(fragment.binding.vCustomOrder).filter { it.startsWith("No.") })
        // The product strip reads name then price for each product, in order.
        assertEquals(listOf("Festival T-shirt", "¥3,500", "Cap", "¥3,000"), texts(fragment.binding.vCustomProduct))

        // The order opens its detail in the shop; "all orders" opens the history.
        fragment.binding.vCustomOrder.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        // Clicking the order starts the shop's MainActivity, with extras naming the detail screen
        // and the unpadded order id.
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(MainActivity.SCREEN_ORDER_DETAIL, started.getStringExtra(MainActivity.EXTRA_SCREEN))
        assertEquals("101", started.getStringExtra(MainActivity.EXTRA_ORDER_ID))
        fragment.binding.vCustomOrder.requireViewById<View>(R.id.tv_expose_order_more).performClick()
        assertEquals(MainActivity.SCREEN_ORDER_HISTORY, shadowOf(activity).nextStartedActivity.getStringExtra(MainActivity.EXTRA_SCREEN))
        // The card's buy opens the shop; its history lists the orders, whose detail shows the shop's contact.
        click(card, "購入")
        assertEquals(MainActivity.SCREEN_PRODUCTS, shadowOf(activity).nextStartedActivity.getStringExtra(MainActivity.EXTRA_SCREEN))
        click(card, "受取")
        // The started intent is replayed into a shop activity of its own to follow the flow
        // further.
        val shop = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val orders = shop.requireViewById<RecyclerView>(R.id.rv_order_history)
        waitUntil("the history rows") { orders.childCount > 0 }
        orders.getChildAt(0).performClick()
        waitUntil("the order detail") { shop.supportFragmentManager.findFragmentById(R.id.efcmc_main_container) is OrderHistoryDetailFragment }
        val detail = (shop.supportFragmentManager.findFragmentById(R.id.efcmc_main_container) as OrderHistoryDetailFragment).binding
        assertEquals(View.VISIBLE, detail.groupContact.visibility)
        assertEquals(listOf("03-0000-0001", "goods@shop.example"), listOf(detail.tvPhoneContact.text.toString(), detail.tvMailContact.text.toString()))
    }

    @Test
    fun aCompanyWithoutProductPanelHidesTheTeaserFrame() {
        // Stops the default server so it can be restarted on edited data.
        server.stop()
        val data = File.createTempFile("shop-data", ".json")
        // Copies the default data with the product-panel flag set to false; the replace needs the
        // exact text, with one space after the colon, or the data is left unchanged.
        data.writeText(File(ShopServer.DEFAULT_DATA).readText().replace("\"has_product_panel\": true", "\"has_product_panel\": false"))
        server = ShopTestSupport.startServer(dataFile = data)
        val (_, card, _) = goodsCard()
        // The frame goes GONE, so texts then finds only the card's three labels.
        waitUntil("the frame hidden") { card.requireViewById<View>(com.dalnevan.home.R.id.frame_home_goods_expose).visibility == View.GONE }
        assertEquals(listOf("グッズ", "購入", "受取"), texts(card))
    }

    /**
     * The 1600dp-tall screen lets all six history rows be laid out at once, since childCount
     * counts laid-out rows only.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    fun historyListsTheOrdersWithTheirBadgesAndARowOpensItsDetail() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_SCREEN, MainActivity.SCREEN_ORDER_HISTORY)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.rv_order_history)
        waitUntil("the history rows") { list.childCount == 6 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        fun status(i: Int) = rows[i].requireViewById<TextView>(R.id.tv_status).text.toString()
        // The rows come in this order rather than by id.
        assertEquals(listOf("No.000106", "No.000102", "No.000101", "No.000103", "No.000104", "No.000105"),
            rows.map { it.requireViewById<TextView>(R.id.order_id).text.toString() })
        assertEquals("Preparing", status(0))
        assertEquals("Not paid yet (pay by 8/3 23:59)", status(1))
        assertEquals("Shipped", status(3))
        // The pay limit joins the badge only while a convenience-store order is unpaid.
        assertEquals("Cancelled", status(4))
        assertEquals("Received", status(5))
        // Row 1 is order 102, with one item.
        assertEquals("Items: 1", rows[1].requireViewById<TextView>(R.id.tv_order_name).text.toString())
        assertEquals("¥1,800", rows[1].requireViewById<TextView>(R.id.order_price).text.toString())

        rows[1].performClick()
        // Opening row 1 shows that order's detail, matched by its padded id.
        waitUntil("the order detail") {
            (activity.supportFragmentManager.findFragmentById(R.id.efcmc_main_container) as? OrderHistoryDetailFragment)
                ?.binding?.tvOrderId?.text?.toString() == "No.000102"
        }
    }

    @Test
    fun detailShowsTheOrderAndAnUnknownOrderShowsTheError() {
        // Each call builds a new shop activity that starts directly on the detail screen for the
        // given id.
        fun open(orderId: String): OrderHistoryDetailFragment {
            val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putExtra(MainActivity.EXTRA_SCREEN, MainActivity.SCREEN_ORDER_DETAIL).putExtra(MainActivity.EXTRA_ORDER_ID, orderId)
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            return activity.supportFragmentManager.findFragmentById(R.id.efcmc_main_container) as OrderHistoryDetailFragment
        }
        val detail = open("102")
        waitUntil("order 102") { detail.binding.clContent.visibility == View.VISIBLE }
        with(detail.binding) {
            assertEquals("No.000102", tvOrderId.text.toString())
            assertEquals("Not paid yet", tvOrderStatus.text.toString())
            assertEquals("Home delivery", tvDeliveryMethod.text.toString())
            assertEquals("1-2-3 Chiyoda, Tokyo", tvAddressDetail.text.toString())
            assertEquals("Convenience store", tvPaymentName.text.toString())
            assertEquals(" (pay by 8/3 23:59)", tvPaymentMethodDetail.text.toString())
            assertEquals("¥1,800", tvTotalCharges.text.toString())
            assertEquals("Purchaser: Hanako Sato", tvNamePurchase.text.toString())
            assertEquals(1, rvProductItem.adapter?.itemCount)
        }
        // 999 is an order the server does not know, so the detail should show its error state
        // instead of its content.
        val missing = open("999")
        waitUntil("the error state") { missing.binding.errorState.visibility == View.VISIBLE }
        assertFalse(missing.binding.clContent.visibility == View.VISIBLE)
    }

    /**
     * Builds a company for a festival id and sale state, with an id that embeds both, e.g.
     * company("summer2027", "AVAILABLE") gets c-summer2027-AVAILABLE, which the handler test reads
     * back at its end.
     */
    private fun company(fesId: String, sale: String, hasProduct: Boolean = true, panel: Boolean? = true) = CompanyInfoApi(
        "c-$fesId-$sale", null, null, "G", null, false, null, listOf(), "m@shop.example", "000", "Shop", fesId, sale, hasProduct, panel)

    /**
     * An order with the given status, delivery status and timestamp; the other fields are fixed.
     */
    private fun order(id: String, status: String, deliveryStatus: String, timestamp: String) =
        OrderHistoryApi(id, status, deliveryStatus, timestamp, 100, 1, "1")

    /**
     * A product in category c1 priced 100, so its strip price reads ¥100.
     */
    private fun product(id: String, stock: Int) = DeepProduct(Product(id, "c1", "Product $id", 100, stock, "", true, 5))

    @Test
    fun successHandlerFlagsFollowTheCompanyTheOrdersAndTheStock() {
        val (_, card, fragment) = goodsCard()
        waitUntil("the first load") { flags.isNotEmpty() }
        // The handler is built around the shown teaser fragment and called directly with crafted
        // Success results instead of server data.
        val handler = SubscribeUiSuccessHandler(SubscribeUiHandler(fragment))
        fun run(companies: List<CompanyInfoApi>, orders: List<OrderHistoryApi>, featured: List<DeepProduct>, all: List<DeepProduct> = featured) {
            // The Fourple holds the featured products, all products, the company response and the
            // orders; all defaults to featured.
            handler(Result.Success(Fourple(featured, all, ResultsResponse(AppInfoApi(companies)), orders)))
        }
        // A pending order: status P with delivery PACKING.
        val pending = order("1", "P", "PACKING", "200")

        // Sale disabled: no goods, no history even with a pending order.
        run(listOf(company("summer2027", "DISABLE")), listOf(pending), listOf(product("a", 1)))
        assertEquals(Triple(false, false, true), flags.last())
        // Home's goods card follows: no buy, no history.
        waitUntil("the card's actions hidden") { texts(card).none { it == "購入" || it == "受取" } }
        // Out of the sale period: history only; a company without product panel hides the teaser.
        run(listOf(company("summer2027", "OUT_OF_PERIOD", panel = null)), listOf(pending), listOf(product("a", 1)))
        assertEquals(Triple(false, true, false), flags.last())
        // Only received, cancelled and shipped orders: no pending order, so no history.
        run(listOf(company("summer2027", "AVAILABLE")), listOf(order("2", "P", "RECEIVED", "1"), order("3", "I", "PACKING", "2"),
            order("4", "C", "DONE", "3")), listOf(product("a", 1)))
        assertEquals(Triple(true, false, true), flags.last())
        // With no pending order, the stored last order is cleared.
        assertEquals(null, fragment.spUtils.lastOrderHistoryApi)
        // No featured product in stock: teaser hidden, the strip falls back to the products in stock.
        run(listOf(company("summer2027", "AVAILABLE")), listOf(pending), listOf(product("a", 0)), listOf(product("b", 0), product("c", 3)))
        assertEquals(Triple(true, true, false), flags.last())
        // Only c has stock, so it alone fills the strip.
        assertEquals(listOf("Product c", "¥100"), texts(fragment.binding.vCustomProduct))
        // Another festival's company only: the stored company decides, the flags as before.
        run(listOf(company("spring2027", "DISABLE")), listOf(pending), listOf(product("a", 1)))
        assertEquals(Triple(true, true, true), flags.last())
        // The stored company is still the summer2027 AVAILABLE one from the earlier run.
        assertEquals("c-summer2027-AVAILABLE", fragment.spUtils.companyInfoApi?.companyId)
    }

    @Test
    fun statusBadgesFollowOrderStatusThenDeliveryAndReceiptDay() {
        val context = RuntimeEnvironment.getApplication()
        // Builds an order whose delivery status equals the delivery argument, and reads the badge
        // title.
        fun title(status: String, delivery: String, state: DateState? = null) =
            DeliveryStatusInfo.getStatusInfo(context, delivery, order("1", status, delivery, "1"), true, state).title
        assertEquals("Not paid yet", title("O", "RECEIVED"))
        assertEquals("Cancelled", title("I", "PACKING"))
        assertEquals("Shipped", title("C", "PACKING"))
        // With status P, the delivery status decides the badge.
        assertEquals("Received", title("P", "DONE"))
        assertEquals("Preparing", title("P", "UNTOUCHED"))
        // For WAITING_RECEIPT, the DateState passed in picks among the three receipt titles.
        assertEquals("Receipt on the festival day", title("P", "WAITING_RECEIPT", DateState.BEFORE_RECEIPT_DAY))
        assertEquals("Receipt today", title("P", "WAITING_RECEIPT", DateState.RECEIPT_DAY))
        assertEquals("Receipt period over", title("P", "WAITING_RECEIPT", DateState.AFTER_RECEIPT_DAY))
        // With the fourth argument false, the title is empty.
        assertEquals("", DeliveryStatusInfo.getStatusInfo(context, "PACKING", order("1", "P", "PACKING", "1"), false, null).title)
        // The cloak variation maps WORKING to Deposited.
        assertEquals("Deposited", DeliveryStatusInfo.getStatusCloakVariation(context, "WORKING", order("1", "P", "WORKING", "1")).title)

        // The parse uses the JVM default time zone; 86_400_000 ms is one day and 3_600_000 ms one
        // hour.
        val day = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse("2026-08-15 09:00:00")!!.time
        // One day before the receipt time gives BEFORE, one hour after is still the receipt day,
        // and one day after gives AFTER.
        assertEquals(DateState.BEFORE_RECEIPT_DAY, DeliveryStatusInfo.getStateOfDate("2026-08-15 09:00:00", day - 86_400_000L))
        assertEquals(DateState.RECEIPT_DAY, DeliveryStatusInfo.getStateOfDate("2026-08-15 09:00:00", day + 3_600_000L))
        assertEquals(DateState.AFTER_RECEIPT_DAY, DeliveryStatusInfo.getStateOfDate("2026-08-15 09:00:00", day + 86_400_000L))
        // A null date gives null; this call passes only the one argument.
        assertEquals(null, DeliveryStatusInfo.getStateOfDate(null))

    }
}

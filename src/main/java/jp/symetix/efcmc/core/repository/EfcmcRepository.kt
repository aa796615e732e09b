package jp.symetix.efcmc.core.repository

import android.content.Context
import jp.symetix.efcmc.core.db.CartDatabase
import jp.symetix.efcmc.core.model.QueryType
import jp.symetix.efcmc.core.model.entity.DeepProduct
import jp.symetix.efcmc.core.model.entity.Product
import jp.symetix.efcmc.core.model.entity.ProductVariant
import jp.symetix.efcmc.core.model.entity.shoppingCart.DeepShoppingCart
import jp.symetix.efcmc.core.model.response.AppInfoApi
import jp.symetix.efcmc.core.model.response.DeliveryTypeApi
import jp.symetix.efcmc.core.model.response.ProductApi
import jp.symetix.efcmc.core.model.response.ResultsResponse
import jp.symetix.efcmc.core.model.response.order.OrderHistoryApi
import jp.symetix.efcmc.core.model.response.order.PlaceOrderItem
import jp.symetix.efcmc.core.model.response.order.PlaceOrderRequest
import jp.symetix.efcmc.core.network.EfcmcApiService
import jp.symetix.efcmc.core.network.EfcmcClient
import jp.symetix.efcmc.utils.Fourple
import jp.symetix.efcmc.utils.SpUtils
import payment.PaymentGateway

/** The shop's data: the shop server through EfcmcClient, the cart in CartDatabase. */
class EfcmcRepository(context: Context) {
    val spUtils = SpUtils(context)
    val cartDatabase = CartDatabase(context)
    private val api: EfcmcApiService by lazy { EfcmcClient.create(context) }

    private val fesId: String? get() = spUtils.festivalInfo?.fesId

    internal suspend fun fetchAppInfo(): ResultsResponse<AppInfoApi> = api.getAppInfo(fesId)

    /** The festival's products (only the featured ones when featured), kept for the cart. */
    suspend fun fetchProducts(featured: Boolean? = null): List<DeepProduct> {
        val products = api.getProducts(fesId, featured).data.orEmpty().map { it.toDeepProduct() }
        cartDatabase.saveProducts(products)
        return products
    }

    /** The teaser's one load: featured products, all products, the app info and the pending orders. */
    internal suspend fun fetchExposeData(): Fourple<List<DeepProduct>, List<DeepProduct>, ResultsResponse<AppInfoApi>, List<OrderHistoryApi>> =
        Fourple(fetchProducts(true), fetchProducts(), fetchAppInfo(), fetchOrders(1, EXPOSE_ORDERS))

    /** The products that a product detail pager pages through for queryType. */
    suspend fun queryProducts(queryType: QueryType): List<DeepProduct> = when (queryType) {
        QueryType.FEATURE_PRODUCTS -> fetchProducts(true).filter { !it.product.isProductOutOfStock }
        QueryType.ALL_PRODUCTS -> fetchProducts().filter { !it.product.isProductOutOfStock }
        QueryType.SHOPPING_CART_PRODUCTS -> cartDatabase.getCart().mapNotNull { it.deepProduct }
    }

    suspend fun fetchOrders(page: Int, perPage: Int, mode: String = MODE_GOODS): List<OrderHistoryApi> =
        api.getOrders(fesId, mode, page, perPage).data.orEmpty()

    suspend fun fetchOrder(orderId: String): OrderHistoryApi =
        api.getOrder(orderId).data ?: throw IllegalStateException("order $orderId not found")

    suspend fun fetchDeliveryTypes(): List<DeliveryTypeApi> = api.getDeliveryTypes(fesId).data.orEmpty()

    fun getCart(): List<DeepShoppingCart> = cartDatabase.getCart()

    /**
     * Places the cart as one order at the shop server, asks the payment gateway for the payment and
     * empties the cart. The order stays "not paid yet" while the payment is unpaid.
     */
    suspend fun placeOrder(deliveryTypeId: String?, paymentType: String): Pair<OrderHistoryApi, PaymentGateway.Answer> {
        val items = getCart().map { PlaceOrderItem(it.shoppingCart.productId, it.shoppingCart.variantId, it.shoppingCart.amount) }
        val order = api.placeOrder(PlaceOrderRequest(fesId.orEmpty(), deliveryTypeId, paymentType, items)).data
            ?: throw IllegalStateException("order not placed")
        val answer = PaymentGateway.pay(order.orderId, order.total, paymentType)
        cartDatabase.clearCart()
        return order to answer
    }

    private fun ProductApi.toDeepProduct() = DeepProduct(
        Product(productId, companyId, name, price, stock, description.orEmpty(), featured, maxQuantity),
        variants.map { ProductVariant(it.variantId, productId, it.name, it.stock) })

    companion object {
        const val MODE_GOODS = "G"
        const val EXPOSE_ORDERS = 20
    }
}

package jp.symetix.efcmc.ui.placeOrderComponent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.symetix.efcmc.core.data.Result
import jp.symetix.efcmc.core.model.entity.shoppingCart.DeepShoppingCart
import jp.symetix.efcmc.core.model.entity.shoppingCart.DeepShoppingCartOrder
import jp.symetix.efcmc.core.model.response.DeliveryTypeApi
import jp.symetix.efcmc.core.model.response.order.OrderHistoryApi
import jp.symetix.efcmc.core.repository.EfcmcRepository
import jp.symetix.efcmc.ui.placeOrderComponent.selectStock.MinMaxQuantity
import kotlinx.coroutines.launch
import payment.PaymentGateway

/** The cart, the delivery types and placing the order; shared by the place-order screen's fragments. */
class PlaceOrderViewModel @Inject constructor(private val repository: EfcmcRepository) : ViewModel() {

    private val _shoppingCartsOrder = MutableLiveData<DeepShoppingCartOrder>()
    val shoppingCartsOrder: LiveData<DeepShoppingCartOrder> = _shoppingCartsOrder

    private val _localDeliveryType = MutableLiveData<List<DeliveryTypeApi>>()
    val localDeliveryType: LiveData<List<DeliveryTypeApi>> = _localDeliveryType

    /** Set when the cart changed in a way that may change the delivery types offered. */
    var shouldFetchDeliveryType = true

    val placeOrderResult = MutableLiveData<Result<Pair<OrderHistoryApi, PaymentGateway.Answer>>>()

    fun loadShoppingCarts() {
        _shoppingCartsOrder.postValue(DeepShoppingCartOrder(repository.getCart()))
    }

    fun deleteShoppingCartById(shoppingCartId: String) {
        repository.cartDatabase.deleteShoppingCart(shoppingCartId)
        loadShoppingCarts()
    }

    fun updateShoppingCartStocks(shoppingCartId: String, stock: Int) {
        repository.cartDatabase.updateAmount(shoppingCartId, stock)
        loadShoppingCarts()
    }

    /**
     * From 0 (which asks to delete) to the product's purchase limit, at most the stock of the
     * chosen variant (or of the product).
     */
    fun getMinMaxQuantityBySelectedVariants(deepShoppingCart: DeepShoppingCart): MinMaxQuantity {
        val deepProduct = deepShoppingCart.deepProduct ?: return MinMaxQuantity(0, 0)
        val variantId = deepShoppingCart.shoppingCart.variantId
        val stock = if (variantId != null) deepProduct.variants.find { it.id == variantId }?.stock ?: 0
        else deepProduct.product.stock
        return MinMaxQuantity(0, minOf(deepProduct.product.maxQuantity, stock).coerceAtLeast(0))
    }

    /** Asks the shop server for the delivery types once, and again after shouldFetchDeliveryType is set. */
    fun fetchDeliveryTypesIfNeeded() {
        if (!shouldFetchDeliveryType) return
        shouldFetchDeliveryType = false
        viewModelScope.launch {
            try {
                _localDeliveryType.value = repository.fetchDeliveryTypes()
            } catch (e: Exception) {
                shouldFetchDeliveryType = true
                _localDeliveryType.value = emptyList()
            }
        }
    }

    fun placeOrder(deliveryTypeId: String?, paymentType: String) {
        placeOrderResult.value = Result.Loading
        viewModelScope.launch {
            placeOrderResult.value = try {
                Result.Success(repository.placeOrder(deliveryTypeId, paymentType))
            } catch (e: Exception) {
                Result.Error(e)
            }
            loadShoppingCarts()
        }
    }
}

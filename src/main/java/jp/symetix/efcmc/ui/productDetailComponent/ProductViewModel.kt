/*
 * Keeps the product list of one query as a Loading, Success or Error result and the total cart
 * quantity, both as LiveData. load publishes Loading at once, then the query's outcome, then a
 * fresh cart count. addToCart writes to the cart database before it recounts.
 */
package jp.symetix.efcmc.ui.productDetailComponent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.symetix.efcmc.core.data.Result
import jp.symetix.efcmc.core.model.QueryType
import jp.symetix.efcmc.core.model.entity.DeepProduct
import jp.symetix.efcmc.core.repository.EfcmcRepository
import kotlinx.coroutines.launch

/** The products of one query, and adding them to the cart. */
class ProductViewModel @Inject constructor(private val repository: EfcmcRepository) : ViewModel() {
    val products = MutableLiveData<Result<List<DeepProduct>>>()
    val cartCount = MutableLiveData<Int>()

    fun load(queryType: QueryType) {
        // This is set synchronously, before the coroutine starts, so observers see Loading before
        // any result.
        products.value = Result.Loading
        viewModelScope.launch {
            // Any exception from the query becomes an Error value instead of ending the coroutine,
            // so the recount below still runs.
            products.value = try {
                Result.Success(repository.queryProducts(queryType))
            } catch (e: Exception) {
                Result.Error(e)
            }
            refreshCartCount()
        }
    }

    fun refreshCartCount() {
        // Adds the amount of every cart entry, so entries of 2 and 3 give 5 and an empty cart
        // gives 0.
        cartCount.value = repository.getCart().sumOf { it.shoppingCart.amount }
    }

    /** One more of the product (its variant variantId) in the cart. */
    fun addToCart(product: DeepProduct, variantId: String?) {
        // Each call adds a quantity of exactly 1.
        repository.cartDatabase.addToCart(product.product.id, variantId, 1)
        refreshCartCount()
    }
}

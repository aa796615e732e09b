/*
 * Runs the teaser's fetch in viewModelScope and publishes it as a Result. The Result holds the
 * four parts fetchExposeData returns: two product lists, the app info response and the orders.
 */
package jp.symetix.efcmc.ui.exposeProductComponent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.symetix.efcmc.core.data.Result
import jp.symetix.efcmc.core.model.entity.DeepProduct
import jp.symetix.efcmc.core.model.response.AppInfoApi
import jp.symetix.efcmc.core.model.response.ResultsResponse
import jp.symetix.efcmc.core.model.response.order.OrderHistoryApi
import jp.symetix.efcmc.core.repository.EfcmcRepository
import jp.symetix.efcmc.utils.Fourple
import kotlinx.coroutines.launch

/** The teaser's one load from the shop server. */
class ExposeProductViewModel @Inject constructor(private val repository: EfcmcRepository) : ViewModel() {
    internal val exposeData =
        MutableLiveData<Result<Fourple<List<DeepProduct>, List<DeepProduct>, ResultsResponse<AppInfoApi>, List<OrderHistoryApi>>>>()

    val spUtils get() = repository.spUtils

    fun load() {
        // Loading is set synchronously before the coroutine is launched. Any Exception from the
        // fetch becomes Error instead of escaping the scope.
        exposeData.value = Result.Loading
        viewModelScope.launch {
            exposeData.value = try {
                Result.Success(repository.fetchExposeData())
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }
}

/*
 * Holds two view models. The first pages the history through a data source that fetches from the
 * repository and reports into loadState; the second loads a single order in viewModelScope.
 * Invalidating the data source makes the factory create a fresh OrderPageDataSource, and
 * LivePagedListBuilder then publishes a new list from page 1.
 */
package jp.symetix.efcmc.ui.orderHistoryComponent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import javax.inject.Inject
import jp.symetix.efcmc.core.data.Result
import jp.symetix.efcmc.core.model.response.order.OrderHistoryApi
import jp.symetix.efcmc.core.repository.EfcmcRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** The order history, paged from the shop server. loadState tells loading, count or error. */
class OrderHistoryViewModel @Inject constructor(private val repository: EfcmcRepository) : ViewModel() {

    /**
     * Posted from the paging thread; Success carries the size of the first page only.
     */
    val loadState = MutableLiveData<Result<Int>>()

    private val dataSourceFactory = object : DataSource.Factory<Int, OrderHistoryApi>() {
        override fun create(): DataSource<Int, OrderHistoryApi> = OrderPageDataSource()
    }

    /**
     * Ten items per page and for the first load, without placeholders, so the list grows only as
     * pages arrive.
     */
    val orders: LiveData<PagedList<OrderHistoryApi>> = LivePagedListBuilder(
        dataSourceFactory,
        PagedList.Config.Builder().setPageSize(PAGE_SIZE).setInitialLoadSizeHint(PAGE_SIZE).setEnablePlaceholders(false).build()
    ).build()

    internal val company get() = repository.spUtils.companyInfoApi

    fun refresh() {
        // Does nothing before the first list exists.
        orders.value?.dataSource?.invalidate()
    }

    /** Pages are numbered from 1; a page shorter than PAGE_SIZE is the last. Runs on the paging thread. */
    private inner class OrderPageDataSource : PageKeyedDataSource<Int, OrderHistoryApi>() {
        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, OrderHistoryApi>) {
            loadState.postValue(Result.Loading)
            load(1)?.let { orders ->
                loadState.postValue(Result.Success(orders.size))
                // Example with 23 orders: page 1 gives 10 and next key 2, page 2 gives 10 and key
                // 3, and page 3 gives 3. Since 3 is fewer than 10, the key is null and paging
                // ends. With exactly 20 orders, a full page 2 still asks for page 3.
                callback.onResult(orders, null, if (orders.size < PAGE_SIZE) null else 2)
            }
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, OrderHistoryApi>) {
            load(params.key)?.let { orders -> callback.onResult(orders, if (orders.size < PAGE_SIZE) null else params.key + 1) }
        }

        /**
         * Never called, because loadInitial passes a null previous key.
         */
        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, OrderHistoryApi>) {}

        private fun load(page: Int): List<OrderHistoryApi>? = try {
            // runBlocking waits on the suspend fetch because these callbacks must return their
            // result on the paging thread. An exception posts Error and returns null, so no result
            // is delivered.
            runBlocking { repository.fetchOrders(page, PAGE_SIZE) }
        } catch (e: Exception) {
            loadState.postValue(Result.Error(e))
            null
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}

/** One order, asked from the shop server by its id. */
class OrderHistoryDetailViewModel @Inject constructor(private val repository: EfcmcRepository) : ViewModel() {
    val order = MutableLiveData<Result<OrderHistoryApi>>()

    fun load(orderId: String) {
        order.value = Result.Loading
        viewModelScope.launch {
            order.value = try {
                Result.Success(repository.fetchOrder(orderId))
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }

    internal val company get() = repository.spUtils.companyInfoApi
}

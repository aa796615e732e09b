/*
 * Retrofit description of the shop server's endpoints. Each is a suspend call that returns the
 * ResultsResponse envelope. The paths are relative, so they resolve against the base URL set in
 * EfcmcClient. Retrofit leaves a null query value such as fes_id out of the request.
 */
package jp.symetix.efcmc.core.network

import jp.symetix.efcmc.core.model.response.AppInfoApi
import jp.symetix.efcmc.core.model.response.DeliveryTypeApi
import jp.symetix.efcmc.core.model.response.ProductApi
import jp.symetix.efcmc.core.model.response.ResultsResponse
import jp.symetix.efcmc.core.model.response.order.OrderHistoryApi
import jp.symetix.efcmc.core.model.response.order.PlaceOrderRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The shop server's calls, below BuildConfig.EFCMC_BASE_URL. */
internal interface EfcmcApiService {
    @GET("app_info")
    suspend fun getAppInfo(@Query("fes_id") fesId: String?): ResultsResponse<AppInfoApi>

    @GET("products")
    suspend fun getProducts(@Query("fes_id") fesId: String?, @Query("featured") featured: Boolean?): ResultsResponse<List<ProductApi>>

    @GET("delivery_types")
    suspend fun getDeliveryTypes(@Query("fes_id") fesId: String?): ResultsResponse<List<DeliveryTypeApi>>

    /**
     * page and per_page pick one slice of the orders, and mode filters the kind of order.
     * EfcmcRepository passes "G" by default.
     */
    @GET("orders")
    suspend fun getOrders(
        @Query("fes_id") fesId: String?,
        @Query("mode") mode: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): ResultsResponse<List<OrderHistoryApi>>

    /**
     * Retrofit encodes order_id, so a character such as / is escaped and does not add a path
     * segment.
     */
    @GET("orders/{order_id}")
    suspend fun getOrder(@Path("order_id") orderId: String): ResultsResponse<OrderHistoryApi>

    @POST("orders")
    suspend fun placeOrder(@Body request: PlaceOrderRequest): ResultsResponse<OrderHistoryApi>
}

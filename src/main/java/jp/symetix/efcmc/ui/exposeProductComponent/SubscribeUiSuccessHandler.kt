/*
 * Handles a successful four-part load for the expose screen: featured products, all products, app
 * info listing companies, and order histories. It picks the oldest pending order and resolves the
 * selling company, writes both into the fragment's spUtils, and sets the fragment's goods and
 * history flags. Those flags go to the registered availability callbacks first. Then the order and
 * product views are bound and the data is shown.
 */
package jp.symetix.efcmc.ui.exposeProductComponent

import jp.symetix.efcmc.EfcmcManager
import jp.symetix.efcmc.core.data.Result
import jp.symetix.efcmc.core.model.QueryType
import jp.symetix.efcmc.core.model.entity.DeepProduct
import jp.symetix.efcmc.core.model.response.AppInfoApi
import jp.symetix.efcmc.core.model.response.ResultsResponse
import jp.symetix.efcmc.core.model.response.order.OrderHistoryApi
import jp.symetix.efcmc.core.repository.EfcmcRepository
import jp.symetix.efcmc.ui.orderHistoryComponent.DeliveryStatus
import jp.symetix.efcmc.utils.AppUtils
import jp.symetix.efcmc.utils.AvailableSaleStatus
import jp.symetix.efcmc.utils.Fourple
import org.slf4j.LoggerFactory

/**
 * Implements the function type, so an instance can be called like a lambda on the success result;
 * the fragment is reached through the given SubscribeUiHandler.
 */
class SubscribeUiSuccessHandler(private val subscribeUi: SubscribeUiHandler):
    (Result.Success<Fourple<List<DeepProduct>, List<DeepProduct>, ResultsResponse<AppInfoApi>, List<OrderHistoryApi>>>) -> Unit {
    override fun invoke(result: Result.Success<Fourple<List<DeepProduct>, List<DeepProduct>, ResultsResponse<AppInfoApi>, List<OrderHistoryApi>>>) {
        val fragment = subscribeUi.fragment
        LoggerFactory.getLogger(ExposeProductFragment::class.java).debug("result TagWithProducts = ${result.data.first}")
        LoggerFactory.getLogger(ExposeProductFragment::class.java).debug("result DeepProduct= ${result.data.second}")
        LoggerFactory.getLogger(ExposeProductFragment::class.java).debug("result Orders= ${result.data.four}")
        // Oldest order that is still pending (not received, cancelled or shipped)
        val oldestPendingOrder =
            result.data.four.filter { it.deliveryStatus != DeliveryStatus.RECEIVED.name &&
                    it.status != DeliveryStatus.STATUS_CANCEL.value && it.status != DeliveryStatus.SHIPPED.value }
                .minByOrNull { it.timestamp.toLong() }
        // Written even when null, so a stored order is cleared once nothing is pending.
        fragment.spUtils.lastOrderHistoryApi = oldestPendingOrder

        // Only companies in goods mode are candidates; a null data payload leaves this list null.
        val companyInfoList = result.data.third.data?.companyInfo?.filter { it.mode == EfcmcRepository.MODE_GOODS }
        var companyInfo = AppUtils.getCompanyForSale(companyInfoList, fragment.spUtils.festivalInfo?.fesId)
        // Falls back to the company stored by an earlier load.
        if (companyInfo == null) {
            companyInfo = fragment.spUtils.companyInfoApi
        }
        var hasFixProductMarker = false
        // With no company at all, the fragment keeps its earlier flag values and the marker stays
        // off.
        if (companyInfo != null) {
            fragment.spUtils.companyInfoApi = companyInfo
            // Goods need both a product and the available-for-sale status.
            fragment.isGoodsAvailable =
                companyInfo.hasProduct && companyInfo.availableForSale == AvailableSaleStatus.AVAILABLE_SALE.value
            // History only needs sale not disabled plus a pending order, so it can be on while
            // goods are off.
            fragment.isHistoryAvailable =
                (companyInfo.availableForSale != AvailableSaleStatus.DISABLE.value) && oldestPendingOrder != null
            // Any value other than true leaves the marker off.
            hasFixProductMarker = companyInfo.hasProductPanel == true
        }
        // Featured products with stock left.
        val products = result.data.first.filter { !it.product.isProductOutOfStock }

        // The expose view flag is true only when the company has a product panel and at least one
        // featured product is in stock.
        EfcmcManager.triggerAvailableSaleSuccessCallbacks(fragment.isGoodsAvailable, fragment.isHistoryAvailable,
            hasFixProductMarker && products.isNotEmpty())

        // The order view gets at most one order. The first lambda opens that order's detail, and
        // the second opens the full history.
        fragment.binding.vCustomOrder.bindOrderHistoryApis(
            if(oldestPendingOrder != null)listOf(oldestPendingOrder) else emptyList(),
            {
                EfcmcManager.gotoOrderHistoryDetail(
                    fragment.requireActivity(),
                    it.orderId
                )
            },
            {
                EfcmcManager.gotoOrderHistory(fragment.requireActivity())
            }
        )
        if (products.isNotEmpty()) {
            fragment.binding.vCustomProduct.bindProducts(products
            ) { i ->
                fragment.openProductDetail(
                    i,
                    QueryType.FEATURE_PRODUCTS
                )
            }
        } else {
            // With no featured product in stock, in-stock items from the full list are shown
            // instead, tagged ALL_PRODUCTS for the detail screen.
            fragment.binding.vCustomProduct.bindProducts(
                result.data.second.filter { !it.product.isProductOutOfStock }
            ) { i ->
                fragment.openProductDetail(
                    i,
                    QueryType.ALL_PRODUCTS
                )
            }
        }
        // Tells the fragment whether a pending order exists.
        fragment.showExposeData(oldestPendingOrder != null)
    }
}

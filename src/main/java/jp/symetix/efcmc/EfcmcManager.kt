/*
 * Entry point of the shop for a host app. init stores the festival id in the repository's SpUtils.
 * Each open/goto function launches MainActivity with an EXTRA_SCREEN value naming the screen, plus
 * that screen's extras. Sale-availability callbacks are kept in one list inside this object,
 * shared by the whole process, and triggerAvailableSaleSuccessCallbacks reports to all of them.
 */
package jp.symetix.efcmc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.symetix.efcmc.di.AppInjector
import jp.symetix.efcmc.interfaces.AvailableSaleCallback
import jp.symetix.efcmc.ui.mainComponent.MainActivity
import jp.symetix.efcmc.utils.FestivalInfo

/** The shop's entry for the host app: open its screens, embed its teaser, tell what is on sale. */
object EfcmcManager {
    /**
     * Callbacks are held strongly until removeAvailableSaleCallback, so a callback that is never
     * removed stays reachable.
     */
    private val availableSaleCallbacks = mutableListOf<AvailableSaleCallback>()

    /** Sets the shop up for the festival fesId. */
    fun init(context: Context, fesId: String?) {
        AppInjector.init(context)
        AppInjector.getAppComponent().repository().spUtils.festivalInfo = FestivalInfo(fesId)
    }

    fun addAvailableSaleCallback(callback: AvailableSaleCallback) {
        // Duplicates are ignored, so a callback added twice is still notified once.
        if (callback !in availableSaleCallbacks) availableSaleCallbacks.add(callback)
    }

    fun removeAvailableSaleCallback(callback: AvailableSaleCallback) {
        availableSaleCallbacks.remove(callback)
    }

    fun triggerAvailableSaleSuccessCallbacks(isGoodsAvailable: Boolean, isHistoryAvailable: Boolean, shouldShowExposeView: Boolean) {
        // Iterates over a copy, so a callback that removes itself inside onSuccess does not
        // disturb the loop.
        availableSaleCallbacks.toList().forEach { it.onSuccess(isGoodsAvailable, isHistoryAvailable, shouldShowExposeView) }
    }

    /** The shop's first screen, the products. */
    fun openECommerce(activity: Activity) = start(activity, MainActivity.SCREEN_PRODUCTS)

    fun gotoOrderHistory(activity: Activity) = start(activity, MainActivity.SCREEN_ORDER_HISTORY)

    fun gotoOrderHistoryDetail(activity: Activity, orderId: String) =
        start(activity, MainActivity.SCREEN_ORDER_DETAIL) { putExtra(MainActivity.EXTRA_ORDER_ID, orderId) }

    /** The product detail with ProductDetailFragment.createBundle's arguments. */
    fun gotoProductDetail(activity: Activity, bundle: Bundle) =
        start(activity, MainActivity.SCREEN_PRODUCT_DETAIL) { putExtra(MainActivity.EXTRA_PRODUCT_BUNDLE, bundle) }

    private fun start(activity: Activity, screen: String, extras: Intent.() -> Unit = {}) {
        AppInjector.init(activity)
        // The extras lambda runs inside apply after EXTRA_SCREEN is put, on the same Intent.
        activity.startActivity(Intent(activity, MainActivity::class.java).putExtra(MainActivity.EXTRA_SCREEN, screen).apply(extras))
    }
}

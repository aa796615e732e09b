/*
 * Callback that takes the goods, history and expose-view availability flags as booleans.
 */
package jp.symetix.efcmc.interfaces

interface AvailableSaleCallback {
    fun onSuccess(isGoodsAvailable:Boolean, isHistoryAvailable:Boolean, shouldShowExposeView:Boolean)
}

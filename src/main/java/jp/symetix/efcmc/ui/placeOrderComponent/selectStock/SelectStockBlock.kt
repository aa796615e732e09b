package jp.symetix.efcmc.ui.placeOrderComponent.selectStock

import android.os.Bundle
import androidx.core.os.bundleOf
import java.io.Serializable

/** The quantities the picker offers. */
data class MinMaxQuantity(val min: Int, val max: Int) : Serializable

/**
 * What the quantity picker shows for one cart row: its amount, where the row's quantity field is
 * on screen (y) within the place-order screen's height, and the row's texts.
 */
data class SelectStockBlock(
    val shoppingCartId: String,
    val amount: Int,
    val y: Int,
    val maxHeight: Int,
    val productName: String,
    val price: String,
    val description: String,
    val minMaxQuantity: MinMaxQuantity,
) : Serializable

const val EXTRA_SELECT_STOCK_BLOCK = "select_stock_block"

fun createExtras(selectQuantity: SelectStockBlock): Bundle = bundleOf(EXTRA_SELECT_STOCK_BLOCK to selectQuantity)

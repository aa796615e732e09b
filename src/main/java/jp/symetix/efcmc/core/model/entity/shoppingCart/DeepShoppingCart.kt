package jp.symetix.efcmc.core.model.entity.shoppingCart

import jp.symetix.efcmc.core.model.entity.DeepProduct

/** One row of the cart: a product (and variant) with the chosen amount. */
data class ShoppingCart(
    val id: String,
    val productId: String,
    val variantId: String?,
    val amount: Int,
    val outOfStock: Boolean,
)

/** A cart row with its product. */
data class DeepShoppingCart(
    val shoppingCart: ShoppingCart,
    val deepProduct: DeepProduct?,
)

/** The whole cart that one order would place. */
data class DeepShoppingCartOrder(
    val shoppingCarts: List<DeepShoppingCart>,
) {
    val totalItems: Int get() = shoppingCarts.sumOf { it.shoppingCart.amount }
    val totalPrice: Int get() = shoppingCarts.sumOf { it.shoppingCart.amount * (it.deepProduct?.product?.price ?: 0) }
}

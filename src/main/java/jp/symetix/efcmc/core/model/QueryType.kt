package jp.symetix.efcmc.core.model

/** Which product list the product detail screen pages through. */
enum class QueryType {
    FEATURE_PRODUCTS,
    ALL_PRODUCTS,
    SHOPPING_CART_PRODUCTS
}

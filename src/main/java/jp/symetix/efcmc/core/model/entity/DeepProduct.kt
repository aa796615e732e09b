package jp.symetix.efcmc.core.model.entity

/** A product of the shop as kept on the device. stock is the sum over its variants. */
data class Product(
    val id: String,
    val companyId: String,
    val name: String,
    val price: Int,
    val stock: Int,
    val description: String,
    val featured: Boolean,
    val maxQuantity: Int,
) {
    val isProductOutOfStock: Boolean
        get() = stock <= 0
}

/** A variant (size, colour) of a product with its own stock. */
data class ProductVariant(
    val id: String,
    val productId: String,
    val name: String,
    val stock: Int,
)

/** A product with its variants. */
data class DeepProduct(
    val product: Product,
    val variants: List<ProductVariant> = emptyList(),
) {
    fun isVariationProduct(): Boolean = variants.isNotEmpty()
}

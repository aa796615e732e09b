/*
 * Keeps a local SQLite copy of fetched products and their variants beside the shopping cart, in
 * three tables linked by product_id and variant_id columns. saveProducts replaces products and
 * their variants in one transaction. getCart reads the cart rows, then resolves each row's product
 * and stock through getProduct, and marks rows whose stock is zero or less as out of stock. Every
 * public method is synchronized on the instance, so addToCart's read-then-write cannot interleave
 * with another call on the same object.
 */
package jp.symetix.efcmc.core.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.UUID
import jp.symetix.efcmc.core.model.entity.DeepProduct
import jp.symetix.efcmc.core.model.entity.Product
import jp.symetix.efcmc.core.model.entity.ProductVariant
import jp.symetix.efcmc.core.model.entity.shoppingCart.DeepShoppingCart
import jp.symetix.efcmc.core.model.entity.shoppingCart.ShoppingCart

/** The products last fetched and the cart, kept on the device. Values go in as parameters. */
class CartDatabase(context: Context, name: String? = DB_NAME) :
    SQLiteOpenHelper(context.applicationContext, name, null, 1) {

    /**
     * featured is stored as 0 or 1, and position holds the product's index in the last list saved.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE product (id TEXT PRIMARY KEY, company_id TEXT, name TEXT, price INTEGER, stock INTEGER, description TEXT, featured INTEGER, max_quantity INTEGER, position INTEGER)")
        db.execSQL("CREATE TABLE variant (id TEXT PRIMARY KEY, product_id TEXT, name TEXT, stock INTEGER)")
        db.execSQL("CREATE TABLE shopping_cart (id TEXT PRIMARY KEY, product_id TEXT, variant_id TEXT, amount INTEGER, created INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    @Synchronized
    fun saveProducts(products: List<DeepProduct>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            products.forEachIndexed { i, deep ->
                val p = deep.product
                // CONFLICT_REPLACE overwrites a product with the same id. Rows for products
                // missing from this list stay in the table.
                db.insertWithOnConflict("product", null, ContentValues().apply {
                    put("id", p.id); put("company_id", p.companyId); put("name", p.name); put("price", p.price)
                    put("stock", p.stock); put("description", p.description); put("featured", if (p.featured) 1 else 0)
                    put("max_quantity", p.maxQuantity); put("position", i)
                }, SQLiteDatabase.CONFLICT_REPLACE)
                // Old variants are deleted first so a variant the server dropped does not remain;
                // the inserts below then write the current set.
                db.delete("variant", "product_id = ?", arrayOf(p.id))
                deep.variants.forEach { v ->
                    db.insert("variant", null, ContentValues().apply {
                        put("id", v.id); put("product_id", v.productId); put("name", v.name); put("stock", v.stock)
                    })
                }
            }
            // Without this call, endTransaction in the finally block rolls back every insert.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Returns null when the id is unknown. Variants are read by a second query, ordered by id.
     */
    @Synchronized
    fun getProduct(id: String): DeepProduct? =
        readableDatabase.rawQuery("SELECT * FROM product WHERE id = ?", arrayOf(id)).use { c ->
            if (c.moveToFirst()) DeepProduct(c.toProduct(), getVariants(id)) else null
        }

    private fun getVariants(productId: String): List<ProductVariant> =
        readableDatabase.rawQuery("SELECT * FROM variant WHERE product_id = ? ORDER BY id", arrayOf(productId)).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                ProductVariant(it.str("id"), it.str("product_id"), it.str("name"), it.int("stock"))
            }.toList()
        }

    /** Adds amount of a product (variant) to the cart, to the row that already holds it if any. */
    @Synchronized
    fun addToCart(productId: String, variantId: String?, amount: Int) {
        // Matches on both product and variant, where a null variantId equals only another null, so
        // one product in two variants stays as two rows. For example, an existing amount of 2 plus
        // an amount of 3 updates the row to 5.
        val existing = getCart().find { it.shoppingCart.productId == productId && it.shoppingCart.variantId == variantId }
        if (existing != null) {
            updateAmount(existing.shoppingCart.id, existing.shoppingCart.amount + amount)
        } else {
            writableDatabase.insert("shopping_cart", null, ContentValues().apply {
                put("id", UUID.randomUUID().toString()); put("product_id", productId); put("variant_id", variantId)
                // getCart sorts on created, so rows come back in the order they were inserted.
                put("amount", amount); put("created", System.nanoTime())
            })
        }
    }

    @Synchronized
    fun updateAmount(shoppingCartId: String, amount: Int) {
        // An unknown id changes no row, and amount is written as given.
        writableDatabase.update("shopping_cart", ContentValues().apply { put("amount", amount) }, "id = ?", arrayOf(shoppingCartId))
    }

    @Synchronized
    fun deleteShoppingCart(shoppingCartId: String) {
        writableDatabase.delete("shopping_cart", "id = ?", arrayOf(shoppingCartId))
    }

    @Synchronized
    fun clearCart() {
        // The null where clause deletes every cart row; products and variants are kept.
        writableDatabase.delete("shopping_cart", null, null)
    }

    /** The cart rows in the order they were added, each with its product. */
    @Synchronized
    fun getCart(): List<DeepShoppingCart> {
        // variant_id is read with getString, not str, so a null variant stays null instead of
        // becoming the empty string.
        val rows = readableDatabase.rawQuery("SELECT * FROM shopping_cart ORDER BY created", null).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                Triple(it.str("id"), it.str("product_id"), it.getString(it.getColumnIndexOrThrow("variant_id"))) to it.int("amount")
            }.toList()
        }
        return rows.map { (ids, amount) ->
            val deepProduct = getProduct(ids.second)
            // Stock comes from the variant when the row has one, else from the product, and a
            // missing product or variant counts as 0. For example, a row whose product was never
            // saved gets outOfStock true and deepProduct null.
            val stock = if (ids.third != null) deepProduct?.variants?.find { it.id == ids.third }?.stock ?: 0
            else deepProduct?.product?.stock ?: 0
            DeepShoppingCart(ShoppingCart(ids.first, ids.second, ids.third, amount, stock <= 0), deepProduct)
        }
    }

    /**
     * Null text becomes the empty string. getColumnIndexOrThrow throws IllegalArgumentException
     * for an unknown column name.
     */
    private fun Cursor.str(column: String): String = getString(getColumnIndexOrThrow(column)) ?: ""
    private fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))
    /**
     * position is not read back, and featured is true only for the stored value 1.
     */
    private fun Cursor.toProduct() = Product(
        str("id"), str("company_id"), str("name"), int("price"), int("stock"), str("description"),
        int("featured") == 1, int("max_quantity"))

    companion object {
        const val DB_NAME = "efcmc_cart.db"
    }
}

/*
 * Stand-in of the goods shop's server (BuildConfig.EFCMC_BASE_URL): a small HTTP server that answers
 * the calls jp.symetix.efcmc makes (app_info, products, delivery_types, orders, orders/{id}, a new
 * order) from a JSON data file, filtering by festival and mode, looking up by id and paging. Orders
 * placed here are kept in memory. Start: see README ("The shop server stand-in").
 */
package shopserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShopServer(dataFile: File, private val prefix: String = "/api/3.0/") {
    private val gson = GsonBuilder().serializeNulls().create()
    private val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private var server: HttpServer? = null

    /** The base URL's server part, e.g. http://127.0.0.1:40123 */
    val address: String get() = "http://127.0.0.1:${server!!.address.port}"

    fun start(port: Int = 0): ShopServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { exchange -> exchange.use { handle(it) } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = parseQuery(exchange.requestURI.rawQuery)
        if (!path.startsWith(prefix)) return answer(exchange, 404, message("unknown path $path"))
        val call = path.removePrefix(prefix).trimEnd('/')
        synchronized(this) {
            when {
                exchange.requestMethod == "POST" && call == "orders" ->
                    placeOrder(exchange, JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject)
                call == "app_info" -> answer(exchange, 200, envelope(JsonObject().apply {
                    add("company_info", filter(array("companies"), "fes_id", query["fes_id"]))
                }))
                call == "products" -> {
                    var products = filter(array("products"), "fes_id", query["fes_id"])
                    if (query["featured"] == "true") products = JsonArray().apply { products.filter { it.asJsonObject.bool("featured") }.forEach { add(it) } }
                    answer(exchange, 200, envelope(products))
                }
                call == "delivery_types" -> answer(exchange, 200, envelope(filter(array("delivery_types"), "fes_id", query["fes_id"])))
                call == "orders" -> {
                    val orders = filter(filter(array("orders"), "fes_id", query["fes_id"]), "mode", query["mode"])
                        .sortedByDescending { it.asJsonObject.get("timestamp").asString.toLong() }
                    val page = query["page"]?.toIntOrNull() ?: 1
                    val perPage = query["per_page"]?.toIntOrNull() ?: 20
                    val pageItems = JsonArray().apply { orders.drop((page - 1) * perPage).take(perPage).forEach { add(it) } }
                    answer(exchange, 200, envelope(pageItems).apply { addProperty("total", orders.size) })
                }
                call.startsWith("orders/") -> {
                    val id = call.removePrefix("orders/")
                    val order = array("orders").find { it.asJsonObject.get("order_id").asString == id }
                    if (order == null) answer(exchange, 404, message("order $id not found"))
                    else answer(exchange, 200, envelope(order))
                }
                else -> answer(exchange, 404, message("unknown call $call"))
            }
        }
    }

    /** Checks the stock, takes it, and keeps the new order, not paid yet. */
    private fun placeOrder(exchange: HttpExchange, body: JsonObject) {
        val products = array("products")
        val lines = JsonArray()
        var total = 0
        var items = 0
        for (item in body.getAsJsonArray("items")) {
            val o = item.asJsonObject
            val product = products.find { it.asJsonObject.get("product_id").asString == o.get("product_id").asString }?.asJsonObject
                ?: return answer(exchange, 400, message("unknown product"))
            val amount = o.get("amount").asInt
            val variantId = o.get("variant_id")?.takeIf { !it.isJsonNull }?.asString
            val variant = variantId?.let { v -> product.getAsJsonArray("variants")?.find { it.asJsonObject.get("variant_id").asString == v }?.asJsonObject }
            val stockHolder = variant ?: product
            if (amount <= 0 || stockHolder.get("stock").asInt < amount) return answer(exchange, 409, message("out of stock"))
            stockHolder.addProperty("stock", stockHolder.get("stock").asInt - amount)
            if (variant != null) product.addProperty("stock", product.get("stock").asInt - amount)
            val price = product.get("price").asInt
            total += price * amount
            items += amount
            lines.add(JsonObject().apply {
                addProperty("product_id", product.get("product_id").asString)
                addProperty("name", product.get("name").asString + (variant?.let { " (" + it.get("name").asString + ")" } ?: ""))
                addProperty("price", price)
                addProperty("amount", amount)
            })
        }
        val fesId = body.get("fes_id").asString
        val deliveryTypeId = body.get("delivery_type_id")?.takeIf { !it.isJsonNull }?.asString
        val now = System.currentTimeMillis()
        val paymentType = body.get("payment_type").asString
        val orders = array("orders")
        val nextId = (orders.maxOfOrNull { it.asJsonObject.get("order_id").asString.toIntOrNull() ?: 0 } ?: 0) + 1
        val order = JsonObject().apply {
            addProperty("order_id", nextId.toString())
            addProperty("fes_id", fesId)
            addProperty("mode", "G")
            addProperty("status", "O")
            addProperty("delivery_status", "UNTOUCHED")
            addProperty("timestamp", (now / 1000).toString())
            addProperty("total", total)
            addProperty("total_items", items)
            addProperty("delivery_type_id", deliveryTypeId)
            add("delivery_type", array("delivery_types").find { it.asJsonObject.get("id").asString == deliveryTypeId && it.asJsonObject.get("fes_id").asString == fesId })
            add("payment", JsonObject().apply {
                val cvs = paymentType == "smartlink_daiko.php"
                addProperty("name", if (cvs) "Convenience store" else "Credit card")
                addProperty("method", if (cvs) "CVS" else "CARD")
                addProperty("type", paymentType)
                if (cvs) addProperty("pay_limit", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(now + PAY_DAYS * 86_400_000L)))
            })
            add("products", lines)
        }
        orders.add(order)
        answer(exchange, 200, envelope(order))
    }

    private fun array(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }

    private fun filter(items: JsonArray, key: String, value: String?): JsonArray =
        if (value == null) items else JsonArray().apply { items.filter { it.asJsonObject.get(key)?.asString == value }.forEach { add(it) } }

    private fun JsonObject.bool(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asBoolean == true

    private fun envelope(value: com.google.gson.JsonElement) = JsonObject().apply { add("data", value) }

    private fun message(text: String) = JsonObject().apply { add("data", null); addProperty("message", text) }

    private fun answer(exchange: HttpExchange, code: Int, body: JsonObject) {
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw?.split('&')?.filter { it.contains('=') }?.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        } ?: emptyMap()

    companion object {
        const val DEFAULT_DATA = "stubs/shopserver/shop-data.json"
        private const val PAY_DAYS = 3
    }
}

/** java ... shopserver.ShopServerKt [data file] [port]: serves until stopped. */
fun main(args: Array<String>) {
    val file = File(args.getOrElse(0) { ShopServer.DEFAULT_DATA })
    val port = args.getOrNull(1)?.toIntOrNull() ?: 8090
    val server = ShopServer(file).start(port)
    println("shop server stand-in at ${server.address}/api/3.0/ from $file")
}

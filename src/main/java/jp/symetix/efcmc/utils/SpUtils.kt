/*
 * Keeps the last order history, the company info and the festival id in one private
 * SharedPreferences file. The two objects go through read and write as Moshi JSON under their own
 * keys, while the festival stores only its id as plain text. Writes use apply, so later reads see
 * them at once even before they reach disk.
 */
package jp.symetix.efcmc.utils

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.symetix.efcmc.core.model.response.CompanyInfoApi
import jp.symetix.efcmc.core.model.response.order.OrderHistoryApi

/** The festival the shop is opened for. */
data class FestivalInfo(val fesId: String?)

/** The shop's SharedPreferences; objects are kept as JSON. */
class SpUtils(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    var lastOrderHistoryApi: OrderHistoryApi?
        get() = read(KEY_LAST_ORDER, OrderHistoryApi::class.java)
        set(value) = write(KEY_LAST_ORDER, value, OrderHistoryApi::class.java)

    internal var companyInfoApi: CompanyInfoApi?
        get() = read(KEY_COMPANY, CompanyInfoApi::class.java)
        set(value) = write(KEY_COMPANY, value, CompanyInfoApi::class.java)

    var festivalInfo: FestivalInfo?
        get() = prefs.getString(KEY_FES_ID, null)?.let { FestivalInfo(it) }
        set(value) { prefs.edit().putString(KEY_FES_ID, value?.fesId).apply() }

    /**
     * A missing key and JSON that fails to parse both give null.
     */
    private fun <T> read(key: String, type: Class<T>): T? =
        prefs.getString(key, null)?.let { runCatching { moshi.adapter(type).fromJson(it) }.getOrNull() }

    private fun <T> write(key: String, value: T?, type: Class<T>) {
        // A null value puts a null string, which removes the key, so a later read returns null.
        prefs.edit().putString(key, value?.let { moshi.adapter(type).toJson(it) }).apply()
    }

    companion object {
        const val PREFS = "efcmc_preferences"
        private const val KEY_LAST_ORDER = "last_order_history"
        private const val KEY_COMPANY = "company_info"
        private const val KEY_FES_ID = "fes_id"
    }
}

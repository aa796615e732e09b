package jp.symetix.efcmc.core.network

import android.content.Context
import java.net.URI
import jp.symetix.efcmc.BuildConfig
import jp.symetix.efcmc.utils.SpUtils

/**
 * Where the shop server is. BuildConfig.EFCMC_BASE_URL gives the API path; the server it is asked
 * at is a setting: the SharedPreferences key "server", else the system property "efcmc.server",
 * else this machine (the shop server stand-in's default port).
 */
object EfcmcSettings {
    const val PROPERTY_SERVER = "efcmc.server"
    const val KEY_SERVER = "server"
    const val DEFAULT_SERVER = "http://127.0.0.1:8090"

    fun baseUrl(context: Context): String {
        val server = context.getSharedPreferences(SpUtils.PREFS, Context.MODE_PRIVATE).getString(KEY_SERVER, null)
            ?: System.getProperty(PROPERTY_SERVER) ?: DEFAULT_SERVER
        return server.trimEnd('/') + URI(BuildConfig.EFCMC_BASE_URL).path
    }
}

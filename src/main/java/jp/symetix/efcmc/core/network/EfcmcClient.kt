/*
 * Builds a Retrofit EfcmcApiService whose JSON goes through one shared Moshi instance.
 */
package jp.symetix.efcmc.core.network

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Builds the Retrofit client of the shop server at EfcmcSettings.baseUrl. */
internal object EfcmcClient {
    /**
     * KotlinJsonAdapterFactory makes Moshi use Kotlin constructor defaults and nullability, so
     * absent fields take the defaults declared in the response classes.
     */
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * Each call builds a new Retrofit instance and reads the base URL at that moment.
     */
    fun create(context: Context): EfcmcApiService =
        Retrofit.Builder()
            .baseUrl(EfcmcSettings.baseUrl(context))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(EfcmcApiService::class.java)
}

/*
 * Reports, through ConnectivityManager, whether the device has a connected network.
 */
package com.dalnevan.common.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /**
     * True while the device has a connected network.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context or no connectivity service counts as offline.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}

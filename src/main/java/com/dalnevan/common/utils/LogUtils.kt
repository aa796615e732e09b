/*
 * Thin wrappers over android.util.Log: the one-argument d uses the fixed tag "Festival", and the
 * others take the caller's tag.
 */
package com.dalnevan.common.utils

import android.util.Log

/**
 * The app's log, written to android.util.Log.
 */
object LogUtils {
    private const val TAG = "Festival"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}

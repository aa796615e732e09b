/*
 * Keeps the browser header's title. Only setHeaderTitle writes it, and observers read it through
 * the read-only headerTitle.
 */
package com.dalnevan.webView.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WebViewViewModel : ViewModel() {
    private val headerTitleData = MutableLiveData<String>()

    /** The header's title (fragment_webview). */
    val headerTitle: LiveData<String> = headerTitleData

    fun setHeaderTitle(title: String) {
        // The value is set directly, so this call must run on the main thread.
        headerTitleData.value = title
    }
}

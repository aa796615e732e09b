/*
 * Kinds of web view that WebViewBuilder passes to WebViewFragment.
 */
package com.dalnevan.webView

enum class WebViewType{
    NORMAL,PROMOTER,FLASH_REPORT,
    LOTTERY,
    }

package com.dalnevan.home.models

/**
 * One section of the home list. type is its view type (Home); isShowOnUI says whether it takes
 * room on screen. The first shown section below the header is marked.
 */
abstract class HomeItemModel(val type: Int, val isShowOnUI: Boolean = true) {
    private var firstVisibleItemBelowHeader = false

    fun setFirstVisibleItemBelowHeader(value: Boolean) {
        firstVisibleItemBelowHeader = value
    }
}

package com.dalnevan.common.utils

object ConverterUtil {
    /**
     * The item at index, or null for no list or an index out of range.
     */
    fun getListItem(list: List<*>?, index: Int): Any? {
        return list?.getOrNull(index)
    }
}

package com.dalnevan.common.commonErrorView

/**
 * The style of the shared error view. Nothing reads a value from it yet, so it holds none.
 */
class CommonErrorStyle {
    companion object {
        fun defaultInit(): CommonErrorStyle {
            return CommonErrorStyle()
        }
    }
}

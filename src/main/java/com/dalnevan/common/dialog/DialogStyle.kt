package com.dalnevan.common.dialog

/**
 * Colours of a dialog, as colour resources; 0 keeps the theme's colour.
 */
data class DialogStyle(
    val btnPositiveTextColor: Int = 0,
    val titleColor: Int = 0,
)

package com.dalnevan.common.dialog

import androidx.annotation.ColorRes

/**
 * Colours of a dialog, as colour resources; 0 keeps the theme's colour.
 */
data class DialogStyle(
    @ColorRes val btnPositiveTextColor: Int = 0,
    @ColorRes val titleColor: Int = 0,
)

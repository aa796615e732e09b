/*
 * Describes a square-cornered gradient background and builds a drawable from it when asked.
 */
package com.dalnevan.home.style

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

data class HomeGradientBackgroundStyle(var orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM, var colors: List<Int> = emptyList()) {
    val drawable: Drawable
        get() {
            val gd = GradientDrawable(orientation, colors.toIntArray())
            gd.cornerRadius = 0f
            return gd
        }
}

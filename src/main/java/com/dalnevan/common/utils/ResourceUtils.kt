package com.dalnevan.common.utils

import android.graphics.Color
import kotlin.math.roundToInt

/**
 * Colours given as text in the festival data.
 */
object ResourceUtils {
    /**
     * "#RRGGBB" or "#AARRGGBB"; null when empty or not a colour.
     */
    fun getColor(color: String?): Int? {
        if (color.isNullOrEmpty()) return null
        return try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * The colour with its alpha multiplied by factor.
     */
    fun adjustAlpha(color: Int, factor: Float): Int {
        val alpha = (Color.alpha(color) * factor).roundToInt()
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }
}

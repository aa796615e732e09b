package com.dalnevan.common.utils

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * dp and px by the device density. It needs no Context, because styles call it in their
 * default values.
 */
object DimenUtils {
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    fun dpToPx(dp: Float): Int {
        return (dp * density).roundToInt()
    }

    fun dpToPx(dp: Int): Int {
        return dpToPx(dp.toFloat())
    }

    fun dpToPxFloat(dp: Float): Float {
        return dp * density
    }

    fun pxToDp(px: Float): Float {
        return px / density
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}

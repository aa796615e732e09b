package com.dalnevan.setting.utils

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable

object ViewUtils {
    /**
     * A background of [color] that shows a ripple of [rippleColor] when touched, bounded by a mask
     * of [maskColor].
     */
    fun getAdaptiveRippleDrawable(rippleColor: Int, color: Int, maskColor: Int): Drawable {
        return RippleDrawable(ColorStateList.valueOf(rippleColor), ColorDrawable(color), ColorDrawable(maskColor))
    }
}

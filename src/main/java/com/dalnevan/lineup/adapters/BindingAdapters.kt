package com.dalnevan.lineup.adapters

import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

/** Sets the font resource; 0 keeps the view's typeface. */
@BindingAdapter("bindTextFont")
fun bindTextFont(view: TextView, font: Int) {
    if (font != 0) view.typeface = ResourcesCompat.getFont(view.context, font)
}

/** Sets the text size in sp; 0 keeps the view's size. */
@BindingAdapter("bindTextSize")
fun bindTextSize(view: TextView, size: Float) {
    if (size > 0f) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
}

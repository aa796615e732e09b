/*
 * Builds a centred column in code: an image over a fixed message. setStyle colours the background
 * and the text and sets the image. A null style leaves everything as it was.
 */
package com.dalnevan.timetable.ui.core.childview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnevan.timetable.R
import com.dalnevan.timetable.styles.MyTimeTableEmptyStyle

/**
 * Shown on the MY tab for a day without watched performances.
 */
class MyTimeTableEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val image = ImageView(context)
    private val text = TextView(context).apply {
        gravity = Gravity.CENTER
        setText(R.string.timetable_empty_my)
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(text, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setStyle(style: MyTimeTableEmptyStyle?) {
        style ?: return
        setBackgroundColor(style.baseColor)
        text.setTextColor(style.primaryContent)
        // A resource id of 0 means no image, so the current image is kept.
        if (style.imgNoData != 0) image.setImageResource(style.imgNoData)
    }
}

package com.dalnevan.home.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dalnevan.common.R
import com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleView
import com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleViewStyle

/**
 * The line-up day swiper of Home: a SwipeHeaderTitleView in Home's look (HomeSwipeHeaderStyle).
 * The list row and its sticky copy are both this view.
 */
class HomeSwipeHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val swipeHeader = SwipeHeaderTitleView(context)
    private var style: HomeSwipeHeaderStyle? = null
    private var onDaySelected: ((Int) -> Unit)? = null

    init {
        addView(swipeHeader, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        swipeHeader.setListener(object : SwipeHeaderTitleView.ISwipeHeaderTitleView {
            override fun onPageHeaderSelected(position: Int) {
                onDaySelected?.invoke(position)
            }
        })
    }

    fun setStyle(style: HomeSwipeHeaderStyle) {
        if (style == this.style) return
        this.style = style
        setBackgroundColor(style.bgColor)
        swipeHeader.setStyles(SwipeHeaderTitleViewStyle().apply {
            imgPrevious = if (style.iconPrev != 0) style.iconPrev else R.drawable.ic_swipe_header_previous
            imgNext = if (style.iconNext != 0) style.iconNext else R.drawable.ic_swipe_header_next
            secondaryContent = style.enableIconColor
            disableContent = style.disableIconColor
            mainSwipeHeaderColor = style.mainColor
            titleTextColor = style.textTitleColor
            titleTextFont = style.textTitleFont
        })
        // The fades at the sides take the date gradient colour when the style gives one.
        val gradient = style.mainGradientDateLeftRightColor
        if (gradient != null && gradient != 0) {
            val colors = intArrayOf(gradient, 0)
            findViewById<View>(R.id.header_view_hide_left)?.background =
                GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            findViewById<View>(R.id.header_view_hide_right)?.background =
                GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors)
        }
    }

    /**
     * Shows titles with the title at position chosen; the listener is not called for it.
     */
    fun setDays(titles: List<String>, position: Int) {
        if (titles != swipeHeader.getHeaderData()) swipeHeader.setDataSource(titles)
        if (position != swipeHeader.getCurrentPosition()) swipeHeader.setPosition(position, false)
    }

    fun setOnDaySelectedListener(listener: ((Int) -> Unit)?) {
        onDaySelected = listener
    }

    fun getCurrentPosition(): Int = swipeHeader.getCurrentPosition()

    /**
     * Moves to position as a tap on the arrows does, and tells the listener.
     */
    fun selectDay(position: Int) {
        swipeHeader.setPosition(position, false, true)
    }
}

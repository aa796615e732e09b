package com.dalnevan.common.swipeheadertitle

import android.view.View
import com.dalnevan.common.R

/**
 * The arrows of a SwipeHeaderTitleView: the left one steps back a title, the right one forward,
 * unless the view's intercept listener keeps the title.
 */
class SwipeHeaderItemClickListener(private val view: SwipeHeaderTitleView) : View.OnClickListener {
    override fun onClick(v: View) {
        val plus = if (v.id == R.id.header_title_image_left) -1 else 1
        if (view.mInterceptListener?.isInterceptChangeDate(view.position + plus) == true) return
        view.changePosition(plus)
    }
}

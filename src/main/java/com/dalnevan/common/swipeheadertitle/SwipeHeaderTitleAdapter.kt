package com.dalnevan.common.swipeheadertitle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalnevan.common.R
import com.dalnevan.common.utils.DimenUtils

/**
 * The pages of a SwipeHeaderTitleView, one title each. It keeps the list it is given, so the view
 * and the adapter share one list.
 */
class SwipeHeaderTitleAdapter(
    private val context: Context,
    private var titles: ArrayList<String>,
    private var style: SwipeHeaderTitleViewStyle
) : PagerAdapter() {

    var compType: SwipeHeaderCompType = style.compType

    fun updateStyle(style: SwipeHeaderTitleViewStyle) {
        this.style = style
        notifyDataSetChanged()
    }

    fun updateAdapter(titles: List<String>) {
        if (titles !== this.titles) {
            this.titles.clear()
            this.titles.addAll(titles)
        }
        notifyDataSetChanged()
    }

    /**
     * The attached page at position, or null when there is none.
     */
    fun getCurrentView(pager: ViewPager, position: Int): View? {
        if (position < 0 || position >= count) return null
        return pager.findViewWithTag(position)
    }

    override fun getCount(): Int = titles.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.item_swipe_header_title, container, false) as TextView
        page.tag = position
        // The pages overlap by the negative page margin: each title keeps to its own step, with a
        // little room on each side.
        val pad = -(container as ViewPager).pageMargin / 2 + DimenUtils.dpToPx(2f)
        page.setPadding(pad, 0, pad, 0)
        page.text = titles[position]
        applyStyle(page)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Pages are rebuilt on every change, so new titles and styles show at once.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    private fun applyStyle(page: TextView) {
        if (style.titleTextColor != 0) page.setTextColor(style.titleTextColor)
        if (style.titleTextFont != 0) {
            ResourcesCompat.getFont(context, style.titleTextFont)?.let { page.typeface = it }
        }
    }
}

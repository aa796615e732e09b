package com.dalnevan.lineup.helpers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dalnevan.lineup.R

/**
 * Adds one row (title, optional text, optional icon) of layout item_comp_row to a list of the
 * plain comps (layout_comp_list) and returns it.
 */
fun addCompRow(
    container: ViewGroup,
    title: String?,
    text: String? = null,
    iconRes: Int = 0,
    onClick: (() -> Unit)? = null
): View {
    val row = LayoutInflater.from(container.context).inflate(R.layout.item_comp_row, container, false)
    row.requireViewById<TextView>(R.id.tv_comp_row_title).apply {
        this.text = title
        visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
    row.requireViewById<TextView>(R.id.tv_comp_row_text).apply {
        this.text = text
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
    row.requireViewById<ImageView>(R.id.iv_comp_row_icon).apply {
        if (iconRes != 0) setImageResource(iconRes)
        visibility = if (iconRes != 0) View.VISIBLE else View.GONE
    }
    onClick?.let { click -> row.setOnClickListener { click() } }
    container.addView(row)
    return row
}

/**
 * Fills layout_point_detail, the detail of a map point (food or custom): its name, its text and
 * its link, hidden when the point has none and otherwise handed to onOpenLink.
 */
fun showPointDetail(view: View, name: String?, text: String?, url: String?, onOpenLink: (String) -> Unit) {
    view.requireViewById<TextView>(R.id.tv_point_name).text = name
    view.requireViewById<TextView>(R.id.tv_point_text).text = text
    view.requireViewById<View>(R.id.btn_point_link).apply {
        val link = url.orEmpty()
        visibility = if (link.isEmpty()) View.GONE else View.VISIBLE
        setOnClickListener { onOpenLink(link) }
    }
}

/*
 * Shows the official SNS title and a centred row of 40 dp icons, one for each entry in the style's
 * list, on the shared section card with no background. Each icon opens its targetUrl in the web
 * view, and its content description is the name of its type.
 */
package com.dalnevan.home.viewHolder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.dalnevan.common.utils.DimenUtils
import com.dalnevan.home.models.OfficialSNSAreaModel
import com.dalnevan.protocol.listener.IHomeClickListener

/**
 * "OFFICIAL SNS" and one icon per link; an icon opens its page in the browser.
 */
class OfficialSNSAreaHolder(itemView: View, private val listener: IHomeClickListener?) : HomeCardHolder(itemView) {

    fun bind(model: OfficialSNSAreaModel) {
        val style = model.style
        applyArea(style.areaRect, 0)
        setBackgroundResource(0)
        setTitle(style.text, style.textColor, style.textTypeFaceRes, style.textSize.toFloat())
        content.removeAllViews()
        content.gravity = android.view.Gravity.CENTER
        val size = DimenUtils.dpToPx(40)
        style.list.forEach { item ->
            val icon = ImageView(itemView.context).apply {
                setImageResource(item.iconDrawableId)
                contentDescription = item.type.name
                setOnClickListener { listener?.onClickedToOpenWebView(item.targetUrl) }
            }
            content.addView(icon, LinearLayout.LayoutParams(size, size).apply {
                // The margin is split between both sides, so neighbouring icons sit
                // buttonViewMargin apart: 20 gives 10 on each side, and the odd 21 also gives 10.
                marginStart = style.buttonViewMargin / 2
                marginEnd = style.buttonViewMargin / 2
            })
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: IHomeClickListener?) = OfficialSNSAreaHolder(inflate(parent), listener)
    }
}

/*
 * Base holder for the section cards built on item_home_card. It finds the background image, title
 * and content row and offers helpers that the subclasses call from their bind methods. A subclass
 * bind usually calls applyArea, setBackgroundResource and setTitle, then clears content and adds
 * its own views, so views left from a recycled binding are replaced. The card must be inflated
 * with its parent so that it gets margin layout params.
 */
package com.dalnevan.home.viewHolder

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.common.utils.DimenUtils
import com.dalnevan.home.R
import com.dalnevan.home.adapter.bindImageResource
import com.dalnevan.home.adapter.bindTextColorInt
import com.dalnevan.home.adapter.bindTextFont
import com.dalnevan.home.adapter.bindTextSize
import com.dalnevan.home.style.HomeBaseStyle

/**
 * A section card (item_home_card): a background image, a title and a row of actions or content.
 * The section holders fill it from their styles.
 */
open class HomeCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    protected val background: ImageView = itemView.findViewById<ImageView>(R.id.img_home_card_bg)!!
    protected val title: TextView = itemView.findViewById<TextView>(R.id.tv_home_card_title)!!
    protected val content: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_home_card_content)!!

    /**
     * Margins and height of the card from its area style: the height is the card's least, and its
     * content grows it (0 leaves the content's).
     */
    protected fun applyArea(area: HomeBaseStyle?, height: Int) {
        // The cast needs margin layout params, which RecyclerView's own params are; a null area
        // gives zero margins.
        val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(area?.marginStart ?: 0, area?.marginTop ?: 0, area?.marginEnd ?: 0, area?.marginBottom ?: 0)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // minimumHeight is only set here and never reset, so a recycled card keeps the last
        // positive height it was given.
        if (height > 0) itemView.minimumHeight = height
        itemView.layoutParams = params
    }

    protected fun setTitle(text: String, color: Int = 0, font: Int = 0, size: Float = 0f) {
        title.text = text
        // An empty title hides the view so it takes no space.
        title.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        bindTextColorInt(title, color)
        bindTextFont(title, font)
        bindTextSize(title, size)
    }

    protected fun setBackgroundResource(resId: Int) = bindImageResource(background, resId)

    /**
     * A labelled button in the content row.
     */
    protected fun addAction(text: String, textColor: Int = 0, font: Int = 0, size: Float = 0f, onClick: () -> Unit): TextView {
        val button = TextView(itemView.context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setPadding(DimenUtils.dpToPx(14), DimenUtils.dpToPx(6), DimenUtils.dpToPx(14), DimenUtils.dpToPx(6))
            // The default look is a dark rounded pill with white text, which the bind helpers may
            // override; callers that set background to null keep only the text.
            background = GradientDrawable().apply {
                cornerRadius = DimenUtils.dpToPx(14).toFloat()
                setColor(0xFF222222.toInt())
            }
            setTextColor(0xFFFFFFFF.toInt())
            bindTextColorInt(this, textColor)
            bindTextFont(this, font)
            bindTextSize(this, size)
            setOnClickListener { onClick() }
        }
        content.addView(button, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { marginStart = DimenUtils.dpToPx(8) })
        return button
    }

    companion object {
        fun inflate(parent: ViewGroup): View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_card, parent, false)
    }
}

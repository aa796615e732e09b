/*
 * Binds a section title row from either the flash report header style or the line-up header style.
 * Both bind overloads read the same five style fields and pass them to show. show sets the text,
 * colour, font, size and letter spacing, and replaces the row's click listener with the given
 * callback on every bind.
 */
package com.dalnevan.home.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.home.R
import com.dalnevan.home.adapter.bindLetterSpacing
import com.dalnevan.home.adapter.bindTextColorInt
import com.dalnevan.home.adapter.bindTextFont
import com.dalnevan.home.adapter.bindTextSize
import com.dalnevan.home.models.HomeFlashReportHeaderModel
import com.dalnevan.home.models.HomeLineUpHeaderModel

/**
 * A section title row ("FLASH REPORT", "LINEUP"); a tap opens the whole list.
 */
class HomeTitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * findViewById with !! throws at construction if item_home_title lacks this id.
     */
    private val title: TextView = itemView.findViewById<TextView>(R.id.tv_home_title)!!

    fun bind(model: HomeFlashReportHeaderModel, onClick: () -> Unit) {
        val style = model.style
        show(style.title, style.titleColor, style.titleFont, style.titleSize, style.letterSpacing, onClick)
    }

    fun bind(model: HomeLineUpHeaderModel, onClick: () -> Unit) {
        val style = model.style
        show(style.title, style.titleColor, style.titleFont, style.titleSize, style.letterSpacing, onClick)
    }

    private fun show(text: String, color: Int, font: Int, size: Float, spacing: Float, onClick: () -> Unit) {
        title.text = text
        bindTextColorInt(title, color)
        bindTextFont(title, font)
        bindTextSize(title, size)
        bindLetterSpacing(title, spacing)
        // A new listener is set on each bind, so a recycled row never fires the callback of its
        // earlier item.
        itemView.setOnClickListener { onClick() }
    }

    companion object {
        fun create(parent: ViewGroup) =
            HomeTitleHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_title, parent, false))
    }
}

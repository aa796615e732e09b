/*
 * Defines data-binding adapters that settings layouts call through custom XML attributes. They set
 * heights, colours and tints, feed festival URL lists into a RecyclerView, and route item clicks
 * to a listener by item type.
 */
package com.dalnevan.setting.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.setting.listener.ISettingFestivalUrlListener
import com.dalnevan.setting.utils.ViewUtils
import com.dalnevan.style_center.configs.models.SettingItemType
import com.dalnevan.style_center.configs.models.SettingUrl

@BindingAdapter("bindHeight")
fun bindHeight(view: View, height: Int) {
    // Assigning the params back triggers a new layout pass. A view with no layoutParams yet would
    // throw on the height assignment.
    val layoutParams = view.layoutParams
    layoutParams.height = height
    view.layoutParams = layoutParams
}

@BindingAdapter("bgColorInt")
fun bindBgColorInt(view: View, color: Int) {
    view.setBackgroundColor(color)
}

@BindingAdapter("textColorInt")
fun bindTextColorInt(view: TextView, color: Int) {
    if(view.context != null) {
        view.setTextColor(color)
    }
}

@BindingAdapter("textBGColorInt")
fun bindTextBGColorInt(view: TextView, color: Int) {
    if(view.context != null) {
        // The same colour string is passed twice, with the bound colour between the two uses, to
        // build the ripple background.
        val rippleColor = Color.parseColor("#80DBDBDB")
        view.background = ViewUtils.getAdaptiveRippleDrawable(rippleColor, color, rippleColor)
    }
}

@BindingAdapter("progressBarColorInt")
fun bindProgressBarColorInt(progressBar: ProgressBar, color: Int) {
    progressBar.indeterminateTintList = ColorStateList.valueOf(color)
}

@BindingAdapter("settingFestivalUrlData")
fun bindSettingFestivalUrlData(recyclerView: RecyclerView, items: List<SettingUrl>?) {
    // A null list is ignored. Nothing is submitted unless the RecyclerView already has a
    // SettingFestivalUrlAdapter attached.
    items?.let {
        (recyclerView.adapter as? SettingFestivalUrlAdapter)?.submitList(it)
    }
}

@BindingAdapter("onSettingFestivalUrlClick", "item")
fun bindOnSettingFestivalUrlClick(view: TextView, listener: ISettingFestivalUrlListener?, item: SettingUrl) {
    // Each type is checked separately, so an item matching none of the four types does nothing. A
    // null listener also makes the click do nothing.
    view.setOnClickListener{
        if(item.type == SettingItemType.ItemUrl) {
            listener?.onClickedToOpenWebView(item.url)
        }
        if(item.type == SettingItemType.ItemSL10) {
            listener?.onClickedToOpenSelectFestivalScreen()
        }
        if(item.type == SettingItemType.ItemHO10) {
            // The item's key is passed on as the festival id.
            listener?.openHO10AndChangeFes(item.key)
        }
        if(item.type == SettingItemType.ItemIN10) {
            listener?.onClickedToOpenPromoterListScreen()
        }
    }
}

@BindingAdapter("cardViewBackgroundColor")
fun bindCardViewBackgroundColor(cardView: CardView, color: Int) {
    // Zero is treated as unset, so binding 0 keeps the card's current background instead of making
    // it transparent.
    if(color != 0) {
        cardView.setCardBackgroundColor(color)
    }
}

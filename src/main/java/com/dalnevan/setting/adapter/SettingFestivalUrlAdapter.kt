/*
 * Binds SettingUrl items to rows made of a single TextView. The text and background colours are
 * read from the setting view model when a row is bound. A tap goes to the listener with that row's
 * item. The ListAdapter diff treats type plus key as the row's identity, and this decides which
 * rows move or only rebind.
 */
package com.dalnevan.setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.appPattern.R
import com.dalnevan.setting.listener.ISettingFestivalUrlListener
import com.dalnevan.setting.viewmodels.SettingViewModel
import com.dalnevan.style_center.configs.models.SettingUrl

/**
 * The festival link rows of the setting screen, in the colours of the setting view model.
 */
class SettingFestivalUrlAdapter(
    private val listener: ISettingFestivalUrlListener?,
    private val viewModel: SettingViewModel,
) : ListAdapter<SettingUrl, SettingFestivalUrlAdapter.ViewHolder>(DIFF) {

    /**
     * The row layout's root must itself be a TextView, because onCreateViewHolder casts the
     * inflated view to one.
     */
    class ViewHolder(val tvItem: TextView) : RecyclerView.ViewHolder(tvItem)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_setting_festival_url, parent, false)
        /**
         * If item_setting_festival_url has another root type, this cast throws ClassCastException.
         */
        return ViewHolder(view as TextView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.tvItem.text = item.title
        // Both colours are read once per bind and not observed. A colour change shows only on rows
        // bound after it, and a null value becomes 0, a fully transparent colour.
        bindTextColorInt(holder.tvItem, viewModel.textPrimaryColor.value ?: 0)
        bindTextBGColorInt(holder.tvItem, viewModel.itemColor.value ?: 0)
        // Passes the listener, which may be null, and this row's item, so the click can report
        // which link was tapped.
        bindOnSettingFestivalUrlClick(holder.tvItem, listener, item)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<SettingUrl>() {
            // A row keeps its identity while its type and key stay the same. For example, an
            // ItemUrl row whose title changes is the same item with new contents, so it is rebound
            // in place, not removed and added.
            override fun areItemsTheSame(oldItem: SettingUrl, newItem: SettingUrl) =
                oldItem.type == newItem.type && oldItem.key == newItem.key

            // Data class equality compares type, key, title and url, so a changed url alone also
            // rebinds the row.
            override fun areContentsTheSame(oldItem: SettingUrl, newItem: SettingUrl) = oldItem == newItem
        }
    }
}

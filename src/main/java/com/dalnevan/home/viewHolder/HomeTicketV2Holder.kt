/*
 * Wraps the data-bound ticket area row: create inflates it and sets the ticket listener once. Each
 * bind swaps in the model and runs the pending bindings at once, so the row is correct before
 * RecyclerView measures it.
 */
package com.dalnevan.home.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.home.databinding.ItemHomeTicketV2Binding
import com.dalnevan.home.interfaces.ITicketListener
import com.dalnevan.home.models.HomeTicketV2Model

/**
 * The ticket area row (item_home_ticket_v2).
 */
class HomeTicketV2Holder(val binding: ItemHomeTicketV2Binding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: HomeTicketV2Model) {
        binding.model = model
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, listener: ITicketListener): HomeTicketV2Holder {
            val binding = ItemHomeTicketV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.listener = listener
            return HomeTicketV2Holder(binding)
        }
    }
}

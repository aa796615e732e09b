package com.dalnevan.protocol.base

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.protocol.lifecycle.CompLifeCycleOwner

/**
 * A row of a comp's list. Its lifecycle is the comp's, so work it launches ends with the comp;
 * without a comp owner it falls back to the lifecycle of the activity the row is shown in.
 * T is an in-parameter, so a subclass of the raw BaseRecyclerAdapter can override
 * onBindViewHolder with its own BaseViewHolder<Item>.
 */
abstract class BaseViewHolder<in T>(
    itemView: View,
    private val parentLifecycleOwner: CompLifeCycleOwner?
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T)

    fun getMyLifecycleOwner(): LifecycleOwner {
        return parentLifecycleOwner ?: itemView.context as LifecycleOwner
    }
}

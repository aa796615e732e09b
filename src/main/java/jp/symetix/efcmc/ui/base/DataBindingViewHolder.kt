/*
 * Wraps a generated data binding in a RecyclerView holder, with the binding's root as the item
 * view.
 */
package jp.symetix.efcmc.ui.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row holder that inflates layoutId with its data binding. */
open class DataBindingViewHolder<T : ViewDataBinding>(
    val binding: T
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Passes attachToRoot false because RecyclerView adds the row to the parent itself.
     */
    constructor(inflater: LayoutInflater, parent: ViewGroup, @LayoutRes layoutId: Int) :
        this(DataBindingUtil.inflate<T>(inflater, layoutId, parent, false))

    val context: Context
        get() = itemView.context
}

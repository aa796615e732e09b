/*
 * Recycles box holders. The core view returns boxes with add, getView hands them out oldest first
 * with the new listener, and clear drops them all without touching their views.
 */
package com.dalnevan.timetable.ui.core.data

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalnevan.timetable.ui.core.adapter.TimeBoxAdapter
import com.dalnevan.timetable.ui.core.childview.TimeBoxArtistView

/**
 * Keeps boxes moved out of the frame for reuse; makes a new one when none is free.
 */
class TimeTableViewPool(private val context: Context, private val adapter: TimeBoxAdapter) {
    private val pool = ArrayDeque<TimeBoxAdapter.TimeBoxViewHolder>()

    fun getView(parent: ViewGroup, listener: TimeBoxArtistView.ITimeBoxArtistView?): TimeBoxAdapter.TimeBoxViewHolder? {
        val holder = pool.removeFirstOrNull() ?: return adapter.createViewHolder(parent, listener)
        holder.listener = listener
        // A holder still attached to a parent stays where it is. Only a detached one is added to
        // the given parent, at zero size until it is laid out.
        if (holder.itemView.parent == null) parent.addView(holder.itemView, FrameLayout.LayoutParams(0, 0))
        return holder
    }

    fun add(holder: TimeBoxAdapter.TimeBoxViewHolder) {
        pool.addLast(holder)
    }

    fun clear() {
        pool.clear()
    }
}

/*
 * A blank full-width row whose height each bind sets; create starts it at 0. bind reassigns the
 * layout params only when the height changes, which avoids a needless layout request while
 * scrolling.
 */
package com.dalnevan.home.viewHolder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Empty room of a given height: the header spacer and the footer.
 */
class HomeSpaceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(height: Int) {
        val params = itemView.layoutParams
        if (params.height != height) {
            params.height = height
            itemView.layoutParams = params
        }
    }

    companion object {
        fun create(parent: ViewGroup) = HomeSpaceHolder(View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        })
    }
}

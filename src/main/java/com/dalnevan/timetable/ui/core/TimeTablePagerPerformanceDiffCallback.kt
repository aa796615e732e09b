/*
 * Gives DiffUtil a comparison of two string lists in which identity and content use the same test:
 * string equality at the given positions.
 */
package com.dalnevan.timetable.ui.core

import androidx.recyclerview.widget.DiffUtil

/**
 * Compare whether old and new items hold the same info.
 */
class TimeTablePagerPerformanceDiffCallback(private val mOldItems: List<String>, private val mNewItems: List<String>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return  mOldItems.size
    }

    override fun getNewListSize(): Int {
        return  mNewItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // When the sizes differ, every pair reports false. For example, old [A,B] against new
        // [A,B,C] matches nothing, so DiffUtil treats every old item as removed and every new one
        // as inserted.
        return if(mOldItems.size!=mNewItems.size) {
            false
        } else {
            mOldItems[oldItemPosition].equals(mNewItems[newItemPosition])
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }
}

/*
 * Feeds a ViewPager2 with one page fragment per date string. submitList diffs the new dates
 * against the old ones, swaps them in, reports the new size to the activity's
 * TimeTableSharedViewModel and then dispatches the changes. createFragment builds each page with
 * the adapter's listener, sizes and flags. Pages are found again by the tag FragmentStateAdapter
 * gives them, "f" plus the item id, so a state or zoom reset reaches only pages that exist at that
 * moment.
 */
package com.dalnevan.timetable.ui.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalnevan.timetable.styles.MyTimeTableEmptyStyle
import com.dalnevan.timetable.ui.TimeTableFragment.TimeTableComp
import com.dalnevan.timetable.ui.TimeTableFragment.TimeTableTabEnum
import com.dalnevan.timetable.ui.core.childview.TimeBoxArtistView
import com.dalnevan.timetable.viewmodels.TimeTableSharedViewModel

/**
 * One TimeTableCoreViewFragment a festival day. The ALL and MY pagers keep their pages in the
 * same child fragment manager, so an item's id carries the tab as well as the day.
 */
class TimeTablePagerAdapter(
    private val fragment: Fragment,
    private val lifecycleOwner: LifecycleOwner?,
    private val timeBoxListener: TimeBoxArtistView.ITimeBoxArtistView?,
    private val screenHeight: Float,
    private val widthTimeBoxView: Float,
    private val timeTableMy: TimeTableTabEnum,
    private val timeTableType: TimeTableComp?,
    private val ttEmptyDataStyle20: MyTimeTableEmptyStyle?,
    private val isViewForCaptureProcessing: Boolean,
    private val isShareForLottery: Boolean
) : FragmentStateAdapter(fragment), ITimeTableAdapterPager {

    private val dates = arrayListOf<String>()

    override fun getItemCount(): Int = dates.size

    /**
     * The date's hash is shifted above bit 16 and the position is shifted into bits 1 to 15. The
     * tab value is ORed in at the bottom, so one date on the ALL and MY pagers gets two ids.
     * Example: hash 1, position 2, tab 1 gives 65536 or 4 or 1 = 65541. Positions below 32768 stay
     * clear of the hash bits.
     */
    override fun getItemId(position: Int): Long =
        (dates[position].hashCode().toLong() shl 16) or (position.toLong() shl 1) or timeTableMy.value.toLong()

    /**
     * FragmentStateAdapter keeps a saved page only if its id still matches the current date at
     * some position. The check scans every position.
     */
    override fun containsItem(itemId: Long): Boolean = dates.indices.any { getItemId(it) == itemId }

    override fun createFragment(position: Int): Fragment =
        TimeTableCoreViewFragment.newInstance(dates[position], position, timeTableMy, timeTableType, ttEmptyDataStyle20).apply {
            timeBoxListener?.let { addTimeBoxListener(it) }
            addScreenHeightAndCoreViewWidth(screenHeight, widthTimeBoxView)
            isViewForCaptureProcessing = this@TimeTablePagerAdapter.isViewForCaptureProcessing
            isShareForLottery = this@TimeTablePagerAdapter.isShareForLottery
            lifecycleOwner?.let { addAppLifecycleOwner(it) }
        }

    override fun submitList(list: List<String>) {
        // The diff runs on a copy of the old dates, taken before the list is cleared and refilled.
        val diff = DiffUtil.calculateDiff(TimeTablePagerPerformanceDiffCallback(ArrayList(dates), list))
        dates.clear()
        dates.addAll(list)
        // The size is reported before the updates are dispatched, so the shared view model already
        // holds the size the pager is about to reach.
        ViewModelProvider(fragment.requireActivity())[TimeTableSharedViewModel::class.java]
            .setCurrentAdapterSizeWaiting(list.size)
        diff.dispatchUpdatesTo(this)
    }

    override fun getCurrentFragment(position: Int): Fragment? {
        // Returns null for a position outside the list, or when the host fragment is not added,
        // because its child fragment manager can't be used then.
        if (position !in dates.indices || !fragment.isAdded) return null
        return fragment.childFragmentManager.findFragmentByTag("f" + getItemId(position))
    }

    /**
     * Positions whose page was never created or has been removed are skipped.
     */
    private fun pages(): List<TimeTableCoreViewFragment> =
        dates.indices.mapNotNull { getCurrentFragment(it) as? TimeTableCoreViewFragment }

    override fun onResetTimeTableState() {
        pages().forEach { it.onResetTimeTableState() }
    }

    override fun onDestroyView() {
        // The pages are fragments of the comp's child fragment manager, which destroys them.
    }

    override fun resetZoom() {
        pages().forEach { it.resetZoom() }
    }
}

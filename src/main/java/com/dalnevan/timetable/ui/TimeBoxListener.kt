/*
 * Implements the time box view's callbacks by reading and writing TimeTableFragment state
 * directly. A box click stores a copy of the event as the current lottery selection in
 * DataMapper's lottery action, passes it to the share information, resets its application status,
 * then opens a BottomDialog if no sheet is showing. The other callbacks answer layout questions,
 * such as player bar height, pager position and whether neighbouring days exist. They also forward
 * page positioning and data loading to the fragment's current TT10 and TT20 pages.
 */
package com.dalnevan.timetable.ui

import com.dalnevan.common.utils.LogUtils
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.datasource.LotteryApplicationStatus
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.dataMapper.models.TimeTable
import com.dalnevan.timetable.R
import com.dalnevan.timetable.ui.artistbottomsheet.BottomDialog
import com.dalnevan.timetable.ui.core.childview.TimeBoxArtistView
import com.dalnevan.timetable.ui.core.shareview.TimeTableShareCaptureView
import android.app.Activity

class TimeBoxListener constructor(private val fragment: TimeTableFragment) :
    TimeBoxArtistView.ITimeBoxArtistView {
    /**
     * Both current pages go back to full opacity; a page that is null is skipped.
     */
    override fun onIndicateTimeBoxFinished() {
        fragment.getCurrentPageTT10()?.alpha = 1.0F
        fragment.getCurrentPageTT20()?.alpha = 1.0F
    }

    override fun onClickTimeBox(event: Event) {
        fragment.avoidMultipleClick {
            LogUtils.d("LOTTERY", "onClickTimeBox event eventId ${event.eventId}")
            LogUtils.d("LOTTERY", "onClickTimeBox event lotterySaleId ${event.lotterySaleId}")
            LogUtils.d(
                "LOTTERY",
                "onClickTimeBox event lotteryTimeTableStatus ${event.lotteryTimeTableStatus}"
            )
            LogUtils.d(
                "LOTTERY",
                "onClickTimeBox event lotteryApplicationStatus ${event.lotteryApplicationStatus}"
            )
            // The selection is set from Event.copyExactlyToNewObject(event), not from event
            // itself; the dialog below still receives the original event.
            DataMapper.lotteryAction()
                .setCurrentLotteryEventSelected(Event.copyExactlyToNewObject(event))
            // This runs before the status reset below, so the share information is built from the
            // selection as first stored.
            fragment.updateLotteryTicketShareInformation(
                DataMapper.lotteryAction().currentLotteryEventSelected, fragment.isShowEndTime
            )

            var selectedEvent = DataMapper.lotteryAction().currentLotteryEventSelected
            // Only a non-null, non-cancelled selection has its application status reset to NONE; a
            // cancelled event keeps its status.
            if (selectedEvent?.isCancelled != true && selectedEvent != null) {
                // set default application
                selectedEvent.lotteryApplicationStatus = LotteryApplicationStatus.NONE
            }
            // Stores the selection back, including null if the getter returned null.
            DataMapper.lotteryAction().setCurrentLotteryEventSelected(selectedEvent)

            // The internal timetable only opens the sheet while it is on top
            val isMeAtTop = if (fragment.viewModel.timetableType ==
                TimeTableFragment.TimeTableComp.TIMETABLE_INTERNAL
            ) {
                // With no listener, the internal timetable counts as not on top and no sheet
                // opens; every other timetable type counts as on top.
                fragment.listener?.isMeAtTop ?: false
            } else true

            // mIsShowingBottomSheet stops a second sheet from stacking; this method only sets it,
            // so a later click opens a sheet only once it is back to false.
            if (!fragment.mIsShowingBottomSheet && isMeAtTop) {
                // While isShowEndTime is null, no sheet is shown and the flag stays false, so the
                // next click can try again.
                if (fragment.isShowEndTime != null) {
                    fragment.mIsShowingBottomSheet = true
                    fragment.mBottomDialog = BottomDialog.newInstance(
                        fragment.activity as Activity,
                        event,
                        fragment.ttCompStyle?.ttBottomSheetStyle,
                        fragment.mIBottomDialog,
                        fragment.mIBlockBottomSheet,
                        fragment.mTimeTableListener,
                        fragment.isShowEndTime!!,
                        fragment.isInputYearSameCurrent
                    )
                    fragment.mBottomDialog?.show(
                        fragment.childFragmentManager,
                        "BOTTOM_DIALOG"
                    )
                }
            }
        }
    }

    /**
     * Returns the player bar height in pixels only while music is playing; a missing listener or a
     * null isMusicPlaying gives 0.
     */
    override fun getHeightPlayer(): Float {
        return fragment.listener?.isMusicPlaying?.let {
            if (it) {
                fragment.resources.getDimension(R.dimen.default_player_bar_height)
            } else {
                0f
            }
        } ?: 0f
    }

    override fun getSelectedEvent(): Event? {
        // The lottery selection is exposed only when isShareForLottery is exactly true; false or
        // null gives null.
        return if (fragment.isShareForLottery == true) {
            return DataMapper.lotteryAction().currentLotteryEventSelected
        } else {
           null
        }
    }

    override fun onIndicateToEvent(eventId: Int, viewPagerPosition: Int) {
        fragment.getCurrentPageTT10()?.initializePosition(eventId, viewPagerPosition)
    }

    override fun indicateToPagerIndex(pair: Pair<TimeTableFragment.TimeTableComp?, Int?>) {
        // Skips pairs whose type is null or differs from this fragment's timetable type, and skips
        // a null index.
        if (fragment.viewModel.timetableType == pair.first && pair.first != null) {
            pair.second?.let { _ ->
                fragment.binding?.timetableDaySwipeHeader?.post {
                    fragment.binding?.timetableDaySwipeHeader?.setPosition(
                        pair.second!!,
                        isSmoothScroll = false,
                        notifySelectedIfKeepSamePosition = false
                    )
                    LogUtils.e(
                        "VP2",
                        " indicateToPagerIndex getCurrentPageTT10()?.setInitPosition ${pair.second} ${pair.first?.name} ${fragment.getCurrentPageTT10() != null}"
                    )
                    fragment.getCurrentPageTT10()?.setInitPosition(pair.second!!)
                    fragment.getCurrentPageTT20()?.setInitPosition(pair.second!!)
                }
            }
        }
    }

    override fun loadTimeTableDataAtViewPagerPosition(viewPagerPosition: Int) {
        fragment.invalidateTimeTableAtPagerPosition(viewPagerPosition)
    }

    override fun getCurrentTimeTableDataAtViewPagerPosition(
        timeTableMy: TimeTableFragment.TimeTableTabEnum,
        viewPagerPosition: Int
    ): TimeTable? {
        return fragment.getDataTimeTableLatestAtViewPagerPosition(timeTableMy, viewPagerPosition)
    }

    /**
     * -1 means the binding or the header view is absent.
     */
    override fun getCurrentPagerPosition(): Int =
        fragment.binding?.timetableDaySwipeHeader?.getCurrentPosition() ?: run { -1 }

    override fun haveNextRightItem(): Boolean {
        val numDayIndex =
            fragment.binding?.timetableDaySwipeHeader?.getHeaderData()?.size ?: 0
        // With 3 days, positions 0 to 2 exist, so only positions 0 and 1 have a right neighbour; a
        // missing header gives size 0 and false for any position of -1 or more.
        return fragment.currentPosition < numDayIndex - 1
    }

    override fun haveNextLeftItem(): Boolean = fragment.currentPosition > 0

    override fun getITimeTableShareCaptureView(): TimeTableShareCaptureView.ITimeTableShareCaptureView =
        fragment.captureListener
}

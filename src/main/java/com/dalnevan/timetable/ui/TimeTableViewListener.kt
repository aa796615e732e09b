/*
 * Implements ITimeTableView by routing timetable actions to TimeTableFragment and its listener.
 * Playing music opens the artist player when the network is available and shows a network error
 * dialog otherwise. Lottery Q&A opens a description sheet whose reference the fragment keeps.
 * Applying to a lottery captures the timetable share frame and stores the image in DataMapper's
 * lottery action.
 */
package com.dalnevan.timetable.ui

import android.graphics.Bitmap

import androidx.lifecycle.LifecycleOwner

import com.dalnevan.common.dialog.DialogCenter
import com.dalnevan.common.dialog.DialogStyle
import com.dalnevan.common.utils.NetworkUtil
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.models.Artist
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.timetable.R
import com.dalnevan.timetable.ui.lotterymodal.LotteryDescriptionModalBottomSheetDialog

class TimeTableViewListener constructor(private val fragment: TimeTableFragment) : ITimeTableView {
    override fun handlePlayMusic(artist: Artist?) {
        if (NetworkUtil.isNetworkAvailable(fragment.context)) {
            // A null artist does nothing, even when online.
            artist?.let { fragment.listener?.onClickedToOpenArtistPlayer(artistId = it.id) }
        } else {
            fragment.context?.let { DialogCenter.showNetWorkErrorMessage(it, null, DialogStyle()) }
        }
    }

    override fun openPopupLoginFromTimeTable() {
        fragment.listener?.onClickedToOpenLoginPopup()
    }

    override fun onClickLotteryQA(lotterySaleId: Int) {
        val bottomDialogSave = LotteryDescriptionModalBottomSheetDialog(lotterySaleId)
        bottomDialogSave.show(fragment.childFragmentManager, bottomDialogSave::class.java.simpleName)
        fragment.bottomDialogSave = bottomDialogSave
    }

    override fun onClickApplyLottery(event: Event) {
        // Unlike the share button, this capture has handleShareTimeTable show its own loading
        // dialog.
        fragment.handleShareTimeTable(isShowDialogLoading = true,
            timeTableSharingResId = R.id.timetable_share_frame_layout,
            fragmentContainer = (fragment.binding?.fragmentTimetableRelativeContainer),
            mITakeTimeTableViewSlotListener = object :
                ITakeTimeTableViewSlotListener {
                override fun returnTimeTableViewSlot(image: Bitmap?) {
                    // A null capture leaves any stored slot image unchanged, but the loader is
                    // still hidden.
                    if (image != null) {
                        DataMapper.lotteryAction().setCurrentTimeSlotImageGeneratedForLotterySale(image)
                    }

                    fragment.listener?.hideLoadingSharingFinish()
                }
            })
    }

    override fun onClickNumberedTicket(eventId: Int) {
        fragment.listener?.onClickNumberedTicket(eventId = eventId)
    }

    override fun getCurrentViewLifeCycleOwner(): LifecycleOwner = fragment.viewLifecycleOwner
}

package com.dalnevan.timetable.ui.artistbottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalnevan.dataMapper.models.Artist
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.timetable.R
import com.dalnevan.timetable.databinding.LayoutBlockBottomSheetBinding
import com.dalnevan.timetable.extensions.getEventDateInfo
import com.dalnevan.timetable.styles.TimeTableBottomSheetStyle
import com.dalnevan.timetable.ui.ITimeTableView

/**
 * One performance in the artist sheet: its artists, stage, day and time, and what can be done
 * with it (watch, play, open the artist, its lottery).
 */
class ArtistBottomSheet(context: Context) : FrameLayout(context) {

    interface IBlockBottomSheet {
        fun handleWatchEvent(event: Event)
        fun handleOpenArtistDetails(artist: Artist?)
        fun dismissDialog()
    }

    val binding: LayoutBlockBottomSheetBinding =
        LayoutBlockBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(
        event: Event,
        style: TimeTableBottomSheetStyle?,
        iBlockBottomSheet: IBlockBottomSheet,
        iTimeTableView: ITimeTableView,
        isShowEndTime: Boolean,
        isInputYearSameCurrent: Boolean
    ) {
        binding.item = event
        binding.style = style
        binding.isShowEndTime = isShowEndTime
        binding.lifecycleOwner = iTimeTableView.getCurrentViewLifeCycleOwner()
        binding.executePendingBindings()

        val (date, start, end) = event.getEventDateInfo(isShowEndTime, isInputYearSameCurrent)
        binding.tvBlockDateTime.text = if (end.isEmpty()) "$date $start" else "$date $start - $end"
        binding.tvBlockCancelled.visibility = if (event.isCancelled) View.VISIBLE else View.GONE
        // A cancelled performance can be neither watched nor applied for.
        binding.btnBlockWatch.visibility = if (event.isCancelled) View.GONE else View.VISIBLE
        binding.btnBlockWatch.setText(if (event.isWatched) R.string.timetable_unwatch else R.string.timetable_watch)
        val lotterySaleId = event.lotterySaleId
        binding.llBlockLottery.visibility = if (lotterySaleId != null && !event.isCancelled) View.VISIBLE else View.GONE

        val artist = event.artists?.firstOrNull()
        binding.btnBlockPlay.visibility = if (artist != null) View.VISIBLE else View.GONE
        binding.btnBlockArtistDetail.visibility = if (artist != null) View.VISIBLE else View.GONE

        binding.btnBlockWatch.setOnClickListener { iBlockBottomSheet.handleWatchEvent(event) }
        binding.btnBlockPlay.setOnClickListener { iTimeTableView.handlePlayMusic(artist) }
        binding.btnBlockArtistDetail.setOnClickListener {
            iBlockBottomSheet.handleOpenArtistDetails(artist)
            iBlockBottomSheet.dismissDialog()
        }
        binding.btnBlockClose.setOnClickListener { iBlockBottomSheet.dismissDialog() }
        binding.btnBlockLotteryQA.setOnClickListener { lotterySaleId?.let { iTimeTableView.onClickLotteryQA(it) } }
        binding.btnBlockApplyLottery.setOnClickListener { iTimeTableView.onClickApplyLottery(event) }
        binding.btnBlockNumberedTicket.setOnClickListener { iTimeTableView.onClickNumberedTicket(event.eventId) }
    }
}

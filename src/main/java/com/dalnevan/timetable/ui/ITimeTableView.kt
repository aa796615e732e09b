package com.dalnevan.timetable.ui

import androidx.lifecycle.LifecycleOwner
import com.dalnevan.dataMapper.models.Artist
import com.dalnevan.dataMapper.models.Event

/**
 * What the artist sheet asks of the time table beyond watching and opening the artist.
 */
interface ITimeTableView {
    fun handlePlayMusic(artist: Artist?)
    fun openPopupLoginFromTimeTable()
    fun onClickLotteryQA(lotterySaleId: Int)
    fun onClickApplyLottery(event: Event)
    fun onClickNumberedTicket(eventId: Int)
    fun getCurrentViewLifeCycleOwner(): LifecycleOwner
}

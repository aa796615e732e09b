package com.dalnevan.home.viewModels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds HomeViewModel, which takes a Context and the lottery flag, and starts its sections. Each
 * getHo... call starts a collector that lives as long as the view model, so they run once per
 * view model, here.
 */
class HomeViewModelFactory(
    private val context: Context,
    private val enableLotteryTicket: Boolean
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HomeViewModel(context.applicationContext, enableLotteryTicket).apply {
            getHoTicket()
            getHoPriorityAreaLottery()
            getHoBannerMI()
            getHoGoods()
            getHoButton()
            getHoEventBanner()
            getHoOfficialSNS()
            getHomeSponsorBannerArea()
            getHomeCooperationBannerArea()
            getMedicalInterviewWork()
        } as T
    }
}

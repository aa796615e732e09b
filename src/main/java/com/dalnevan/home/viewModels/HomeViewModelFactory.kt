package com.dalnevan.home.viewModels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds HomeViewModel, which takes a Context and the lottery flag.
 */
class HomeViewModelFactory(
    private val context: Context,
    private val enableLotteryTicket: Boolean
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HomeViewModel(context.applicationContext, enableLotteryTicket) as T
    }
}

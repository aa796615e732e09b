package com.dalnevan.common.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalnevan.dataMapper.DataMapper
import kotlinx.coroutines.CoroutineScope

/**
 * The base of the app's view models, with the fetches every screen may ask DataMapper for.
 */
open class BaseViewModel : ViewModel() {
    /**
     * Publishes the festival's promoter news again, in their order and with what the user has
     * read. The context is not needed: the news come from DataMapper.
     */
    fun fetchNewsSequence(festivalId: String, context: Context?) {
        DataMapper.getInstance().action().fetchNewsSequence(festivalId)
    }

    /**
     * Refreshes the server time, which is the device clock.
     */
    fun fetchCurrentServerTime() {
        DataMapper.getInstance().action().fetchCurrentServerTime()
    }
}

/**
 * The scope a view model's work runs in; it ends when the view model is cleared.
 */
fun BaseViewModel.getAppViewModelScope(): CoroutineScope = viewModelScope

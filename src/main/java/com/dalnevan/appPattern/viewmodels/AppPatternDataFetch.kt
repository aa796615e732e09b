package com.dalnevan.appPattern.viewmodels

import android.content.Context
import com.dalnevan.common.viewmodel.BaseViewModel
import com.dalnevan.dataMapper.DataMapper
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Publishes the festival's promoter news again with what the user has read; DataMapper keeps the
 * read state, so the context is not needed.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun BaseViewModel.fetchNewsSequence(festivalId: String, context: Context?) = withContext(Dispatchers.IO) {
    DataMapper.getInstance().action().fetchNewsSequence(festivalId)
}

/** The server time, which is the device clock. */
suspend fun BaseViewModel.fetchCurrentServerTime(): Date = withContext(Dispatchers.IO) {
    DataMapper.getInstance().action().fetchCurrentServerTime()
}

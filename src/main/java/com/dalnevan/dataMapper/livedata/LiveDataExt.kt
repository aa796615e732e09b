package com.dalnevan.dataMapper.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow once in scope. Unlike asLiveData, the flow is not started again when observers
 * come back.
 */
fun <T> Flow<T>.asLiveDataNoReExecuted(scope: CoroutineScope): LiveData<T> {
    val liveData = MutableLiveData<T>()
    scope.launch {
        collect { liveData.postValue(it) }
    }
    return liveData
}

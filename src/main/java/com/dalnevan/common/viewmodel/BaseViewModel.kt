package com.dalnevan.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * The base of the app's view models.
 */
open class BaseViewModel : ViewModel()

/**
 * The scope a view model's work runs in; it ends when the view model is cleared.
 */
fun BaseViewModel.getAppViewModelScope(): CoroutineScope = viewModelScope

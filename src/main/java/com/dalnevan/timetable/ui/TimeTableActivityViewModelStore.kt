/*
 * Returns the host activity's ViewModelStore, sharing ViewModels with the activity;
 * requireActivity throws when detached.
 */
package com.dalnevan.timetable.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class TimeTableActivityViewModelStore constructor(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

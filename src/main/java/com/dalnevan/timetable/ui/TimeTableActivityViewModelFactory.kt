/*
 * Function object that returns the host activity's default ViewModelProvider.Factory;
 * requireActivity throws if the fragment is detached.
 */
package com.dalnevan.timetable.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class TimeTableActivityViewModelFactory constructor(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

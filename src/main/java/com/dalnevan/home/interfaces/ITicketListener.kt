/*
 * Callback contract for buy, history and state-dependent medical interview taps.
 */
package com.dalnevan.home.interfaces

import com.dalnevan.home.style.HomeMIStateType

interface ITicketListener {
    fun onBuyClicked()
    fun onHistoryClicked()
    fun onMedicalInterviewClicked(miStateType: HomeMIStateType)
}

package com.dalnevan.home.models

import com.dalnevan.home.define.Home
import com.dalnevan.home.style.HomeIconMIStyle
import com.dalnevan.home.style.HomeMIStateType
import com.dalnevan.home.style.HomeTicketV2AreaStyle

/**
 * The ticket area: buy button, one of three history labels and the medical-interview icon.
 * HomeViewModel builds it under the first names, item_home_ticket_v2 reads the same values under
 * the second (showBuy, textLine1, ...).
 */
class HomeTicketV2Model(
    val hoTicketAreaStyle: HomeTicketV2AreaStyle,
    val ticketShow: Boolean,
    val ticketHistory: Boolean,
    val ticketHistoryCenter: Boolean,
    val ticketHistoryAlignRight: Boolean,
    val medicalInterviewShow: Boolean,
    val medicalInterviewIconMIStyle: HomeIconMIStyle,
    val medicalInterviewState: HomeMIStateType,
    val medicalInterviewDay: String,
    val medicalInterviewDayEN: String,
    val isShowTicketIDs: Boolean
) : HomeItemModel(Home.TICKET_V2.type, isShowTicketIDs) {
    val homeTicketV2AreaStyle get() = hoTicketAreaStyle
    val showBuy get() = ticketShow
    val showHistory get() = ticketHistory
    val showHistoryCenter get() = ticketHistoryCenter
    val showHistoryAlignRight get() = ticketHistoryAlignRight
    val showMedicalInterview get() = medicalInterviewShow
    val homeIconMIStyle get() = medicalInterviewIconMIStyle
    val miState get() = medicalInterviewState
    val textLine1 get() = medicalInterviewDay
    val textLine2 get() = medicalInterviewDayEN
}

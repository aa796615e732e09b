package com.dalnevan.priorityAreaLottery.addMoreTickets

/**
 * The "add more tickets" screen: which ways to add a ticket it hides (scan, serial code) and its
 * texts (string resources).
 */
data class FS20AddMoreTicketStyle(
    var isHideScanTicket: Boolean,
    var isHideSerialCode: Boolean,
    var titleDescStringRes: Int,
    var descStringRes: Int,
    var titleSerialStringRes: Int,
    var descSerialStringRes: Int,
    var descLimitMarginTop: Int,
    var descLimitRes: Int
)

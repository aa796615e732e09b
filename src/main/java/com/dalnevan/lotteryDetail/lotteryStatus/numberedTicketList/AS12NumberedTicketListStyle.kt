package com.dalnevan.lotteryDetail.lotteryStatus.numberedTicketList

/**
 * The style of the numbered ticket list; the festival keeps the list's own look.
 */
class AS12NumberedTicketListStyle

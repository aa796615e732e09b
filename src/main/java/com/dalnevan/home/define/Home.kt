package com.dalnevan.home.define

/**
 * The home list's section kinds; type is the RecyclerView view type, and the order is the order
 * HomeViewModel lists the sections in.
 */
enum class Home(val type: Int) {
    HEADER(0),
    TICKET_V2(1),
    PRIORITY_AREA_LOTTERY(2),
    BANNER_MI(3),
    GOODS_V3(4),
    BUTTON_V3(5),
    BANNER_EVENT(6),
    FLASH_REPORT_HEADER(7),
    FLASH_REPORT(8),
    LINE_UP_HEADER(9),
    SWIPE(10),
    ARTIST(11),
    OFFICIAL_SNS(12),
    SPONSOR_BANNER(13),
    COOPERATION_BANNER(14),
    FOOTER(15)
}

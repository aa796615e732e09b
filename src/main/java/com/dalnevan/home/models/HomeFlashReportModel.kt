package com.dalnevan.home.models

import com.dalnevan.home.define.Home
import com.dalnevan.home.style.HomeFlashReportItemAreaStyle

/**
 * The flash report rows, newest first.
 */
class HomeFlashReportModel(
    val items: List<HomeFlashReportItemModel>,
    val style: HomeFlashReportItemAreaStyle
) : HomeItemModel(Home.FLASH_REPORT.type, items.isNotEmpty())

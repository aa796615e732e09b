package com.dalnevan.home.models

import com.dalnevan.home.define.Home
import com.dalnevan.home.style.HomeFlashReportHeaderStyle

/**
 * The "FLASH REPORT" title, which opens the flash report list.
 */
class HomeFlashReportHeaderModel(val style: HomeFlashReportHeaderStyle) : HomeItemModel(Home.FLASH_REPORT_HEADER.type)

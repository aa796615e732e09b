package com.dalnevan.home.models

import com.dalnevan.home.define.Home
import com.dalnevan.home.style.OfficialSNSAreaStyle

/**
 * The official SNS links; each opens its page.
 */
class OfficialSNSAreaModel(val style: OfficialSNSAreaStyle) : HomeItemModel(Home.OFFICIAL_SNS.type)

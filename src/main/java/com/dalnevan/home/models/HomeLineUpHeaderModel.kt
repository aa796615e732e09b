package com.dalnevan.home.models

import com.dalnevan.home.define.Home
import com.dalnevan.home.style.HomeLineUpHeaderStyle

/**
 * The "LINEUP" title, which opens the line-up.
 */
class HomeLineUpHeaderModel(val style: HomeLineUpHeaderStyle) : HomeItemModel(Home.LINE_UP_HEADER.type)

package com.dalnevan.home.models

import com.dalnevan.home.define.Home

/**
 * Empty room under the fixed header, height in px.
 */
class HomeHeaderModel(val height: Int) : HomeItemModel(Home.HEADER.type)

package com.dalnevan.home.models

import com.dalnevan.home.define.Home

/**
 * Room at the end of the list, height in px.
 */
class HomeFooterModel(val height: Int) : HomeItemModel(Home.FOOTER.type)

package com.dalnevan.home.define

/**
 * The kinds of the festival's banners (DMBannerInfo.type); a banner with no kind is an event
 * banner.
 */
object HomeBannerType {
    const val EVENT = "event"
    const val SPONSOR = "sponsor"
    const val COOPERATION = "cooperation"
}

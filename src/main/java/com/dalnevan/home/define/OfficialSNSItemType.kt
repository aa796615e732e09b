package com.dalnevan.home.define

/**
 * The official SNS accounts a festival links from the home screen's SNS row.
 */
enum class OfficialSNSItemType {
    Twitter,
    Facebook,
    Line,
    Youtube
}

package com.dalnevan.common.swipeheadertitle

/**
 * The look of a SwipeHeaderTitleView: arrow icons, the tints of an enabled (secondaryContent) and
 * a disabled (disableContent) arrow, the header colour, and the titles' colour and font (0 keeps
 * the layout's).
 */
class SwipeHeaderTitleViewStyle {
    var compType: SwipeHeaderCompType = SwipeHeaderCompType.SWIPE_HEADER_DEFAULT
    var imgPrevious: Int = 0
    var imgNext: Int = 0
    var secondaryContent: Int = 0
    var disableContent: Int = 0
    var mainSwipeHeaderColor: Int = 0
    var titleTextColor: Int = 0
    var titleTextFont: Int = 0
}

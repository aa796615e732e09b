package com.dalnevan.lineup.artistDetail.styles

/**
 * Plain view styles of the artist detail rows. A font of 0 keeps the view's own typeface.
 */
class BasicStyle {
    data class TextViewStyle(
        val textSize: Float,
        val textFont: Int = 0
    )

    data class ImageViewStyle(
        val bgRes: Int
    )
}

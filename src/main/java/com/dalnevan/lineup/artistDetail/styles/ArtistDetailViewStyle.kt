package com.dalnevan.lineup.artistDetail.styles

import com.dalnevan.lineup.R

/**
 * Style of the artist detail screen: the artist image placeholder and the next performance rows.
 */
data class ArtistDetailViewStyle(
    val imgNoArtist: Int?,
    val nextTimeTableStyle: NextTimeTableStyle = NextTimeTableStyle(
        nextTimeTableTextStyle = BasicStyle.TextViewStyle(textSize = 14f),
        nextTimeTableIconStyle = BasicStyle.ImageViewStyle(bgRes = R.drawable.lineup_ic_next_arrow)
    )
)

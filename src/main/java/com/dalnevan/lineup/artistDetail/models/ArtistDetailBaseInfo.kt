package com.dalnevan.lineup.artistDetail.models

/** Labels of the artist detail screen; ArtistDetailViewModel sets them. */
object ArtistDetailBaseInfo {
    var itemSpiceHeaderText: String = ""
    var itemFavouriteIconText: String = ""
    var buttonPlaylistText: String = ""
}

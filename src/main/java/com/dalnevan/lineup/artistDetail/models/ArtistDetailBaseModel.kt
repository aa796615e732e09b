package com.dalnevan.lineup.artistDetail.models

/**
 * A row of the artist detail list. itemType is the row's view type in ArtistDetailAdapter;
 * compareTo returns 0 when two rows show the same content.
 */
interface ArtistDetailBaseModel<T> : Comparable<T> {
    val itemType: Int

    companion object {
        const val TYPE_WIKI = 1
        const val TYPE_NEXT_EVENT = 2
        const val TYPE_TITLE = 3
        const val TYPE_SOCIAL_LINK = 4
        const val TYPE_VIDEO = 5
        const val TYPE_EMBEDDED_IFRAME = 6
        const val TYPE_SPICE_HEADER = 7
        const val TYPE_ARTICLE = 8
    }
}

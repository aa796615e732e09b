/*
 * Artist and Video hold an artist from the festival file and its videos, with checks that count
 * only non-empty links and the videos shown in the app.
 */
package com.dalnevan.dataMapper.models

data class Artist(
    var id: Int = 0,
    var name: String? = null,
    var displayName: String? = null,
    var shortName: String? = null,
    var furigana: String? = null,
    var nameSearch: String? = null,
    var ordering: Int = 0,
    var headlineNo: Int = 0,
    var isFavorite: Boolean = false,
    var image: String? = null,
    var canPlay: Boolean = false,
    var wiki: String? = null,
    var officialWebSiteUrl: String? = null,
    var facebook: String? = null,
    var twitter: String? = null,
    var instagram: String? = null,
    var videos: List<Video>? = null,
    var eggsUrl: String? = null,
    var flashReportUrl: String? = null,
    var ePlusId: String? = null,
) {
    /**
     * wiki and image do not count as links, and an empty link field counts as missing.
     */
    fun isExistedLink(): Boolean = !officialWebSiteUrl.isNullOrEmpty() || !facebook.isNullOrEmpty() ||
            !twitter.isNullOrEmpty() || !instagram.isNullOrEmpty()

    /** Only the videos shown in the app (showApp == 1) count. */
    fun hasAsLessOneVideoWithTitle(): Boolean = videos?.any { it.showApp == 1 && !it.title.isNullOrEmpty() } == true

    /**
     * Unlike the check above, a video needs no title here; null videos give false.
     */
    fun hasAsLessOneVideo(): Boolean = videos?.any { it.showApp == 1 } == true
}

/** showApp is 1 when the video is shown in the app. */
data class Video(
    var title: String? = null,
    var url: String? = null,
    var showApp: Int = 1,
)

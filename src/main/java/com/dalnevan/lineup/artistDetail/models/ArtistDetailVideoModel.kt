/*
 * Holds the artist's videos as one row and treats two rows as the same when their lists are equal.
 */
package com.dalnevan.lineup.artistDetail.models

import com.dalnevan.dataMapper.models.Video

/** The videos section: the artist's videos shown in the app. */
class ArtistDetailVideoModel(val videos: List<Video>) : ArtistDetailBaseModel<ArtistDetailVideoModel> {
    override val itemType: Int = ArtistDetailBaseModel.TYPE_VIDEO

    /**
     * List == checks size, order and each pair of elements with Video's equals.
     */
    override fun compareTo(other: ArtistDetailVideoModel): Int = if (videos == other.videos) 0 else 1

    companion object {
        fun getModel(videos: List<Video>): ArtistDetailVideoModel = ArtistDetailVideoModel(videos)
    }
}

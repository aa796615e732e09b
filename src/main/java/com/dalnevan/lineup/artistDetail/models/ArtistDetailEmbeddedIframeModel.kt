package com.dalnevan.lineup.artistDetail.models

/**
 * The artist's embedded page. The two flags tell whether a videos section (with titles) is shown
 * above it.
 */
class ArtistDetailEmbeddedIframeModel(
    val url: String,
    val hasAtLeastOneVideoWithTitle: Boolean,
    val hasAtLeastOneVideo: Boolean
) : ArtistDetailBaseModel<ArtistDetailEmbeddedIframeModel> {
    override val itemType: Int = ArtistDetailBaseModel.TYPE_EMBEDDED_IFRAME

    override fun compareTo(other: ArtistDetailEmbeddedIframeModel): Int = if (url == other.url) 0 else 1
}

package com.dalnevan.lineup.artistDetail.models

/**
 * One link row: the artist's official site (shown with the artist image), a social account or the
 * flash report. A tap opens url in the browser.
 */
class ArtistSocialLinkModel(
    val type: ArtistSocialLinkType,
    val url: String?,
    val image: String? = null,
    val imgNoArtist: Int? = null
) : ArtistDetailBaseModel<ArtistSocialLinkModel> {
    override val itemType: Int = ArtistDetailBaseModel.TYPE_SOCIAL_LINK

    override fun compareTo(other: ArtistSocialLinkModel): Int =
        if (type == other.type && url == other.url && image == other.image) 0 else 1

    enum class ArtistSocialLinkType {
        ARTIST_SOCIAL_OFFICAL_WEB,
        ARTIST_SOCIAL_FACEBOOK,
        ARTIST_SOCIAL_TWITTER,
        ARTIST_SOCIAL_INSTAGRAM,
        ARTIST_SOCIAL_FLASH_REPORT
    }

    companion object {
        fun getModel(
            type: ArtistSocialLinkType,
            url: String?,
            image: String? = null,
            imgNoArtist: Int? = null
        ): ArtistSocialLinkModel = ArtistSocialLinkModel(type, url, image, imgNoArtist)
    }
}

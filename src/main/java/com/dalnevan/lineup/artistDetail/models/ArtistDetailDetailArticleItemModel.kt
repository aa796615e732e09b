/*
 * Turns an article from the data layer into an article row and compares two such rows by their
 * three texts.
 */
package com.dalnevan.lineup.artistDetail.models

import com.dalnevan.dataMapper.models.response.DMArticle

/** One article row; a tap opens url in the browser. */
class ArtistDetailDetailArticleItemModel(
    val title: String?,
    val url: String?,
    val publishedAt: String?
) : ArtistDetailBaseModel<ArtistDetailDetailArticleItemModel> {
    override val itemType: Int = ArtistDetailBaseModel.TYPE_ARTICLE

    /**
     * Equal only when title, url and publishedAt all match, with null matching null; any other
     * pair gives 1, never -1.
     */
    override fun compareTo(other: ArtistDetailDetailArticleItemModel): Int =
        if (title == other.title && url == other.url && publishedAt == other.publishedAt) 0 else 1

    companion object {
        fun getArticleItemModelFromDMArticle(article: DMArticle): ArtistDetailDetailArticleItemModel =
            ArtistDetailDetailArticleItemModel(article.title, article.url, article.publishedAt)
    }
}

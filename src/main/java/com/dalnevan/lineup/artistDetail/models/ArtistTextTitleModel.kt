/*
 * A title row identified only by its string resource id, so two rows with the same id are one row
 * whatever text the id resolves to.
 */
package com.dalnevan.lineup.artistDetail.models

import androidx.annotation.StringRes

/** A section title row. */
class ArtistTextTitleModel(@StringRes val titleRes: Int) : ArtistDetailBaseModel<ArtistTextTitleModel> {
    override val itemType: Int = ArtistDetailBaseModel.TYPE_TITLE

    override fun compareTo(other: ArtistTextTitleModel): Int = if (titleRes == other.titleRes) 0 else 1

    companion object {
        fun getModel(@StringRes titleRes: Int): ArtistTextTitleModel = ArtistTextTitleModel(titleRes)
    }
}

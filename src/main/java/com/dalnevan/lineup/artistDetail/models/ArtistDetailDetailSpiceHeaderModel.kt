/*
 * Holds the text of the header row above the articles and treats two headers as one row when their
 * texts match.
 */
package com.dalnevan.lineup.artistDetail.models

/** The header above the articles. */
class ArtistDetailDetailSpiceHeaderModel(val headerText: String) :
    ArtistDetailBaseModel<ArtistDetailDetailSpiceHeaderModel> {
    override val itemType: Int = ArtistDetailBaseModel.TYPE_SPICE_HEADER

    override fun compareTo(other: ArtistDetailDetailSpiceHeaderModel): Int =
        if (headerText == other.headerText) 0 else 1
}

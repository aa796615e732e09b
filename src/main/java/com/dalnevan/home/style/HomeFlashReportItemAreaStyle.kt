/*
 * Carries the flash report rows' look through a Parcel, written and read as three ints followed by
 * one float.
 */
package com.dalnevan.home.style

import android.os.Parcel
import android.os.Parcelable

/**
 * The flash report rows: background, divider colour, title font and size.
 */
data class HomeFlashReportItemAreaStyle(
    var bgColor: Int = 0,
    var lineColor: Int = 0,
    var detailFont: Int = 0,
    var titleTextSize: Float = 14f
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bgColor)
        parcel.writeInt(lineColor)
        parcel.writeInt(detailFont)
        parcel.writeFloat(titleTextSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeFlashReportItemAreaStyle> {
        override fun createFromParcel(parcel: Parcel): HomeFlashReportItemAreaStyle {
            // Reads must follow writeToParcel exactly: the first three values are all ints, so
            // swapping lineColor and detailFont would not fail, but the divider would get the
            // font's value.
            return HomeFlashReportItemAreaStyle(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<HomeFlashReportItemAreaStyle?> {
            return arrayOfNulls(size)
        }
    }
}

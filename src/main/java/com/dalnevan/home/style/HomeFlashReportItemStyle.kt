/*
 * Carries a flash report row title's text size and font through a Parcel, the float first and the
 * int second.
 */
package com.dalnevan.home.style

import android.os.Parcel
import android.os.Parcelable

/**
 * Text style of a flash report row's title (size in sp, font resource).
 */
data class HomeFlashReportItemStyle(
    var titleTextSize: Float = 14f,
    var titleTextFont: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(titleTextSize)
        parcel.writeInt(titleTextFont)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeFlashReportItemStyle> {
        override fun createFromParcel(parcel: Parcel): HomeFlashReportItemStyle {
            // A parcel written from the defaults reads back as size 14f and font 0.
            return HomeFlashReportItemStyle(
                parcel.readFloat(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HomeFlashReportItemStyle?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries the line-up title row's text, size, font, colour and letter spacing through a Parcel,
 * with the same field order and types as the flash report header style.
 */
package com.dalnevan.home.style

import android.os.Parcel
import android.os.Parcelable

/**
 * The line-up title row.
 */
data class HomeLineUpHeaderStyle(
    var title: String = "",
    var titleSize: Float = 0f,
    var titleFont: Int = 0,
    var titleColor: Int = 0,
    var letterSpacing: Float = 0f
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeFloat(titleSize)
        parcel.writeInt(titleFont)
        parcel.writeInt(titleColor)
        parcel.writeFloat(letterSpacing)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeLineUpHeaderStyle> {
        override fun createFromParcel(parcel: Parcel): HomeLineUpHeaderStyle {
            // Reads in the order writeToParcel wrote them; the !! relies on title being a non-null
            // String.
            return HomeLineUpHeaderStyle(
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<HomeLineUpHeaderStyle?> {
            return arrayOfNulls(size)
        }
    }
}

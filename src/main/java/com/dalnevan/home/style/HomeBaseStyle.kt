package com.dalnevan.home.style

import android.os.Parcel
import android.os.Parcelable

/**
 * The rectangle of one home area: its height and its margins in pixels (0 when not given). The
 * config gives the side margins as left and right; the views read them as start and end.
 */
data class HomeBaseStyle(
    var areaHeight: Int = 0,
    var marginLeft: Int = 0,
    var marginTop: Int = 0,
    var marginRight: Int = 0,
    var marginBottom: Int = 0
) : Parcelable {

    val marginStart: Int get() = marginLeft

    val marginEnd: Int get() = marginRight

    // Written inline, in the order createFromParcel reads.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(areaHeight)
        parcel.writeInt(marginLeft)
        parcel.writeInt(marginTop)
        parcel.writeInt(marginRight)
        parcel.writeInt(marginBottom)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeBaseStyle> {
        override fun createFromParcel(parcel: Parcel): HomeBaseStyle {
            return HomeBaseStyle(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HomeBaseStyle?> {
            return arrayOfNulls(size)
        }
    }
}

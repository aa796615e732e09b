/*
 * Carries the swiper's four pixel spacings through a Parcel, all as ints in declaration order.
 */
package com.dalnevan.home.style

import android.os.Parcel
import android.os.Parcelable

/**
 * Margins and paddings (px) of the line-up day swiper; the sticky copy takes the paddings as margins.
 */
data class HomeLineUpSwipeStyle(
    var marginTop: Int = 0,
    var marginBottom: Int = 0,
    var paddingTop: Int = 0,
    var paddingBottom: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(marginTop)
        parcel.writeInt(marginBottom)
        parcel.writeInt(paddingTop)
        parcel.writeInt(paddingBottom)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeLineUpSwipeStyle> {
        override fun createFromParcel(parcel: Parcel): HomeLineUpSwipeStyle {
            // All four values are ints, so a reordered read would not fail: swapping the middle
            // two reads would turn a marginBottom of 8 into a paddingTop of 8.
            return HomeLineUpSwipeStyle(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HomeLineUpSwipeStyle?> {
            return arrayOfNulls(size)
        }
    }
}

package com.dalnevan.home.style

import android.os.Parcel
import android.os.Parcelable

/**
 * Style of the dynamic button area handed to the Home comp; the V3 button area takes its look from HoConfig.hoButtonAreaStyle.
 */
class HomeDynamicButtonAreaStyle : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeDynamicButtonAreaStyle> {
        override fun createFromParcel(parcel: Parcel): HomeDynamicButtonAreaStyle {
            return HomeDynamicButtonAreaStyle()
        }

        override fun newArray(size: Int): Array<HomeDynamicButtonAreaStyle?> {
            return arrayOfNulls(size)
        }
    }
}

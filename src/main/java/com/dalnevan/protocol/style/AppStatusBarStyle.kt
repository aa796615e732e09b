package com.dalnevan.protocol.style

import android.os.Parcel
import android.os.Parcelable

/**
 * The status bar style of a screen, handed on inside the screen's style. It holds no value of its
 * own: light or dark is chosen per comp through IAppPatternAction.updateStatusBarColor.
 */
class AppStatusBarStyle() : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppStatusBarStyle> {
        override fun createFromParcel(parcel: Parcel): AppStatusBarStyle = AppStatusBarStyle()

        override fun newArray(size: Int): Array<AppStatusBarStyle?> = arrayOfNulls(size)
    }
}

package com.dalnevan.home.views

import android.os.Parcel
import android.os.Parcelable
import com.dalnevan.common.R

data class HomeSwipeHeaderStyle (
    // Main background color of component
    var bgColor: Int = 0,
    // Main color of component
    var mainColor: Int = 0,
    // Optional gradient color of the date (left -> right)
    var mainGradientDateLeftRightColor: Int? = 0,
    // Color of the prev/next icons
    var enableIconColor: Int = 0,
    // Color of the prev/next icons when disabled
    var disableIconColor: Int = 0,
    // Icon of prev button
    var iconPrev: Int = 0,
    // Icon of next button
    var iconNext: Int = 0,
    // Text color of the title
    var textTitleColor: Int = 0,
    // Font of the title
    var textTitleFont:Int = R.font.sf_pro_text_medium
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bgColor)
        parcel.writeInt(mainColor)
        // A nullable Int is written as a 1/0 presence marker, then the value only when present.
        // The reader returns null on 0 without reading further.
        if (mainGradientDateLeftRightColor != null){
            parcel.writeInt(1)
            parcel.writeInt(mainGradientDateLeftRightColor!!)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeInt(enableIconColor)
        parcel.writeInt(disableIconColor)
        parcel.writeInt(iconPrev)
        parcel.writeInt(iconNext)
        parcel.writeInt(textTitleColor)
        parcel.writeInt(textTitleFont)
    }

    /**
     * No file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<HomeSwipeHeaderStyle> {
        override fun createFromParcel(parcel: Parcel): HomeSwipeHeaderStyle {
            // Reads fields in exactly the order writeToParcel writes them. Adding or reordering a
            // field on one side only shifts every later value.
            return HomeSwipeHeaderStyle(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0){null}else{parcel.readInt()},
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HomeSwipeHeaderStyle?> {
            return arrayOfNulls(size)
        }
    }
}

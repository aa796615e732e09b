/*
 * Holds the background, two text lines, font and animation settings for an icon, copies itself,
 * and writes itself to and reads itself back from a Parcel in a fixed field order.
 */
package com.dalnevan.home.style

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.dalnevan.home.R

data class HomeIconMIStyle(
    var bgResource:Int = 0,
    var textLine1:String = "",
    var textLine2:String = "",
    var textColor: Int = Color.parseColor("#FFFFFF"),
    var textFont:Int = R.font.sf_pro_text_semibold,
    var textSize: Float = 12f,
    var guideAnimPercent:Float = 0.072f,
    var enableAnim:Boolean = true
):Parcelable{
    /**
     * Passes every current field value to the constructor, so the result is a separate object and
     * later changes to it do not affect this one.
     */
    fun copy(): HomeIconMIStyle{
        return HomeIconMIStyle(bgResource, textLine1, textLine2, textColor, textFont, textSize, guideAnimPercent, enableAnim)
    }

    /**
     * Write order is bgResource, both text lines, color, font, size, guideAnimPercent, then the
     * flag. Because HomeFlashReportItemModel embeds its style the same way, any change here must
     * keep the reader below in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bgResource)
        parcel.writeString(textLine1)
        parcel.writeString(textLine2)
        parcel.writeInt(textColor)
        parcel.writeInt(textFont)
        parcel.writeFloat(textSize)
        parcel.writeFloat(guideAnimPercent)
        parcel.writeInt(if (enableAnim) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeIconMIStyle> {
        override fun createFromParcel(parcel: Parcel): HomeIconMIStyle {
            // The reads mirror the writes one for one, and the last int becomes true for any
            // non-zero value.
            return HomeIconMIStyle(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HomeIconMIStyle?> {
            return arrayOfNulls(size)
        }
    }
}

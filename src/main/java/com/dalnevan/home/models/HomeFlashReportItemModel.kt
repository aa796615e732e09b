/*
 * Holds one flash report entry and moves it through an Android Parcel, style first and then the
 * text fields, tags, id and flag. Reading and writing must use the same field order.
 */
package com.dalnevan.home.models

import android.os.Parcel
import android.os.Parcelable
import com.dalnevan.home.style.HomeFlashReportItemStyle

data class HomeFlashReportItemModel (var style: HomeFlashReportItemStyle, var title: String="", var date: String = "", var url: String = "", var image: String = "", var tags: List<String> = arrayListOf(), var flashReportId:Int = -1, var isOpenDetailByWebViewUrl: Boolean):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The style is written inline, without a class name header
        style.writeToParcel(parcel, 0)
        parcel.writeString(title)
        parcel.writeString(date)
        parcel.writeString(url)
        parcel.writeString(image)
        parcel.writeStringList(tags)
        parcel.writeInt(flashReportId)
        // Parcel has no boolean writer here, so the flag is stored as 1 or 0; the reader treats
        // any non-zero value as true.
        parcel.writeInt(if (isOpenDetailByWebViewUrl) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeFlashReportItemModel> {
        override fun createFromParcel(parcel: Parcel): HomeFlashReportItemModel {
            // Arguments are read in exactly the order writeToParcel wrote them, so adding or
            // reordering a field means changing both methods. The non-null assertions hold because
            // every string field is non-nullable when written.
            return HomeFlashReportItemModel(
                HomeFlashReportItemStyle.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<HomeFlashReportItemModel?> {
            return arrayOfNulls(size)
        }
    }
}

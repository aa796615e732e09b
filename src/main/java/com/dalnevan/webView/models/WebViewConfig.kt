/*
 * Carries eight string settings for the web view and implements Parcelable so it can travel in a
 * Bundle; writeToParcel and createFromParcel must keep the same field order.
 */
package com.dalnevan.webView.models

import android.os.Parcel
import android.os.Parcelable

data class WebViewConfig(
    val headerPassword: String,
    val headerUser: String,
    val promoterUser: String,
    val promoterPassword: String,
    val eplusUser: String,
    val eplusPassword: String,
    val flashReportAuthUser: String,
    val flashReportAuthPassword: String
) : Parcelable {

    /**
     * Writes in constructor order; createFromParcel reads by position, so reordering either side
     * would swap values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerPassword)
        dest.writeString(headerUser)
        dest.writeString(promoterUser)
        dest.writeString(promoterPassword)
        dest.writeString(eplusUser)
        dest.writeString(eplusPassword)
        dest.writeString(flashReportAuthUser)
        dest.writeString(flashReportAuthPassword)
    }

    /**
     * Returning 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebViewConfig> {
        /**
         * Each !! throws NullPointerException if a null string is read back.
         */
        override fun createFromParcel(parcel: Parcel): WebViewConfig {
            return WebViewConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Parcelable.Creator needs this for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<WebViewConfig?> {
            return arrayOfNulls(size)
        }
    }

}

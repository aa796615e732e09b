/*
 * Carries the browser's three colours as a Parcelable, so they can travel in a Bundle or an
 * Intent. writeToParcel and createFromParcel must keep the same order: header, header text,
 * background.
 */
package com.dalnevan.webView.style

import android.os.Parcel
import android.os.Parcelable

/**
 * The colours of the in-app browser: its header, the header's title and the page background.
 */
data class WebViewStyle(
    val headerColor: Int,
    val headerTextColor: Int,
    val bgColor: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(headerColor)
        dest.writeInt(headerTextColor)
        dest.writeInt(bgColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebViewStyle> {
        override fun createFromParcel(parcel: Parcel): WebViewStyle {
            // Reads the values in the order they were written. Kotlin evaluates arguments left to
            // right.
            return WebViewStyle(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<WebViewStyle?> {
            return arrayOfNulls(size)
        }
    }
}

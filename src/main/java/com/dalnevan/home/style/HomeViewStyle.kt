package com.dalnevan.home.style

import android.os.Parcel
import android.os.Parcelable

import com.dalnevan.protocol.style.AppStatusBarStyle

/**
 * Data class defining the overall style configuration for the Home screen
 * @property statusBarStyle Style configuration for status bar
 * @property homeDynamicButtonAreaStyle Style configuration for dynamic button area
 * @property homeFlashReportHeaderStyle Style configuration for flash report header
 * @property homeFlashReportItemAreaStyle Style configuration for flash report item area
 * @property homeLineUpHeaderStyle Style configuration for line-up header
 * @property homeLineUpSwipeStyle Style configuration for line-up swipe
 * @property enableLotteryTicket Whether to show lottery ticket feature
 */
data class HomeViewStyle(
    val statusBarStyle: AppStatusBarStyle,
    val homeDynamicButtonAreaStyle: HomeDynamicButtonAreaStyle,
    val homeFlashReportHeaderStyle: HomeFlashReportHeaderStyle,
    val homeFlashReportItemAreaStyle: HomeFlashReportItemAreaStyle,
    val homeLineUpHeaderStyle: HomeLineUpHeaderStyle = HomeLineUpHeaderStyle(),
    val homeLineUpSwipeStyle: HomeLineUpSwipeStyle = HomeLineUpSwipeStyle(),
    val enableLotteryTicket: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the class name, which is why reading needs a class loader; a
        // null status bar style makes reading throw at the !!.
        parcel.writeParcelable(statusBarStyle, flags)
        // Nested styles are written inline with no class header, so they are read back only
        // through their own CREATOR in this same order.
        homeDynamicButtonAreaStyle.writeToParcel(parcel, 0)
        homeFlashReportHeaderStyle.writeToParcel(parcel, 0)
        homeFlashReportItemAreaStyle.writeToParcel(parcel, 0)
        homeLineUpHeaderStyle.writeToParcel(parcel, 0)
        homeLineUpSwipeStyle.writeToParcel(parcel, 0)
        // Stored as 1 or 0; any nonzero int reads back as true.
        parcel.writeInt(if (enableLotteryTicket) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HomeViewStyle> {
        /**
         * Reads must follow the exact field order of writeToParcel; a mismatch shifts every later
         * field and misreads the rest.
         */
        override fun createFromParcel(parcel: Parcel): HomeViewStyle =
            HomeViewStyle(
                parcel.readParcelable(HomeViewStyle::class.java.classLoader)!!,
                HomeDynamicButtonAreaStyle.createFromParcel(parcel),
                HomeFlashReportHeaderStyle.createFromParcel(parcel),
                HomeFlashReportItemAreaStyle.createFromParcel(parcel),
                HomeLineUpHeaderStyle.createFromParcel(parcel),
                HomeLineUpSwipeStyle.createFromParcel(parcel),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<HomeViewStyle?> = arrayOfNulls(size)
    }
}

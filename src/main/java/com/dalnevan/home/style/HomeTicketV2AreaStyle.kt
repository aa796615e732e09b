/*
 * Holds the layout, text, colour and resource settings for a home-screen ticket area: a title, a
 * medical interview button with state-dependent icons, a history link and a buy button. It also
 * lets the whole set travel through an Android Parcel. writeToParcel flattens every field in
 * constructor order, and the private Parcel constructor reads them back in that same order, so the
 * two lists must always change together. Nested HomeBaseStyle and HomeIconMIStyle values are
 * written by their own writeToParcel and rebuilt through their CREATOR. The icon-style map goes
 * last, as a count followed by key/value pairs.
 */
package com.dalnevan.home.style

import android.os.Parcel
import android.os.Parcelable
import com.dalnevan.common.utils.DimenUtils

/**
 * Defaults that call DimenUtils are evaluated only when a caller omits that argument. Because this
 * is a data class, equals, hashCode and copy cover every field, including the mutable miIconStyle
 * map. A copy shares that map instance.
 */
data class HomeTicketV2AreaStyle(
    var parentHeight: Int,
    var height: Int,
    var baseStyle: HomeBaseStyle = HomeBaseStyle(),
    var bgResource: Int,
    var bgShadowResource: Int,
    var bgShadowResourceBlur: Int = 10,
    var elevation : Float = DimenUtils.dpToPxFloat(6f),
    var mainResource: Int,
    var mainGuideline: Float,
    var title: String,
    var titleTextLetterSpacing: Float,
    var titleTextColor: Int,
    var titleTextFont: Int,
    var titleTextSize: Float,
    var titleAlignRight: Boolean,
    var titleMarginEnd: Int,
    var titleMarginStart: Int = 0,
    var medicalInterviewTitle: String,
    var medicalInterviewTextColor: Int,
    var medicalInterviewTextFont: Int,
    var medicalInterviewTextSize: Float,
    var medicalInterviewMarginEnd: Int,
    var medicalInterviewTouchStart: Int,
    var medicalInterviewTouchTop: Int,
    var medicalInterviewTouchEnd: Int,
    var medicalInterviewTouchBottom: Int,
    var medicalInterviewButtonMarginStart: Int = DimenUtils.dpToPx(10f),
    var medicalInterviewResetData: Boolean = false,
    var medicalInterviewIconHeight: Int = DimenUtils.dpToPx(86),
    var medicalInterviewIconAnimationWidth: Int = DimenUtils.dpToPx(66),
    var medicalInterviewIconAnimationHeight: Int = DimenUtils.dpToPx(66),
    var medicalInterviewIconContentMarginTop: Int = DimenUtils.dpToPx(6),
    var medicalInterviewIconContentMarginBottom: Int = DimenUtils.dpToPx(14),
    var historyTitle: String,
    var historyCenter: Boolean,
    var historyGuideline: Float,
    var historyAlignRight: Boolean,
    var historyMarginEnd: Int = 0,
    /**
     * Sides of the touch area
     * 1 - start
     * 2 - top
     * 3 - end
     * 4 - bottom
     *          2
     *      ______________
     *     [              ]
     *   1 [              ] 3
     *     |______________|
     *            4
     */
    var touchStart: Int,
    var touchTop: Int,
    var touchEnd: Int,
    var touchBottom: Int,
    var historyTitleTextColor: Int,
    var historyTitleTextFont: Int,
    var historyTitleTextSize: Float,
    var buyTitleBgResource: Int,
    var buyTitleIconResource: Int,
    var buyTitle: String,
    var buyMarginEnd: Int,
    var buyTitleMarginStart: Int,
    var buyIconMarginStart: Int,
    var buyTitleTextColor: Int,
    var buyTitleTextFont: Int,
    var buyTitleTextSize: Float,
    var buyButtonWidth: Int = DimenUtils.dpToPx(74),
    var buyButtonHeight: Int = DimenUtils.dpToPx(35),
    var showMedicalInterview: Boolean,
    var miIconStyle: HashMap<HomeMIStateType, HomeIconMIStyle>,
) : Parcelable {

    // Reads are purely positional, with no field tags. If one read is added, removed or given the
    // wrong type, every later value shifts, and the map section at the end will likely fail.
    // Booleans come back as any nonzero int. The readString()!! calls rely on the writer never
    // writing null, which holds because the String fields are non-null.
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        HomeBaseStyle.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt().let { size ->
            HashMap<HomeMIStateType, HomeIconMIStyle>(size).apply {
                // Exactly size pairs are consumed, matching the count written in writeToParcel.
                // For example, a map with two entries arrives as 2, name, style, name, style. The
                // HashMap is presized to that count.
                for (i in 0 until size) {
                    // Keys are restored by enum constant name. valueOf throws
                    // IllegalArgumentException if a written name no longer exists in
                    // HomeMIStateType.
                    val key = HomeMIStateType.valueOf(parcel.readString()!!)
                    val value = HomeIconMIStyle.CREATOR.createFromParcel(parcel)
                    put(key, value)
                }
            }
        }
    )

    // The flags argument is ignored. Nested styles are always written with flags 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(parentHeight)
        parcel.writeInt(height)
        // baseStyle is written inline without a null marker, which matches the non-null field and
        // the direct CREATOR call on read.
        baseStyle.writeToParcel(parcel, 0)
        parcel.writeInt(bgResource)
        parcel.writeInt(bgShadowResource)
        parcel.writeInt(bgShadowResourceBlur)
        parcel.writeFloat(elevation)
        parcel.writeInt(mainResource)
        parcel.writeFloat(mainGuideline)
        parcel.writeString(title)
        parcel.writeFloat(titleTextLetterSpacing)
        parcel.writeInt(titleTextColor)
        parcel.writeInt(titleTextFont)
        parcel.writeFloat(titleTextSize)
        // Each Boolean is stored as 1 or 0, because the reader decodes it with readInt() != 0.
        parcel.writeInt(if (titleAlignRight) 1 else 0)
        parcel.writeInt(titleMarginEnd)
        parcel.writeInt(titleMarginStart)
        parcel.writeString(medicalInterviewTitle)
        parcel.writeInt(medicalInterviewTextColor)
        parcel.writeInt(medicalInterviewTextFont)
        parcel.writeFloat(medicalInterviewTextSize)
        parcel.writeInt(medicalInterviewMarginEnd)
        parcel.writeInt(medicalInterviewTouchStart)
        parcel.writeInt(medicalInterviewTouchTop)
        parcel.writeInt(medicalInterviewTouchEnd)
        parcel.writeInt(medicalInterviewTouchBottom)
        parcel.writeInt(medicalInterviewButtonMarginStart)
        parcel.writeInt(if (medicalInterviewResetData) 1 else 0)
        parcel.writeInt(medicalInterviewIconHeight)
        parcel.writeInt(medicalInterviewIconAnimationWidth)
        parcel.writeInt(medicalInterviewIconAnimationHeight)
        parcel.writeInt(medicalInterviewIconContentMarginTop)
        parcel.writeInt(medicalInterviewIconContentMarginBottom)
        parcel.writeString(historyTitle)
        parcel.writeInt(if (historyCenter) 1 else 0)
        parcel.writeFloat(historyGuideline)
        parcel.writeInt(if (historyAlignRight) 1 else 0)
        parcel.writeInt(historyMarginEnd)
        // The four touch values follow the start, top, end, bottom order shown in the field
        // comment. The reader expects that same order.
        parcel.writeInt(touchStart)
        parcel.writeInt(touchTop)
        parcel.writeInt(touchEnd)
        parcel.writeInt(touchBottom)
        parcel.writeInt(historyTitleTextColor)
        parcel.writeInt(historyTitleTextFont)
        parcel.writeFloat(historyTitleTextSize)
        parcel.writeInt(buyTitleBgResource)
        parcel.writeInt(buyTitleIconResource)
        parcel.writeString(buyTitle)
        parcel.writeInt(buyMarginEnd)
        parcel.writeInt(buyTitleMarginStart)
        parcel.writeInt(buyIconMarginStart)
        parcel.writeInt(buyTitleTextColor)
        parcel.writeInt(buyTitleTextFont)
        parcel.writeFloat(buyTitleTextSize)
        parcel.writeInt(buyButtonWidth)
        parcel.writeInt(buyButtonHeight)
        parcel.writeInt(if (showMedicalInterview) 1 else 0)
        // The count must come before the entries, so the reader knows how many key/value pairs to
        // consume. HashMap iteration order is not fixed, but the reader puts each pair by key, so
        // order does not matter.
        parcel.writeInt(miIconStyle.size)
        miIconStyle.forEach {
            // The key is written by name rather than by ordinal, so reordering enum constants is
            // harmless, but renaming one breaks reading.
            parcel.writeString(it.key.name)
            it.value.writeToParcel(parcel, 0)
        }
    }

    // Returning 0 declares that the flattened data holds no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable lookup
    // requires.
    companion object CREATOR : Parcelable.Creator<HomeTicketV2AreaStyle> {
        override fun createFromParcel(parcel: Parcel): HomeTicketV2AreaStyle {
            return HomeTicketV2AreaStyle(parcel)
        }

        /**
         * The slots are left null for the framework to fill when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<HomeTicketV2AreaStyle?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the home screen's medical-interview state and implements Parcelable by hand. writeToParcel
 * stores show as an int, type by its enum name and then dayMonth, and CREATOR reads these back in
 * exactly that order.
 */
package com.dalnevan.home.viewModels

import android.os.Parcel
import android.os.Parcelable
import com.dalnevan.home.style.HomeMIStateType

data class MedicalInterviewInfo(
    var show: Boolean,
    var type: HomeMIStateType,
    var dayMonth: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this.show) {
            1
        } else {
            0
        })
        // Stored by name so createFromParcel can rebuild it with valueOf, which throws if the name
        // matches no constant.
        parcel.writeString(this.type.name)
        parcel.writeString(this.dayMonth)
    }

    companion object {
        fun default(): MedicalInterviewInfo {
            return MedicalInterviewInfo(false, HomeMIStateType.NA, "")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MedicalInterviewInfo> = object : Parcelable.Creator<MedicalInterviewInfo> {

            // The reads must follow the write order: int, string, string. The !! throws if either
            // string was written as null.
            override fun createFromParcel(parcel: Parcel): MedicalInterviewInfo {
                return MedicalInterviewInfo(
                    parcel.readInt() != 0, HomeMIStateType.valueOf(
                        parcel.readString()!!
                    ), parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MedicalInterviewInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds the ten text fields of an appointment summary, all nullable, and makes the object
 * Parcelable so it can be passed between Android components. writeToParcel flattens the fields as
 * strings in constructor order, and the CREATOR instance rebuilds an object by reading them back
 * in that same order, so the two must stay aligned.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines

import android.os.Parcel
import android.os.Parcelable

/**
 * 預約明細值物件
 */

data class AppointmentDetailVo(
    val carModelName: String? = null,
    val carEngineName: String? = null,
    val service: String? = null,
    val date: String? = null,
    val week: String? = null,
    val time: String? = null,
    val dealerName: String? = null,
    val branchName: String? = null,
    val testRideShort: String? = null,
    val testRideLong: String? = null
) : Parcelable {

    /**
     * Each field is written as a string, including null ones. Adding, removing or reordering a
     * line here needs the same change in createFromParcel, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carModelName)
        parcel.writeString(carEngineName)
        parcel.writeString(service)
        parcel.writeString(date)
        parcel.writeString(week)
        parcel.writeString(time)
        parcel.writeString(dealerName)
        parcel.writeString(branchName)
        parcel.writeString(testRideShort)
        parcel.writeString(testRideLong)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppointmentDetailVo> {
        override fun createFromParcel(parcel: Parcel): AppointmentDetailVo {
            return AppointmentDetailVo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppointmentDetailVo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up a static field named CREATOR when unparceling, and JvmField exposes
         * this property as that field instead of behind a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppointmentDetailVo> = Creator()
    }
}

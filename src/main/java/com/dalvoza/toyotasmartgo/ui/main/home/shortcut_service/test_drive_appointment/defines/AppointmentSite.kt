/*
 * Carries a site's city, area and name as nullable strings and makes the object Parcelable. The
 * three fields are written in declaration order and read back through the nested Creator in the
 * same order.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines

import android.os.Parcel
import android.os.Parcelable

/**
 * 預約據點值物件
 */

data class AppointmentSite(
    val city: String? = null,
    val area: String? = null,
    val name: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(area)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppointmentSite> {
        /**
         * The reads are positional, so their order must mirror writeToParcel: city, then area,
         * then name.
         */
        override fun createFromParcel(parcel: Parcel): AppointmentSite {
            return AppointmentSite(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppointmentSite?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppointmentSite> = Creator()
    }
}

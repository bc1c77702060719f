/*
 * Carries four nullable sales-person strings through an Android Parcel. writeToParcel writes them
 * in constructor order, and Creator reads them back in that same order, so both sides must change
 * together.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines

import android.os.Parcel
import android.os.Parcelable

data class SalesPersonInformation(
    val name: String?,
    val id: String?,
    val sectionCode: String?,
    val type: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, and readString returns it again, so a null field comes back as
        // null.
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(sectionCode)
        parcel.writeString(type)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<SalesPersonInformation> {
        override fun createFromParcel(parcel: Parcel): SalesPersonInformation = SalesPersonInformation(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<SalesPersonInformation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalesPersonInformation> = Creator()
    }
}

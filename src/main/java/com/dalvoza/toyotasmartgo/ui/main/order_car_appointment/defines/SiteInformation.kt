/*
 * Moves five nullable dealer-site strings through an Android Parcel. Fields are written in
 * constructor order, and Creator reads five strings back by position. Adding, removing or
 * reordering a field therefore needs the same edit on both sides, or values land in the wrong
 * properties.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines

import android.os.Parcel
import android.os.Parcelable

data class SiteInformation(
    val dealerCode: String?,
    val branchCode: String?,
    val city: String?,
    val area: String?,
    val name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dealerCode)
        parcel.writeString(branchCode)
        parcel.writeString(city)
        parcel.writeString(area)
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<SiteInformation> {
        override fun createFromParcel(parcel: Parcel): SiteInformation = SiteInformation(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns an array of the requested size, filled with nulls, for the framework to fill in.
         */
        override fun newArray(size: Int): Array<SiteInformation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SiteInformation> = Creator()
    }
}

/*
 * Carries the fields of an instant appointment request as nullable strings and makes them
 * Parcelable by hand. writeToParcel writes all thirteen properties in declaration order.
 * Creator.createFromParcel reads them back by position in that same order, so the two lists must
 * stay aligned.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.info

import android.os.Parcel
import android.os.Parcelable

data class InstantAppointmentReqVo(
    val carName: String? = null,
    val engineName: String? = null,
    val name: String? = null,
    val mobile: String? = null,
    val email: String? = null,
    val gender: String? = null,
    val dealerCode: String? = null,
    val branchCode: String? = null,
    val carDealerCode: String? = null,
    val headBranchCode: String? = null,
    val engineNumber: String? = null,
    val itinerarySequence: String? = null,
    val reservationDateTime: String? = null
) : Parcelable {

    /**
     * writeString accepts null and readString returns it, so unset fields survive the round trip
     * as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(carName)
        out.writeString(engineName)
        out.writeString(name)
        out.writeString(mobile)
        out.writeString(email)
        out.writeString(gender)
        out.writeString(dealerCode)
        out.writeString(branchCode)
        out.writeString(carDealerCode)
        out.writeString(headBranchCode)
        out.writeString(engineNumber)
        out.writeString(itinerarySequence)
        out.writeString(reservationDateTime)
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InstantAppointmentReqVo> {
        override fun createFromParcel(parcel: Parcel): InstantAppointmentReqVo {
            // Each read binds by position to the next constructor parameter, carName first through
            // reservationDateTime last. Adding or reordering a property without matching
            // writeToParcel shifts values into the wrong fields.
            return InstantAppointmentReqVo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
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

        override fun newArray(size: Int): Array<InstantAppointmentReqVo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InstantAppointmentReqVo> = Creator()
    }
}

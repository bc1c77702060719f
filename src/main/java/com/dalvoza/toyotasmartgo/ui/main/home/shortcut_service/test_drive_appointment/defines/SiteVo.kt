/*
 * Holds a site's name, address and distance as nullable strings in a Parcelable object. The three
 * fields go into the parcel in declaration order, and the nested Creator reads them back in that
 * same order.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines

import android.os.Parcel
import android.os.Parcelable

/**
 * 據點值物件
 */

data class SiteVo(
    val name: String? = null,
    val address: String? = null,
    val distance: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(distance)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SiteVo> {
        override fun createFromParcel(parcel: Parcel): SiteVo {
            return SiteVo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SiteVo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is the form Android's Parcelable
         * lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SiteVo> = Creator()
    }
}

/*
 * Holds one radio option, its text and whether it can be picked, and parcels it by hand so option
 * lists fit in a Bundle.
 */
package com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio

import android.os.Parcel
import android.os.Parcelable

data class RadioButtonData(
    val value: String?,
    val enabled: Boolean = true,
) : Parcelable {

    /**
     * createFromParcel reads in this same order; enabled travels as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RadioButtonData> {
        override fun createFromParcel(parcel: Parcel): RadioButtonData {
            return RadioButtonData(parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RadioButtonData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds up to three preferred appointment time slots as nullable strings and makes them
 * Parcelable, so they can be passed between components. The slots are written and read back in
 * their numbered order, and toDisplayString joins them into one line for display.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines

import android.os.Parcel
import android.os.Parcelable

/**
 * 預約時段值物件
 */

data class ExpectedTimeVo(
    val expectedDateTime1: String? = null,
    val expectedDateTime2: String? = null,
    val expectedDateTime3: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expectedDateTime1)
        parcel.writeString(expectedDateTime2)
        parcel.writeString(expectedDateTime3)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 將三個時段合併為字串顯示
     */
    fun toDisplayString(): String {
        // The result always has three parts joined by "、", and a null slot prints as the text
        // "null". For example, "10:00", null and "14:00" become "10:00、null、14:00".
        return listOf(expectedDateTime1, expectedDateTime2, expectedDateTime3)
            .joinToString("、")
    }

    class Creator : Parcelable.Creator<ExpectedTimeVo> {
        override fun createFromParcel(parcel: Parcel): ExpectedTimeVo {
            return ExpectedTimeVo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExpectedTimeVo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpectedTimeVo> = Creator()
    }
}

/*
 * Pairs the short and long test-ride route values as nullable strings and makes them Parcelable.
 * writeToParcel stores the short value first and the long value second, and the nested Creator
 * reads them back in that order into the constructor.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines

import android.os.Parcel
import android.os.Parcelable

/**
 * 試乘路線資源值物件
 */

data class RouteResourceVo(
    val testRideShort: String? = null,
    val testRideLong: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(testRideShort)
        parcel.writeString(testRideLong)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RouteResourceVo> {
        /**
         * Swapping these two reads would exchange the short and long routes without any error.
         */
        override fun createFromParcel(parcel: Parcel): RouteResourceVo {
            return RouteResourceVo(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RouteResourceVo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteResourceVo> = Creator()
    }
}

/*
 * Holds the chosen model, engine and color names plus an optional car number, parcelled by hand.
 * writeToParcel writes the four strings in field order and createFromParcel reads them back by
 * position, so both sides must list them in the same order.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines

import android.os.Parcel
import android.os.Parcelable

data class OrderSelection(
	val carModelName: String?,
	val engineName: String?,
	val colorName: String?,
	val carNo: String? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			writeString(this@OrderSelection.carModelName)
			writeString(this@OrderSelection.engineName)
			writeString(this@OrderSelection.colorName)
			writeString(this@OrderSelection.carNo)
		}
	}

	companion object CREATOR : Parcelable.Creator<OrderSelection> {
		override fun createFromParcel(parcel: Parcel): OrderSelection {
			return OrderSelection(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<OrderSelection?> {
			return arrayOfNulls(size)
		}
	}
}

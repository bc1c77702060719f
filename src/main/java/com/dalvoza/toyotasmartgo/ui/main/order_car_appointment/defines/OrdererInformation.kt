/*
 * Holds the orderer's name, gender, email and phone, parcelled by hand in that field order.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines

import android.os.Parcel
import android.os.Parcelable
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.Gender

data class OrdererInformation(
	val name: String? = null,
	val gender: Gender? = null,
	val email: String? = null,
	val phone: String? = null,
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			writeString(this@OrdererInformation.name)
			// Gender is preceded by a marker int, 0 for null and 1 otherwise, and the enum name
			// follows only when the marker is 1; createFromParcel reads the marker first to decide
			// whether to read the name.
			if (this@OrdererInformation.gender == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeString(this@OrdererInformation.gender.name)
			}
			writeString(this@OrdererInformation.email)
			writeString(this@OrdererInformation.phone)
		}
	}

	companion object CREATOR : Parcelable.Creator<OrdererInformation> {
		override fun createFromParcel(parcel: Parcel): OrdererInformation {
			return OrdererInformation(
				parcel.readString(),
				if (parcel.readInt() == 0) {
					null
				} else {
					// valueOf throws if the stored name matches no Gender constant.
					Gender.valueOf(parcel.readString()!!)
				},
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<OrdererInformation?> {
			return arrayOfNulls(size)
		}
	}
}

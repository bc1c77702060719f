/*
 * A Parcelable bundle of a car's color name, model name and gift list, all nullable.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarModelInformation(val colorName: String?, val modelName: String?, val giftList: List<String>?) : Parcelable

/*
 * Request body carrying one nullable car number, serialized under the key "car_no".
 */
package com.dalvoza.toyotasmartgo.data.dto.order

import com.google.gson.annotations.SerializedName

data class CheckOrderSameCarRequest(
    @SerializedName("car_no")
    val carNo: String?
)

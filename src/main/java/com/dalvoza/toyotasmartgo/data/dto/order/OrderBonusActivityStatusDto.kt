/*
 * Response with two nullable flags, car-model eligibility and order activity status; Gson leaves
 * either null when its key is absent.
 */
package com.dalvoza.toyotasmartgo.data.dto.order

import com.google.gson.annotations.SerializedName

data class OrderBonusActivityStatusDto(
    @SerializedName("is_car_model_eligible")
    val isCarModelEligible: Boolean?,
    @SerializedName("order_activity_status")
    val orderActivityStatus: Boolean?
)

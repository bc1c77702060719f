/*
 * Carries the nullable id of a pending bonus order.
 */
package com.dalvoza.toyotasmartgo.domain.entity.car_model

data class CreatePendingBonusOrderEntity (
    val pendingOrderId:String?
){
    override fun toString(): String {
        return "CreatePendingBonusOrderEntity(pendingOrderId=$pendingOrderId)"
    }
}

/*
 * Holds a gift's nullable name, note and notice, all required at construction.
 */
package com.dalvoza.toyotasmartgo.domain.entity.car_model

data class OrderCarGiftEntity(
    val name: String?,
    val note: String?,
    val notice: String?
)

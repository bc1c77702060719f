/*
 * Holds a gift's name, note and notice, each nullable and null by default.
 */
package com.dalvoza.toyotasmartgo.data.dto.car_model

data class OrderCarGiftDto(
    val name: String? = null,
    val note: String? = null,
    val notice: String? = null
)

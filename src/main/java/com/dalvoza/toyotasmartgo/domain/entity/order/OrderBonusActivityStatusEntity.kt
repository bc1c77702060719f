/*
 * Holds two nullable flags: car model eligibility and order activity status.
 */
package com.dalvoza.toyotasmartgo.domain.entity.order

data class OrderBonusActivityStatusEntity (
    val isCarModelEligible : Boolean?,
    val orderActivityStatus : Boolean?
)

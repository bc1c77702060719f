/*
 * Wraps one nullable online flag for an activity; it defaults to null when no value is passed.
 */
package com.dalvoza.toyotasmartgo.domain.entity.car_model

data class ActivityStateEntity(
    val isActivityOnline: Boolean? = null
) {
    override fun toString(): String {
        return "ActivityStateEntity(isActivityOnline=$isActivityOnline)"
    }
}

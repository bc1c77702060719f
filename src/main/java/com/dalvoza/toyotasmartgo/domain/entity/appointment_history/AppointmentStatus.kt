/*
 * Maps raw status strings to a fixed set of appointment states, each with a display label.
 */
package com.dalvoza.toyotasmartgo.domain.entity.appointment_history

enum class AppointmentStatus(val value: String, val chineseName: String) {
    INIT("init", ""),
    COMPLETED("completed", "預約成功"),
    CANCELED("canceled", "已取消");

    companion object {
        // 透過值查找 Enum 的方法
        fun fromValue(value: String): AppointmentStatus? {
            // Case-sensitive linear scan that returns null when no entry's value matches.
            return values().find { it.value == value }
        }
    }
}

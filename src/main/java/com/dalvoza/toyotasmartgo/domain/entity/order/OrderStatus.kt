/*
 * Maps order status strings to enum entries, each paired with a Chinese display label.
 */
package com.dalvoza.toyotasmartgo.domain.entity.order

enum class OrderStatus(val value: String, val chineseName: String) {
    INIT("init", "預選單未成立"),
    COMPLETED("completed", "預選單已成立"),
    FAILED("failed", "預選失敗")
    ;

    companion object {
        /**
         * Exact, case-sensitive match; null or unknown input returns null.
         */
        fun fromValue(value: String?) = values().firstOrNull { it.value == value }
    }
}

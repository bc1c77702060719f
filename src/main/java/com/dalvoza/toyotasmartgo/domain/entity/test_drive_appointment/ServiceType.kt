/*
 * Service kinds carrying a value, Chinese name and event name; both lookups scan the constants and
 * return null when none matches.
 */
package com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment

enum class ServiceType(val value: String, val chineseName: String, val faEventName: String) {
    VISIT("tour_car", "展間賞車", "展間賞車"),
    TEST_DRIVE("test_drive", "展間試乘", "試乘賞車"),
    ON_SITE_TEST_DRIVE("location_drive", "到府/指定地點試乘", "到府／指定地點試乘"),
    INSTANT("instant", "展間試乘", "即刻預約");

    companion object {
        /**
         * Two constants share a Chinese name, so this returns TEST_DRIVE, the first declared, for
         * it.
         */
        fun nameOf(chineseName: String): ServiceType? {
            return values().find { it.chineseName == chineseName }
        }

        fun fromValue(value: String): ServiceType? {
            return values().find { it.value == value }
        }
    }
}

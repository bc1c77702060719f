/*
 * Holds one dealer site's details as immutable data with no logic of its own, so callers must
 * handle null on every property, nested ones included. Nested types group weekly opening hours,
 * displayed cars and salespeople.
 */
package com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment

/**
 * No property has a default, so all 27 must be passed, even as null. Latitude and longitude are
 * strings and need parsing before any numeric use.
 */
data class SiteEntity(
    val isExhibition: Boolean?,
    val dealerCode: String?,
    val code: String?,
    val dealerName: String?,
    val name: String?,
    val fullName: String?,
    val address: String?,
    val phone: String?,
    val zip: String?,
    val isCarAvailable: Boolean?,
    val distance: Float?,
    val serviceTime: ServiceTime?,
    val isMorning: Boolean?,
    val isNight: Boolean?,
    val services: Boolean?,
    val metal: Boolean?,
    val aed: Boolean?,
    val hvCharging: Boolean?,
    val maxHeight: String?,
    val showroom: String?,
    val latitude: String?,
    val longitude: String?,
    val thumbnail: String?,
    val coverImage: String?,
    val showCars: List<ShowCar>?,
    val cloudSalesperson: List<CloudSalesperson>?,
    val bZ4X: Boolean?,
) {
    /**
     * Each day's hours are a free-form string. All seven arguments are required.
     */
    data class ServiceTime(
        val mondayTime: String?,
        val tuesdayTime: String?,
        val wednesdayTime: String?,
        val thursdayTime: String?,
        val fridayTime: String?,
        val saturdayTime: String?,
        val sundayTime: String?
    )

    /**
     * Every field defaults to null, so ShowCar() yields an empty entry.
     */
    data class ShowCar(
        val no: String? = null,
        val name: String? = null,
        val image: String? = null
    )

    /**
     * Every field defaults to null, so a salesperson can be built from only the known fields.
     * Languages may be null or empty.
     */
    data class CloudSalesperson(
        val employeeNumber: String? = null,
        val name: String? = null,
        val title: String? = null,
        val interest: String? = null,
        val info: String? = null,
        val achievements: String? = null,
        val facebookLink: String? = null,
        val lineLink: String? = null,
        val phone: String? = null,
        val languages: List<String>? = null,
        val smokeHabit: Boolean? = null,
        val video: String? = null,
        val photo: String? = null
    )
}

/*
 * Holds a service option that counts as available only when its status is ServiceStatus.enabled,
 * so a null status reads as unavailable.
 */
package com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment

data class ServiceTypeEntity(
    val id: Int? = null,
    val type: ServiceType? = null,
    val name: String? = null,
    val status: ServiceStatus? = null,
    val isInstant: Boolean? = null,
) {
    fun availableService() = status === ServiceStatus.enabled
}

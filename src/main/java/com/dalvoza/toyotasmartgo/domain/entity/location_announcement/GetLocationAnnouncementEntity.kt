/*
 * Holds one announcement's id, titles and click URL, each nullable, defaulting to null.
 */
package com.dalvoza.toyotasmartgo.domain.entity.location_announcement

data class GetLocationAnnouncementEntity(
    val id: Int? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val clickUrl: String? = null
)

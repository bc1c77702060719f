package com.dalvoza.toyotasmartgo.data.dto.location_announcement

import x3.b_2

/**
 * All fields default to null, so an instance with nothing set is valid; check each before use.
 */
data class GetLocationAnnouncementDto(
    val id: Int? = null,
    val title: String? = null,
    @b_2("sub_title")
    val subTitle: String? = null,
    @b_2("click_url")
    val clickUrl: String? = null,
)

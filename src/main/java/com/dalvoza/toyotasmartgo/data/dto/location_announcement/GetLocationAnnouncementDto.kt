/*
 * Holds one location announcement as read by Gson; @SerializedName maps the snake_case keys, and
 * absent keys leave fields null.
 */
package com.dalvoza.toyotasmartgo.data.dto.location_announcement

import com.google.gson.annotations.SerializedName

data class GetLocationAnnouncementDto(
    val id: Int? = null,
    val title: String? = null,
    @SerializedName("sub_title")
    val subTitle: String? = null,
    @SerializedName("click_url")
    val clickUrl: String? = null,
)

/*
 * Models a comparison of two cars whose rows are grouped into lists under string map keys.
 */
package com.dalvoza.toyotasmartgo.data.dto.car_model

import com.google.gson.annotations.SerializedName

data class CarModelCompareDto(
    val specs: Map<String, List<CompareItems>>?
) {
    /**
     * Each row pairs one title with the matching spec for car1 and car2, and either side may be
     * null.
     */
    data class CompareItems(
        val title: String?,
        val car1: SpecInfo?,
        val car2: SpecInfo?,
    ) {
        data class SpecInfo(
            val isCheck: Boolean?,
            val title: String?,
            val elements: Element?
        ) {
            data class Element(
                val type: String?,
                val assets: List<Asset>?
            ) {
                data class Asset(

                    val url: String?,
                    val title: String?,
                    @SerializedName("sub_title")
                    val subTitle: String?
                )
            }
        }
    }
}

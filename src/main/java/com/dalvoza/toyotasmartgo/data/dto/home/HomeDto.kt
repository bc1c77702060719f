/*
 * Groups nested immutable data classes into one payload holding banners, videos, car types,
 * modals, brand entries and two text fields; every property is nullable and defaults to null, so
 * any subset can be built and each read needs a null check.
 */
package com.dalvoza.toyotasmartgo.data.dto.home

data class HomeDto(
    val banners: List<Banner>? = null,
    val videos: List<Video>? = null,
    val bz: CarBrand? = null,
    val gr: List<CarBrand>? = null,
    val carTypes: List<CarType>? = null,
    val modals: List<Modal>? = null,
    val terms_of_service: String? = null,
    val privacy_policy: String? = null
) {
    data class Banner(
        val id: Int? = null,
        val image_url: String? = null,
        val link_type: String? = null,
        val click_url: String? = null,
        val weight: Int? = null
    )

    data class Video(
        val untc: String? = null,
        val lnk: String? = null,
        val tpc: String? = null,
        val imgsub: String? = null,
        val crt_dat: String? = null,
    )

    /**
     * Used both by bz as a single entry and by gr as a list.
     */
    data class CarBrand(
        val image: String? = null,
        val name: String? = null,
        val carsno: String? = null,
        val engine_name: String? = null,
        val engine: List<String>? = null,
        val price: Price? = null
    ) {
        /**
         * min and max are strings, so numeric comparison needs parsing first.
         */
        data class Price(
            val min: String? = null,
            val max: String? = null
        )
    }

    data class CarType(
        val no: String? = null,
        val name: String? = null,
        val img: String? = null,
    )

    /**
     * The Boolean flags are nullable, so callers must decide how null differs from false.
     */
    data class Modal(
        val id: Int? = null,
        val image_url: String? = null,
        val click_url: String? = null,
        val type: String? = null,
        val is_need_logined: Boolean? = null,
        val is_open_score_modal: Boolean? = null
    )
}

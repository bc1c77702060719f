/*
 * Models home screen content as nested immutable data classes; every field is nullable with a null
 * default, so any subset can be built.
 */
package com.dalvoza.toyotasmartgo.domain.entity.home

/**
 * brandBz holds one CarBrand while brandGr holds a list of them, so the two are read differently
 * despite sharing a type.
 */
data class HomeEntity(
    val banners: List<Banner>? = null,
    val videos: List<Video>? = null,
    val brandBz: CarBrand? = null,
    val brandGr: List<CarBrand>? = null,
    val carTypes: List<CarType>? = null,
    val modals: List<Modal>? = null

){
    data class Banner(
        val id: Int? = null,
        val imageUrl: String? = null,
        val linkType: LinkType? = null,
        val clickUrl: String? = null,
        val weight: Int? = null
    ){
        /**
         * Lookups by name, such as valueOf, must match these lowercase underscored spellings
         * exactly.
         */
        enum class LinkType {
            external_link,
            app_page,
            order_page,
            purchase_page
        }
    }

    data class Video(
        val thumbnail: String? = null,
        val link: String? = null,
        val title: String? = null,
        val subTitle: String? = null,
        val createdAt: String? = null
    )

    data class CarBrand(
        val image: String? = null,
        val name: String? = null,
        val code: String? = null,
        val engineName: String? = null,
        val engineCodeList: List<String>? = null,
        val price: Price? = null

    ){
        /**
         * Both bounds are strings, so comparing them numerically needs parsing first.
         */
        data class Price(
            val min: String? = null,
            val max: String? = null
        )
    }

    data class CarType(
        val code: String? = null,
        val name: String? = null,
        val image: String? = null
    )

    /**
     * Both Boolean flags are nullable, so callers must decide how null differs from false.
     */
    data class Modal(
        val id: Int? = null,
        val imageUrl: String? = null,
        val clickUrl: String? = null,
        val type: String? = null,
        val isLoginRequired: Boolean? = null,
        val isOpenScoreModal: Boolean? = null

    )
}

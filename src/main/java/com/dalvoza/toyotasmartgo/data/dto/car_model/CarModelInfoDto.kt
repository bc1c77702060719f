/*
 * Describes the JSON payload for one car model as Gson reads it into nested Kotlin data classes.
 * CarModelInfoDto is the root, and each nested class types one object or list element inside it.
 * Properties with @SerializedName take their JSON key from the annotation. All other properties
 * use their Kotlin name as the key, so renaming such a property breaks parsing. Every property is
 * nullable, so a missing key or a JSON null becomes a null value, and readers must null-check each
 * level before going deeper.
 */
package com.dalvoza.toyotasmartgo.data.dto.car_model

import com.google.gson.annotations.SerializedName

/**
 * Root response object, filled from the top-level keys. models, carModels and rental are maps
 * whose keys are JSON object keys and whose values are lists. Gson reads the elements of
 * consultants as List<Any> with no fixed type, so callers must cast or inspect each element. A
 * caller that needs one model's variants can look them up by key in models or carModels and then
 * walk the ModelDto list.
 */
data class CarModelInfoDto(
    @SerializedName("car_info")
    val carInfo: CarInfoDto?,
    val owner: List<OwnerDto>?,
    val comments: CommentsDto?,
    val consultants: List<Any>?,
    val discounts: List<DiscountDto>?,
    @SerializedName("find_out_more")
    val findOutMore: List<FindOutMoreDto>?,
    val images: ImagesDto?,
    val models: Map<String, List<ModelDto>>?,
    val showrooms: List<ShowroomDto>?,
    val performance: List<PerformanceDto>?,
    val videos: List<VideoDto>?,
    @SerializedName("cloud_sales")
    val cloudSales: List<CloudSalesDto>?,
    @SerializedName("sold_out_modal")
    val soldOutModal: SoldOutModalDto?,
    @SerializedName("pre_order_terms")
    val preOrderTermsUrl: String?,
    @SerializedName("pre_order_privacy_policy")
    val preOrderPrivacyPolicyUrl: String?,
    @SerializedName("activity_terms")
    val activityTermsUrl: String?,
    @SerializedName("car_models")
    val carModels: Map<String, List<ModelDto>>?,
    val share: ShareMessageDto?,
    @SerializedName("discount_banners")
    val discountBanners: List<String>?,
    val rental: Map<String, List<RentalInfoDto>>?,
    val accessories: List<AccessoriesDto>?,
    val insurances: List<InsuranceDto>?,
    @SerializedName("is_online_exclusive")
    val isOnlineExclusive: Boolean?,
    @SerializedName("land_cruiser_activity")
    val isLandCruiserActivity: Boolean?
) {
    /**
     * Summary of the car shown in the car_info object. colorImages and images360 are maps whose
     * values are image lists. Their elements carry CLRNO, which a reader can match against another
     * color entry to select the pictures for that color.
     */
    data class CarInfoDto(
        @SerializedName("car_types")
        val carTypes: List<String>?,
        @SerializedName("engine_types")
        val engineTypes: List<String>?,
        val image: String?,
        @SerializedName("color_cards")
        val colorCards: List<ColorCardDto>?,
        @SerializedName("color_images")
        val colorImages: Map<String, List<ColorImagesDto>>?,
        val discounts: List<String>?,
        @SerializedName("images_360")
        val images360: Map<String, List<Images360Dto>>?,
        val name: String?,
        val no: String?,
        val price: PriceDto?,
        @SerializedName("purchase_status")
        val purchaseStatus: String?
    ) {
        /**
         * Color card for car_info. Unlike ModelDto.ColorCardDto, it includes PRICE, and both
         * classes keep the same name only because each is nested in a different parent.
         */
        data class ColorCardDto(
            val IMG: String?,
            val IMGTPC: String?,
            val SNO: String?,
            val TPC: String?,
            val PRICE: String?
        )

        data class ColorImagesDto(
            val CLRNO: String?,
            val IMG: String?,
            val SOT: String?
        )

        data class Images360Dto(
            val CLRNO: String?,
            val IMG: String?,
            val UNTC: String?
        )

        /**
         * Price range for the car, held as the raw max and min strings. Any numeric comparison has
         * to parse them first.
         */
        data class PriceDto(
            val max: String?,
            val min: String?
        )
    }

    data class OwnerDto(
        val IMG: String?,
        val LINK: String?
    )

    data class CommentsDto(
        val articles: List<CommentDto>?,
        val videos: List<CommentDto>?
    ) {
        /**
         * One entry shared by the articles and videos lists. Both lists use this single shape.
         */
        data class CommentDto(
            @SerializedName("click_url")
            val clickUrl: String?,
            val id: Int?,
            @SerializedName("image_url")
            val imageUrl: String?,
            val title: String?
        )
    }

    data class DiscountDto(
        val IMG: String?,
        val LNK: String?,
        val TPC: String?
    )

    data class FindOutMoreDto(
        val LNK: String?,
        val LNKNM: String?,
        val MEMO: String?
    )

    data class ImagesDto(
        val exterior: List<ExteriorDto>?,
        val interior: List<InteriorDto>?
    ) {
        data class ExteriorDto(
            val IMG: String?,
            val IMGTPC: String?
        )

        data class InteriorDto(
            val IMG: String?,
            val IMGTPC: String?
        )
    }

    /**
     * One model variant taken from the lists inside the models or carModels maps. Inside this
     * class, colors resolves to the nested ModelDto.ColorCardDto, which has no PRICE, rather than
     * to CarInfoDto.ColorCardDto.
     */
    data class ModelDto(
        val info: List<SpecDto>?,
        @SerializedName("main_spec")
        val mainSpec: List<SpecDto>?,
        val name: String?,
        val no: String?,
        val spcode: String?,
        val low: String?,
        @SerializedName("sub_spec")
        val subSpec: List<SpecDto>?,
        val colors: List<ColorCardDto>?,
        val gifts: List<GiftDto>?
    ) {
        /**
         * One spec row, used by info, mainSpec and subSpec. The MEMDIF property reads the JSON key
         * MEM_DIF through its annotation. The three snake_case keys at the end are typed as
         * numbers, while every other field stays a string.
         */
        data class SpecDto(
            val BOO: String?,
            val DIF: String?,
            val FLG: String?,
            val MEM: String?,
            @SerializedName("MEM_DIF")
            val MEMDIF: String?,
            val MODELSNO: String?,
            val ORD: String?,
            val SPC: String?,
            val TYPA: String?,
            val TYPB: String?,
            @SerializedName("time_limited_price")
            val timeLimitedPrice: Int?,
            @SerializedName("installment_discount_count")
            val installmentDiscountCount: Int?,
            @SerializedName("installment_discount_rate")
            val installmentDiscountRate: Double?
        )

        /**
         * Color entry for a model variant, identical to the car_info color card except that it has
         * no PRICE field.
         */
        data class ColorCardDto(
            val IMG: String?,
            val IMGTPC: String?,
            val SNO: String?,
            val TPC: String?
        )

        data class GiftDto(
            val name: String?,
            val note: String?,
            val notice: String?
        )
    }

    data class ShowroomDto(
        val COMPNM: String?,
        val BRANCHFULLNM: String?,
        val ADDR: String?,
        val distance: Double?
    )

    data class PerformanceDto(
        val IMG: String?,
        val IMGSUB: String?,
        val IMGTPC: String?
    )

    /**
     * The JSON key CRT_DAT maps onto the property CRTDAT through the annotation, because the
     * property name drops the underscore.
     */
    data class VideoDto(
        @SerializedName("CRT_DAT")
        val CRTDAT: String?,
        val IMGSUB: String?,
        val LNK: String?,
        val TPC: String?,
        val UNTC: String?,
        val UNTCS: String?
    )

    /**
     * EMP_NO and IMG_LNK keep their underscores in the property names, so they match their JSON
     * keys without annotations.
     */
    data class CloudSalesDto(
        val BRNHNM: String?,
        val EMP_NO: String?,
        val IMG_LNK: String?,
        val NAM: String?,
        val TITLE: String?
    )

    data class SoldOutModalDto(
        val status: String?,
        val text: String?
    )

    data class ShareMessageDto(
        val message: String?
    )

    /**
     * Rental option for one model, taken from the lists in the rental map. modelName and modelNo
     * identify the variant each option belongs to.
     */
    data class RentalInfoDto(
        val id: Int?,
        @SerializedName("installment_count")
        val installmentCount: Int?,
        @SerializedName("monthly_rental_fee")
        val monthlyRentalFee: Int?,
        @SerializedName("security_deposit")
        val securityDeposit: Int?,
        @SerializedName("model_name")
        val modelName: String?,
        @SerializedName("model_no")
        val modelNo: String?
    )

    /**
     * Accessory offered for one model. The note property is filled from the JSON key
     * is_null_price_text, not from a key named note.
     */
    data class AccessoriesDto(
        val id: Int?,
        val name: String?,
        val price: Int?,
        @SerializedName("is_null_price_text")
        val note: String?,
        @SerializedName("model_name")
        val modelName: String?,
        @SerializedName("model_no")
        val modelNo: String?
    )

    /**
     * Insurance option, linked to a model variant by modelName and modelNo in the same way as
     * rentals and accessories.
     */
    data class InsuranceDto(
        val name: String?,
        @SerializedName("model_name")
        val modelName: String?,
        @SerializedName("model_no")
        val modelNo: String?
    )
}

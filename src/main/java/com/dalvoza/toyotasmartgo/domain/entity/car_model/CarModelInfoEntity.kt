/*
 * Holds the detail data for one car model as a tree of immutable data classes. Every property is
 * nullable, and the classes have no behavior beyond what data classes generate. The top-level
 * class gathers the nested entity types, and each section is reached through its own nullable
 * property, so every read needs a null check or a default. Equality and copy come from the data
 * class keyword, so two instances are equal when every nested list and map is equal.
 */
package com.dalvoza.toyotasmartgo.domain.entity.car_model

/**
 * Only isLandCruiserActivity has a default. Every call site must pass the other twenty-three
 * parameters, even if only as null, and adding a parameter without a default breaks all existing
 * calls.
 */
data class CarModelInfoEntity(
    val carInfo: CarInfoEntity?,
    val owner: List<OwnerEntity>?,
    val comments: CommentsEntity?,
    val consultants: List<Any>?,
    val discounts: List<DiscountEntity>?,
    val findOutMore: List<FindOutMoreEntity>?,
    val images: ImagesEntity?,
    val models: Map<String, List<ModelEntity>>?,
    val showrooms: List<ShowroomEntity>?,
    val performance: List<PerformanceEntity>?,
    val videos: List<VideoEntity>?,
    val cloudSales: List<CloudSalesEntity>?,
    val soldOutModal: SoldOutModalEntity?,
    val orderTermsUrl: String?,
    val orderPrivacyPolicyUrl: String?,
    val activityTermsUrl: String?,
    val carModels: Map<String, List<ModelEntity>>?,
    val share: ShareMessageEntity?,
    val discountBanners: List<String>?,
    val rental: Map<String, List<RentalInfoEntity>>?,
    val accessories: List<AccessoriesEntity>?,
    val insurances: List<InsuranceEntity>?,
    val isOnlineExclusive: Boolean?,
    val isLandCruiserActivity: Boolean? = null
) {
    /**
     * The discounts here are plain strings, unlike the top-level DiscountEntity list. colorImages
     * and images360 map String keys to lists, so a missing key and an empty list are separate
     * states that readers may need to treat alike.
     */
    data class CarInfoEntity(
        val image: String?,
        val engineTypes: List<String>?,
        val carTypes: List<String>?,
        val colorCards: List<ColorCardEntity>?,
        val colorImages: Map<String, List<ColorImagesEntity>>?,
        val discounts: List<String>?,
        val images360: Map<String, List<Images360Entity>>?,
        val name: String?,
        val no: String?,
        val price: PriceEntity?,
        val purchasable: Boolean?
    ) {
        /**
         * This type is distinct from ModelEntity.ColorCardEntity despite the same simple name, and
         * only this one has price. References must qualify it through the enclosing class to pick
         * the right type.
         */
        data class ColorCardEntity(
            val IMG: String?,
            val IMGTPC: String?,
            val SNO: String?,
            val TPC: String?,
            val price: String?
        )

        data class ColorImagesEntity(
            val CLRNO: String?,
            val IMG: String?,
            val SOT: String?
        )

        data class Images360Entity(
            val CLRNO: String?,
            val IMG: String?,
            val UNTC: String?
        )

        /**
         * Both bounds are Strings that may be null independently of each other, so any numeric
         * comparison or formatting needs the caller to parse them first.
         */
        data class PriceEntity(
            val max: String?,
            val min: String?
        )
    }

    data class OwnerEntity(
        val IMG: String?,
        val LINK: String?
    )

    data class CommentsEntity(
        val articles: List<CommentEntity>?,
        val videos: List<CommentEntity>?
    ) {
        data class CommentEntity(
            val clickUrl: String?,
            val id: Int?,
            val imageUrl: String?,
            val title: String?
        )
    }

    data class DiscountEntity(
        val IMG: String?,
        val LNK: String?,
        val TPC: String?
    )

    data class FindOutMoreEntity(
        val LNK: String?,
        val LNKNM: String?,
        val MEMO: String?
    )

    data class ImagesEntity(
        val exterior: List<ImageEntity>?,
        val interior: List<ImageEntity>?
    ) {
        data class ImageEntity(
            val IMG: String?,
            val IMGTPC: String?
        )
    }

    /**
     * Both the models and the carModels maps at the top level hold lists of this type, so changing
     * its fields affects both sections.
     */
    data class ModelEntity(
        val info: List<SpecEntity>?,
        val mainSpec: List<SpecEntity>?,
        val name: String?,
        val no: String?,
        val spcode: String?,
        val low: String?,
        val subSpec: List<SpecEntity>?,
        val colors: List<ColorCardEntity>?,
        val gifts: List<GiftEntity>?
    ) {
        data class ColorCardEntity(
            val IMG: String?,
            val IMGTPC: String?,
            val SNO: String?,
            val TPC: String?
        )

        data class GiftEntity(
            val name: String?,
            val note: String?,
            val notice: String?
        )

        /**
         * Only the last two fields are typed beyond String: installmentDiscountCount is an Int and
         * installmentDiscountRate is a Double. They need no parsing, while every other field stays
         * text.
         */
        data class SpecEntity(
            val BOO: String?,
            val DIF: String?,
            val FLG: String?,
            val MEM: String?,
            val MEMDIF: String?,
            val MODELSNO: String?,
            val ORD: String?,
            val SPC: String?,
            val TYPA: String?,
            val TYPB: String?,
            val timeLimitedPrice: String?,
            val installmentDiscountCount: Int?,
            val installmentDiscountRate: Double?
        )
    }

    data class ShowroomEntity(
        val COMPNM: String?,
        val BRANCHFULLNM: String?,
        val ADDR: String?,
        val distance: Double?
    )

    data class PerformanceEntity(
        val IMG: String?,
        val IMGSUB: String?,
        val IMGTPC: String?
    )

    data class VideoEntity(
        val CRTDAT: String?,
        val IMGSUB: String?,
        val LNK: String?,
        val TPC: String?,
        val UNTC: String?,
        val UNTCS: String?
    )

    data class CloudSalesEntity(
        val BRNHNM: String?,
        val EMP_NO: String?,
        val IMG_LNK: String?,
        val NAM: String?,
        val TITLE: String?
    )

    /**
     * soldOutStatus and text are independent nullable fields, so either one can be present without
     * the other.
     */
    data class SoldOutModalEntity(
        val soldOutStatus: SoldOutStatus?,
        val text: String?
    )

    data class ShareMessageEntity(
        val message: String?
    )

    /**
     * These amounts are Ints, unlike the String prices in PriceEntity, so arithmetic needs no
     * parsing. Each entry also carries its own modelNo and modelName besides the key of the map
     * that holds it.
     */
    data class RentalInfoEntity(
        val id: Int?,
        val installmentCount: Int?,
        val monthlyRentalFee: Int?,
        val securityDeposit: Int?,
        val modelNo: String?,
        val modelName: String?
    )

    /**
     * price is an Int that may be null, so totals over a list must skip or default null entries.
     */
    data class AccessoriesEntity(
        val id: Int?,
        val name: String?,
        val price: Int?,
        val note: String?,
        val modelNo: String?,
        val modelName: String?
    )

    data class InsuranceEntity(
        val name: String?,
        val modelNo: String?,
        val modelName: String?
    )
}

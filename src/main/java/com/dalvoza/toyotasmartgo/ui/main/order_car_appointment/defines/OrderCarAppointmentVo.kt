/*
 * Holds the car, model, color, pricing, rental, accessory, insurance and terms data for an order,
 * built from a CarModelInfoEntity by fromCarModelInfo and passed between Android components as a
 * Parcelable. fromCarModelInfo copies the entity field by field into this value and its nested
 * value types, turning nested spec, color, gift, rental, accessory and insurance entities into
 * their view values. writeToParcel and the Parcel constructor must walk the fields in exactly the
 * same order with the same marker ints, because a Parcel carries no field names. Each nullable
 * list, map, number or boolean is prefixed with a 0 or 1 presence flag. Nested types each write
 * their own fields and are read back through their own constructor or CREATOR.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines

import android.os.Parcel
import android.os.Parcelable
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo
import com.dalvoza.toyotasmartgo.ui.main.getMemoString
import com.dalvoza.toyotasmartgo.ui.util.ModelVoUtilsKt
import java.util.LinkedHashMap

/**
 * Every field is nullable. fromCarModelInfo fills the primary constructor, and the Parcel
 * constructor below rebuilds the same fields in declaration order, so adding or moving a field
 * means changing writeToParcel and that constructor at the same position.
 */
data class OrderCarAppointmentVo(
    val carName: String?,
    val carNo: String?,
    val infoModels: List<String?>?,
    val infoEngines: List<String?>?,
    val colorCards: List<OrderColorCardVo?>?,
    val models: Map<String?, List<ModelVo?>?>?,
    val userLocation: Pair<Double?, Double?>?,
    val defaultImage: String?,
    val colorImages: Map<String?, List<OrderColorImagesVo>?>?,
    val image360: Map<String?, List<OrderImages360Vo>?>?,
    val orderTermsUrl: String?,
    val orderPrivacyPolicyUrl: String?,
    val activityTermsUrl: String?,
    val carModels: Map<String?, List<ModelVo?>?>?,
    val shareMessage: String?,
    val discountBanners: List<String?>?,
    val rental: Map<String?, List<RentalInfoVo>?>?,
    val accessories: List<AccessoriesVo?>?,
    val insurance: List<InsuranceVo?>?,
    val innerDecorations: List<ModelVo.OrderInnerDecorationVo?>?,
    val isOnlineExclusive: Boolean?,
    val isLandCruiserActivity: Boolean?,
) : Parcelable {
    /**
     * Color card entry made of five nullable strings; the Parcel constructor and writeToParcel
     * both use declaration order, so IMG is always the first string and price the last.
     */
    data class OrderColorCardVo(
        val IMG: String?,
        val IMGTPC: String?,
        val SNO: String?,
        val TPC: String?,
        val price: String? = null,
    ) : Parcelable {

        /**
         * Reads the strings back in the order writeToParcel wrote them; readString gives null
         * wherever writeString was given null, so no presence flags are needed inside this type.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        /**
         * The outer writeToParcel calls this only after writing a 1 flag for the card, so a reader
         * must consume that flag before calling the Parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(IMG)
            parcel.writeString(IMGTPC)
            parcel.writeString(SNO)
            parcel.writeString(TPC)
            parcel.writeString(price)
        }

        /**
         * Returns 0 because none of the fields is a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so that Kotlin emits a static CREATOR field on the class,
         * which Android looks up when unparceling.
         */
        companion object CREATOR : Parcelable.Creator<OrderColorCardVo> {
            override fun createFromParcel(parcel: Parcel): OrderColorCardVo {
                return OrderColorCardVo(parcel)
            }

            /**
             * Returns an array of nulls of the requested size for the framework to fill.
             */
            override fun newArray(size: Int): Array<OrderColorCardVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Color image entry stored per key in the outer colorImages map; like OrderColorCardVo it
     * writes plain strings in declaration order, and the outer map writes these items without a
     * per-item null flag.
     */
    data class OrderColorImagesVo(
        val CLRNO: String?, // 可為 null
        val IMG: String?,
        val SOT: String?, // 可為 null
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(CLRNO)
            parcel.writeString(IMG)
            parcel.writeString(SOT)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrderColorImagesVo> {
            override fun createFromParcel(parcel: Parcel): OrderColorImagesVo {
                return OrderColorImagesVo(parcel)
            }

            override fun newArray(size: Int): Array<OrderColorImagesVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same three-string layout as OrderColorImagesVo, with UNTC in the third slot; used as the
     * item type of the outer image360 map.
     */
    data class OrderImages360Vo(
        val CLRNO: String?, // 可為 null
        val IMG: String?,
        val UNTC: String?, // 可為 null
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(CLRNO)
            parcel.writeString(IMG)
            parcel.writeString(UNTC)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrderImages360Vo> {
            override fun createFromParcel(parcel: Parcel): OrderImages360Vo {
                return OrderImages360Vo(parcel)
            }

            override fun newArray(size: Int): Array<OrderImages360Vo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has no Parcel constructor, so its reading logic lives in CREATOR.createFromParcel, which the
     * outer Parcel constructor calls directly as AccessoriesVo.createFromParcel.
     */
    data class AccessoriesVo(
        val id: Int?,
        val name: String?,
        val price: Int?,
        val note: String?,
        val modelName: String?,
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<AccessoriesVo> {
            override fun createFromParcel(parcel: Parcel): AccessoriesVo {
                // Kotlin evaluates the arguments left to right, which keeps the reads in
                // writeToParcel order: flag and id, name, flag and price, note, modelName. For id
                // 7 the parcel holds 1 then 7 and gives id 7; a flag of 0 yields null and no
                // second int is read.
                return AccessoriesVo(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<AccessoriesVo?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // Each nullable Int is written as a presence flag followed by the value only when
            // present, so a null id takes one int in the parcel and a set id takes two.
            parcel.run {
                if (id == null) {
                    this.writeInt(0)
                } else {
                    this.writeInt(1)
                    this.writeInt(id)
                }
                this.writeString(name)
                if (price == null) {
                    this.writeInt(0)
                } else {
                    this.writeInt(1)
                    this.writeInt(price)
                }
                this.writeString(note)
                this.writeString(modelName)
            }
        }

        override fun describeContents(): Int {
            return 0
        }


    }

    /**
     * Rental plan with four nullable ints and a model name; every int uses the same
     * flag-then-value encoding as AccessoriesVo.
     */
    data class RentalInfoVo(
        val id: Int?,
        val installmentCount: Int?,
        val monthlyRentalFee: Int?,
        val securityDeposit: Int?,
        val modelName: String?,
    ) : Parcelable {
        /**
         * Reads four flag-guarded ints, then the string. With installmentCount 36 and the other
         * ints null, the parcel holds 0, 1, 36, 0, 0 and then modelName.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        ) {
        }

        /**
         * The order id, installmentCount, monthlyRentalFee, securityDeposit, modelName must match
         * the reads in the Parcel constructor above.
         */
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            parcel.run {
                if (id == null) {
                    this.writeInt(0)
                } else {
                    this.writeInt(1)
                    this.writeInt(id)
                }

                if (installmentCount == null) {
                    this.writeInt(0)
                } else {
                    this.writeInt(1)
                    this.writeInt(installmentCount)
                }

                if (monthlyRentalFee == null) {
                    this.writeInt(0)
                } else {
                    this.writeInt(1)
                    this.writeInt(monthlyRentalFee)
                }

                if (securityDeposit == null) {
                    this.writeInt(0)
                } else {
                    this.writeInt(1)
                    this.writeInt(securityDeposit)
                }

                this.writeString(modelName)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RentalInfoVo> {
            override fun createFromParcel(parcel: Parcel): RentalInfoVo {
                return RentalInfoVo(parcel)
            }

            override fun newArray(size: Int): Array<RentalInfoVo?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * Insurance entry of three nullable strings, written and read in declaration order.
     */
    data class InsuranceVo(
        val name: String?,
        val modelNo: String?,
        val modelName: String?,
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(modelNo)
            parcel.writeString(modelName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InsuranceVo> {
            override fun createFromParcel(parcel: Parcel): InsuranceVo {
                return InsuranceVo(parcel)
            }

            override fun newArray(size: Int): Array<InsuranceVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads each field in the exact order writeToParcel writes it. One missing or extra read
     * shifts every later field and misreads the rest of the parcel. createStringArrayList returns
     * null when writeStringList was given null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else kotlin.run {
            // After a 1 flag come the list size and then a 0 or 1 flag for each slot; a list
            // [card, null] reads as 1, 2, 1, the card's strings, 0.
            val listSize = parcel.readInt()
            List(listSize) {
                if (parcel.readInt() == 0) null else OrderColorCardVo(parcel)
            }
        },
        if (parcel.readInt() == 0) null else kotlin.run {
            // Rebuilds models as a LinkedHashMap so entries keep the order they were written in.
            // Each entry is a key string, then a list flag, then the size and a flag before each
            // item.
            LinkedHashMap<String?, List<ModelVo?>?>().let {
                val mapSize = parcel.readInt()

                // Reads exactly mapSize entries; if the same key is read twice, the later list
                // replaces the earlier one in the map.
                for (i in 0 until mapSize) {
                    it[parcel.readString()] =
                        if (parcel.readInt() == 0) null else kotlin.run {
                            val listSize = parcel.readInt()
                            MutableList(listSize) {
                                // ModelVo items are read through ModelVo.CREATOR, so their layout
                                // is whatever ModelVo.writeToParcel produces.
                                if (parcel.readInt() == 0) null else ModelVo.CREATOR.createFromParcel(parcel)
                            }
                        }
                }
                it
            }
        },
        parcel.readSerializable() as Pair<Double?, Double?>?,
        parcel.readString(),
        if (parcel.readInt() == 0) null else kotlin.run {
            // colorImages lists carry no list flag or item flags, matching writeToParcel, which
            // writes the size and items directly; an entry with two images reads as key, 2, then
            // two OrderColorImagesVo blocks.
            LinkedHashMap<String?, List<OrderColorImagesVo>?>().let {
                val mapSize = parcel.readInt()
                for (i in 0 until mapSize) {
                    it[parcel.readString()] =
                        kotlin.run {
                            val listSize = parcel.readInt()
                            List(listSize) {
                                OrderColorImagesVo(parcel)
                            }
                        }
                }
                it
            }
        },
        if (parcel.readInt() == 0) null else kotlin.run {
            // Same layout as colorImages, with OrderImages360Vo items.
            LinkedHashMap<String?, List<OrderImages360Vo>?>().let {
                val mapSize = parcel.readInt()
                for (i in 0 until mapSize) {
                    it[parcel.readString()] =
                        kotlin.run {
                            val listSize = parcel.readInt()
                            List(listSize) {
                                OrderImages360Vo(parcel)
                            }
                        }
                }
                it
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else kotlin.run {
            // Same layout as models, including null lists and null items.
            LinkedHashMap<String?, List<ModelVo?>?>().let {
                val mapSize = parcel.readInt()

                for (i in 0 until mapSize) {
                    it[parcel.readString()] =
                        if (parcel.readInt() == 0) null else kotlin.run {
                            val listSize = parcel.readInt()
                            MutableList(listSize) {
                                if (parcel.readInt() == 0) null else ModelVo.CREATOR.createFromParcel(parcel)
                            }
                        }
                }
                it
            }
        },
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else kotlin.run {
            // rental lists, like colorImages, are written with a size and items only, so no flag
            // is read per list or per item.
            LinkedHashMap<String?, List<RentalInfoVo>?>().let {
                val mapSize = parcel.readInt()

                for (i in 0 until mapSize) {
                    it[parcel.readString()] =
                        kotlin.run {
                            val listSize = parcel.readInt()
                            MutableList(listSize) {
                                RentalInfoVo(parcel)
                            }
                        }
                }
                it
            }
        },
        if (parcel.readInt() == 0) null else {
            // accessories, insurance and innerDecorations share the list layout of colorCards: a
            // list flag, the size, then a flag before every item.
            val listSize = parcel.readInt()
            List(listSize) {
                if (parcel.readInt() == 0) null else AccessoriesVo.createFromParcel(parcel)
            }
        },
        if (parcel.readInt() == 0) null else {
            val listSize = parcel.readInt()
            List(listSize) {
                if (parcel.readInt() == 0) null else InsuranceVo(parcel)
            }
        },
        if (parcel.readInt() == 0) null else {
            val listSize = parcel.readInt()
            List(listSize) {
                if (parcel.readInt() == 0) null else ModelVo.OrderInnerDecorationVo.CREATOR.createFromParcel(parcel)
            }
        },
        if (parcel.readInt() == 0) null else {
            // Booleans are a presence flag followed by 1 or 0, so isOnlineExclusive false reads as
            // 1, 0 and null as a single 0.
            parcel.readInt() != 0
        },
        if (parcel.readInt() == 0) null else {
            parcel.readInt() != 0
        },

        )

    /**
     * Writes fields in declaration order; the Parcel constructor mirrors each branch, so any
     * change here must be made there at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(carName)
            writeString(carNo)
            writeStringList(infoModels)
            writeStringList(infoEngines)
            // A null list writes only 0; otherwise it writes 1, the size, and for each item 0 when
            // the item is null or 1 followed by the item's own fields.
            if (colorCards == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(colorCards.size)
                for (item in colorCards) {
                    if (item == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        item.writeToParcel(this, flags)
                    }
                }
            }
            // For each map entry the key is written first, then the list using the same flag
            // layout as colorCards.
            if (models == null) {
                writeInt(0)
            } else {
                writeInt(1)
                val mapSize = models.size
                writeInt(mapSize)
                for (entry in models.entries) {
                    writeString(entry.key)
                    if (entry.value == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        val listSize = entry.value!!.size
                        writeInt(listSize)
                        for (item in entry.value!!) {
                            if (item == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                item.writeToParcel(this, flags)
                            }
                        }
                    }
                }
            }
            // userLocation goes through Java serialization as a whole Pair, which the constructor
            // reads back with readSerializable and a cast.
            writeSerializable(userLocation)
            writeString(defaultImage)
            if (colorImages == null) {
                writeInt(0)
            } else {
                writeInt(1)
                val mapSize = colorImages.size
                writeInt(mapSize)
                for (entry in colorImages.entries) {
                    writeString(entry.key)
                    // No flag is written before the list here, and the constructor reads the size
                    // straight after the key, so both sides treat every colorImages and image360
                    // value as a present list.
                    val listSize = entry.value!!.size
                    writeInt(listSize)
                    for (item in entry.value!!) {
                        item.writeToParcel(this, flags)
                    }
                }
            }
            if (image360 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                val mapSize = image360.size
                writeInt(mapSize)
                for (entry in image360.entries) {
                    writeString(entry.key)
                    val listSize = entry.value!!.size
                    writeInt(listSize)
                    for (item in entry.value!!) {
                        item.writeToParcel(this, flags)
                    }
                }
            }
            writeString(orderTermsUrl)
            writeString(orderPrivacyPolicyUrl)
            writeString(activityTermsUrl)
            // Written with the same layout as models, so the constructor reads it with the same
            // shape of loop.
            if (carModels == null) {
                writeInt(0)
            } else {
                writeInt(1)
                val mapSize = carModels.size
                writeInt(mapSize)
                for (entry in carModels.entries) {
                    writeString(entry.key)
                    if (entry.value == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        val listSize = entry.value!!.size
                        writeInt(listSize)
                        for (item in entry.value!!) {
                            if (item == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                item.writeToParcel(this, flags)
                            }
                        }
                    }
                }
            }
            writeString(shareMessage)
            // writeStringList records a null list as well as the strings, matching
            // createStringArrayList in the constructor.
            writeStringList(discountBanners)
            // Like colorImages, rental entries write a size and the items with no flags.
            if (rental == null) {
                writeInt(0)
            } else {
                writeInt(1)
                val mapSize = rental.size
                writeInt(mapSize)
                for (entry in rental.entries) {
                    writeString(entry.key)
                    val listSize = entry.value!!.size
                    writeInt(listSize)
                    for (item in entry.value!!) {
                        item.writeToParcel(this, flags)
                    }
                }
            }
            // Each accessory, insurance and inner decoration item writes its own fields after its
            // 1 flag, in the same way as colorCards.
            if (accessories == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(accessories.size)
                for (item in accessories) {
                    if (item == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        item.writeToParcel(this, flags)
                    }
                }
            }
            if (insurance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(insurance.size)
                for (item in insurance) {
                    if (item == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        item.writeToParcel(this, flags)
                    }
                }
            }
            if (innerDecorations == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(innerDecorations.size)
                for (item in innerDecorations) {
                    if (item == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        item.writeToParcel(this, flags)
                    }
                }
            }
            // Encoded as a flag followed by 1 or 0, so true writes 1, 1 and false writes 1, 0.
            if (isOnlineExclusive == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isOnlineExclusive == true) 1 else 0)
            }

            if (isLandCruiserActivity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isLandCruiserActivity == true) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCarAppointmentVo> =
            object : Parcelable.Creator<OrderCarAppointmentVo> {
                override fun createFromParcel(parcel: Parcel): OrderCarAppointmentVo {
                    return OrderCarAppointmentVo(parcel)
                }

                override fun newArray(size: Int): Array<OrderCarAppointmentVo?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Maps a possibly null entity into a new value, and a null entity yields a value whose
         * fields are all null. userLocation is always null here. Null elements in colorCards stay
         * null, while null model entities become a ModelVo with null fields because toModelVo
         * accepts a null receiver.
         */
        fun fromCarModelInfo(entity: CarModelInfoEntity?): OrderCarAppointmentVo =
            OrderCarAppointmentVo(
                carName = entity?.carInfo?.name,
                carNo = entity?.carInfo?.no,
                infoModels = entity?.carInfo?.carTypes,
                infoEngines = entity?.carInfo?.engineTypes,
                colorCards = entity?.carInfo?.colorCards
                    ?.map { orderColorCardEntity ->
                        orderColorCardEntity?.toColorCardVo()
                    },
                models = entity?.models?.mapValues { (_, value) ->
                    value?.map { modelEntity ->
                        modelEntity.toModelVo()
                    }
                },
                userLocation = null,
                defaultImage = entity?.carInfo?.image,
                colorImages = entity?.carInfo?.colorImages?.mapValues { (_, value) ->
                    value.map {
                        // Unlike models, the colorImages and images360 values are mapped without a
                        // null check, so each list in the entity is treated as present.
                        it.toOrderColorCardVo()
                    }
                },
                image360 = entity?.carInfo?.images360?.mapValues { (_, value) ->
                    value.map {
                        it.toImages360Vo()
                    }
                },
                orderTermsUrl = entity?.orderTermsUrl,
                orderPrivacyPolicyUrl = entity?.orderPrivacyPolicyUrl,
                activityTermsUrl = entity?.activityTermsUrl,
                carModels = entity?.carModels?.mapValues { (_, value) ->
                    value?.map { modelEntity ->
                        modelEntity.toModelVo()
                    }
                },
                shareMessage = entity?.share?.message,
                discountBanners = entity?.discountBanners,
                rental = entity?.rental?.mapValues { (_, it) ->
                    it?.map {
                        // A null rental list becomes an empty list, so every rental key maps to a
                        // list in the result.
                        RentalInfoVo(
                            id = it.id,
                            installmentCount = it.installmentCount,
                            monthlyRentalFee = it.monthlyRentalFee,
                            securityDeposit = it.securityDeposit,
                            modelName = it.modelName
                        )
                    } ?: emptyList()
                },
                accessories = entity?.accessories?.map {
                    // A null accessory entity still becomes an AccessoriesVo with every field
                    // null, so the result has as many items as the entity's list.
                    AccessoriesVo(
                        id = it?.id,
                        name = it?.name,
                        price = it?.price,
                        note = it?.note,
                        modelName = it?.modelName
                    )
                },
                insurance = entity?.insurances?.map {
                    // Same null handling as accessories: a null insurance entity gives an
                    // InsuranceVo of nulls.
                    InsuranceVo(
                        name = it?.name,
                        modelNo = it?.modelNo,
                        modelName = it?.modelName,
                    )
                },
                innerDecorations = entity?.images?.interior?.map {
                    // Each interior image is converted by ModelVoUtilsKt.toImageVo into an
                    // innerDecorations item.
                    ModelVoUtilsKt.toImageVo(it)
                },
                isOnlineExclusive = entity?.isOnlineExclusive,
                isLandCruiserActivity = entity?.isLandCruiserActivity,
            )

        /**
         * Copies the five color card strings one to one.
         */
        private fun CarModelInfoEntity.CarInfoEntity.ColorCardEntity.toColorCardVo(): OrderColorCardVo =
            OrderColorCardVo(
                IMG = this.IMG,
                IMGTPC = this.IMGTPC,
                SNO = this.SNO,
                TPC = this.TPC,
                price = this.price
            )

        /**
         * Copies CLRNO, IMG and SOT unchanged into the order color image value.
         */
        private fun CarModelInfoEntity.CarInfoEntity.ColorImagesEntity.toOrderColorCardVo(): OrderColorImagesVo =
            OrderColorImagesVo(
                CLRNO = this.CLRNO,
                IMG = this.IMG,
                SOT = this.SOT
            )

        private fun CarModelInfoEntity.CarInfoEntity.Images360Entity.toImages360Vo(): OrderImages360Vo =
            OrderImages360Vo(
                CLRNO = this.CLRNO,
                IMG = this.IMG,
                UNTC = this.UNTC
            )

        /**
         * Called on a nullable model, and every field is read through ?., so a null model gives a
         * ModelVo of nulls. The model's low value is passed to each spec conversion in info,
         * mainSpec and subSpec, so it chooses the subSpec text for all specs of that model.
         */
        private fun CarModelInfoEntity.ModelEntity?.toModelVo(): ModelVo =
            ModelVo(
                info = this?.info?.map { specEntity ->
                    specEntity?.toSpecVo(this.low)
                },
                mainSpec = this?.mainSpec?.map { specEntity ->
                    specEntity?.toSpecVo(this.low)
                },
                name = this?.name,
                no = this?.no,
                spcode = this?.spcode,
                subSpec = this?.subSpec?.map { specEntity ->
                    specEntity?.toSpecVo(this.low)
                },
                colors = this?.colors?.map { colorImagesEntity ->
                    colorImagesEntity?.toColorVo()
                },
                gifts = this?.gifts?.map { giftEntity -> giftEntity?.toGiftVo() }
            )


        /**
         * Copies the four color strings; a null color entity stays null in the colors list.
         */
        private fun CarModelInfoEntity.ModelEntity.ColorCardEntity.toColorVo(): ModelVo.ColorVo =
            ModelVo.ColorVo(
                SNO = this.SNO,
                TPC = this.TPC,
                IMGTPC = this.IMGTPC,
                IMG = this.IMG
            )

        /**
         * Copies name, note and notice into the gift value.
         */
        private fun CarModelInfoEntity.ModelEntity.GiftEntity.toGiftVo(): ModelVo.OrderCarGiftVo =
            ModelVo.OrderCarGiftVo(
                name = this.name,
                note = this.note,
                notice = this.notice
            )

        /**
         * When low is exactly "1", the spec's subSpec comes from MEMDIF; any other value,
         * including null, uses getMemoString with SPC and MEM. The other fields are copied as they
         * are.
         */
        private fun CarModelInfoEntity.ModelEntity.SpecEntity.toSpecVo(low: String?): ModelVo.SpecVo =
            ModelVo.SpecVo(
                SPC = this.SPC,
                MEM = this.MEM,
                timeLimitedPrice = this.timeLimitedPrice,
                installmentDiscountCount = this.installmentDiscountCount,
                installmentDiscountRate = this.installmentDiscountRate,
                subSpec = if (low == "1") this.MEMDIF else getMemoString(this.SPC, this.MEM),
                TYPB = this.TYPB
            )


    }
}

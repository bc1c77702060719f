/*
 * Defines a car model record and its nested spec, color, gift and decoration records, all of which
 * Android can pass between components as Parcelable. writeToParcel and the Parcel constructor
 * encode and decode the same fields in the same order. Nested lists are written with a presence
 * flag and a size, and each element is decoded through that element type's CREATOR. Nullable
 * strings rely on Parcel's own null handling, while nullable numbers and lists get an explicit 0/1
 * flag.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is nullable, and a null list is kept distinct from an empty one: null writes only a
 * 0, while an empty list writes 1 and then a size of 0.
 */
data class ModelVo(
    val info: List<SpecVo?>?,
    val mainSpec: List<SpecVo?>?,
    val name: String?,
    val spcode: String?,
    val no: String?,
    val subSpec: List<SpecVo?>?,
    val colors: List<ColorVo?>?,
    val gifts: List<OrderCarGiftVo?>?
) : Parcelable {
    // Each list is a presence flag, then its size, then a presence flag before every element
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else {
            // Example: a list [a, null] was written as 1, 2, 1, a's fields, 0, so this loop runs
            // twice and rebuilds both slots, keeping the null in the second.
            val size = parcel.readInt()
            ArrayList<SpecVo?>(size).apply {
                for (index in 0 until size) {
                    add(if (parcel.readInt() == 0) null else SpecVo.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null
        else {
            // mainSpec has to be read second because writeToParcel writes it right after info;
            // reading out of order would misread every later value.
            val size = parcel.readInt()
            ArrayList<SpecVo?>(size).apply {
                for (index in 0 until size) {
                    add(if (parcel.readInt() == 0) null else SpecVo.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else {
            // subSpec is read only after the three strings, which matches where the writer puts
            // it.
            val size = parcel.readInt()
            ArrayList<SpecVo?>(size).apply {
                for (index in 0 until size) {
                    add(if (parcel.readInt() == 0) null else SpecVo.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null
        else {
            val size = parcel.readInt()
            // Colors are decoded with ColorVo.CREATOR, so this element type has to match what
            // writeToParcel wrote for colors.
            ArrayList<ColorVo?>(size).apply {
                for (index in 0 until size) {
                    add(if (parcel.readInt() == 0) null else ColorVo.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null
        else {
            val size = parcel.readInt()
            // Gifts come last in the stream, so nothing is read after this block.
            ArrayList<OrderCarGiftVo?>(size).apply {
                for (index in 0 until size) {
                    add(if (parcel.readInt() == 0) null else OrderCarGiftVo.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    /**
     * Fields are written in the exact order the Parcel constructor reads them. Adding, removing or
     * reordering a field here without the same change there shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many element flags to
            // consume.
            parcel.writeInt(info.size)
            for (vo in info) {
                if (vo == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The element writes its fields inline with no type marker, so the reader has
                    // to know the element type ahead of time.
                    vo.writeToParcel(parcel, flags)
                }
            }
        }
        if (mainSpec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mainSpec.size)
            for (vo in mainSpec) {
                if (vo == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    vo.writeToParcel(parcel, flags)
                }
            }
        }
        // writeString records nulls itself, so these three strings need no separate presence flag.
        parcel.writeString(name)
        parcel.writeString(spcode)
        parcel.writeString(no)
        if (subSpec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subSpec.size)
            for (vo in subSpec) {
                if (vo == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    vo.writeToParcel(parcel, flags)
                }
            }
        }
        if (colors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(colors.size)
            for (vo in colors) {
                if (vo == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    vo.writeToParcel(parcel, flags)
                }
            }
        }
        if (gifts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gifts.size)
            for (vo in gifts) {
                if (vo == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    vo.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * Returns 0 because none of these fields hold file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Holds one spec entry. It is used for the info, mainSpec and subSpec lists of ModelVo.
     */
    data class SpecVo(
        val SPC: String?,
        val MEM: String?,
        val timeLimitedPrice: String?,
        val installmentDiscountCount: Int?,
        val installmentDiscountRate: Double?,
        val subSpec: String?,
        val TYPB: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * This mirrors the SpecVo constructor's read order. Each nullable number writes its flag
         * before its value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(SPC)
            parcel.writeString(MEM)
            parcel.writeString(timeLimitedPrice)
            if (installmentDiscountCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(installmentDiscountCount)
            }
            if (installmentDiscountRate == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(installmentDiscountRate)
            }
            parcel.writeString(subSpec)
            parcel.writeString(TYPB)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The outer ModelVo constructor calls this CREATOR to decode each non-null SpecVo element.
         * Naming the companion CREATOR exposes the static field that Android's Parcelable lookup
         * expects.
         */
        companion object CREATOR : Parcelable.Creator<SpecVo> {
            override fun createFromParcel(parcel: Parcel): SpecVo {
                return SpecVo(parcel)
            }

            /**
             * Returns an array of the requested length filled with nulls, which the framework then
             * fills.
             */
            override fun newArray(size: Int): Array<SpecVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds one color entry of four strings. Reads and writes run in declaration order and are
     * null-safe through readString and writeString.
     */
    data class ColorVo(
        val SNO: String?,
        val TPC: String?,
        val IMGTPC: String?,
        val IMG: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(SNO)
            parcel.writeString(TPC)
            parcel.writeString(IMGTPC)
            parcel.writeString(IMG)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ColorVo> {
            override fun createFromParcel(parcel: Parcel): ColorVo {
                return ColorVo(parcel)
            }

            override fun newArray(size: Int): Array<ColorVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Android uses this CREATOR to rebuild a ModelVo, and it delegates everything to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<ModelVo> {
        override fun createFromParcel(parcel: Parcel): ModelVo {
            return ModelVo(parcel)
        }

        override fun newArray(size: Int): Array<ModelVo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds one gift entry of three strings, decoded with its own CREATOR when ModelVo reads the
     * gifts list.
     */
    data class OrderCarGiftVo(
        val name: String?,
        val note: String?,
        val notice: String?
    ): Parcelable{
        /**
         * The read order name, note, notice has to match writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(note)
            parcel.writeString(notice)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrderCarGiftVo> {
            override fun createFromParcel(parcel: Parcel): OrderCarGiftVo {
                return OrderCarGiftVo(parcel)
            }

            override fun newArray(size: Int): Array<OrderCarGiftVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds a name and an image URL, following the same string-only parcel pattern as ColorVo and
     * OrderCarGiftVo.
     */
    data class OrderInnerDecorationVo(
        val name: String?,
        val imageUrl: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        /**
         * The write order has to stay name then imageUrl to match the constructor above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(imageUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrderInnerDecorationVo> {
            override fun createFromParcel(parcel: Parcel): OrderInnerDecorationVo {
                return OrderInnerDecorationVo(parcel)
            }

            override fun newArray(size: Int): Array<OrderInnerDecorationVo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

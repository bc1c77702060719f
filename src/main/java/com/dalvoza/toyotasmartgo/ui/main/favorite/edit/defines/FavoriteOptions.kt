/*
 * Bundles an optional id, model, engine and color names, an optional CarLoanVo, and string-valued
 * insurance, tax-subsidy and valuation fields into one Parcelable value. The nullable id and
 * carLoanVo get a 0/1 presence flag. The String fields rely on writeString and readString carrying
 * null themselves.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.edit.defines

import android.os.Parcel
import android.os.Parcelable

data class FavoriteOptions(
    val id: Int?,
    val carModelName: String?,
    val engineName: String?,
    val colorName: String?,
    val carLoanVo: CarLoanVo?,
    val insuranceType: String?,
    val isTaxSubsidyRequired: String?,
    val isValuationRequired: String?
) : Parcelable{

    override fun toString(): String {
        return "FavoriteOptions(id=$id, carModelName=$carModelName, engineName=$engineName, colorName=$colorName, carLoanVo=$carLoanVo, insuranceType=$insuranceType, isTaxSubsidyRequired=$isTaxSubsidyRequired, isValuationRequired=$isValuationRequired)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // writeString accepts null, so these String fields need no presence flag.
        dest.writeString(carModelName)
        dest.writeString(engineName)
        dest.writeString(colorName)
        if (carLoanVo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The loan fields are written inline with no class header. The reader must therefore
            // call CarLoanVo.CREATOR directly at this exact position.
            carLoanVo.writeToParcel(dest, flags)
        }
        dest.writeString(insuranceType)
        dest.writeString(isTaxSubsidyRequired)
        dest.writeString(isValuationRequired)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavoriteOptions> {
        override fun createFromParcel(parcel: Parcel): FavoriteOptions {
            // Fields are read in the exact order writeToParcel wrote them, so reordering either
            // side shifts every later read. For example, a null carLoanVo leaves a single 0
            // between colorName and insuranceType.
            return FavoriteOptions(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CarLoanVo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FavoriteOptions?> {
            return arrayOfNulls(size)
        }
    }
}

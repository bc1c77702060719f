/*
 * Holds the outcome of adding a favorite car (optional id, model, engine and color names, share
 * message) as a Parcelable so it can travel in an Intent or Bundle. writeToParcel and
 * Creator.createFromParcel must handle fields in the same order, and CREATOR exposes Creator to
 * Android.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.add_success.data

import android.os.Parcel
import android.os.Parcelable

data class FavoriteCarAddSuccessVo(
    val favoriteDataId: Int?,
    val carModelName: String?,
    val engineName: String?,
    val colorName: String?,
    val shareMessage: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable id follows
        if (favoriteDataId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(favoriteDataId)
        }
        parcel.writeString(carModelName)
        parcel.writeString(engineName)
        parcel.writeString(colorName)
        parcel.writeString(shareMessage)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FavoriteCarAddSuccessVo> {
        /**
         * The presence flag is read first: 0 gives a null id without reading another int,
         * otherwise the next int is the id; the four strings follow in write order.
         */
        override fun createFromParcel(parcel: Parcel): FavoriteCarAddSuccessVo =
            FavoriteCarAddSuccessVo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<FavoriteCarAddSuccessVo?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteCarAddSuccessVo> = Creator()
    }
}

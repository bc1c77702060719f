/*
 * Holds one car-loan scenario made of price, monthly payment, down payment, total, ratio and count
 * figures, tagged with a LoanType, and makes it Parcelable so it can be passed through Android
 * parcels. writeToParcel and CREATOR.createFromParcel form a pair. Each field is written as a
 * presence int followed by its value, in constructor order, so the two methods must always change
 * together. FavoriteOptions nests this same layout inside its own parcel by calling these methods
 * directly.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.edit.defines

import android.os.Parcel
import android.os.Parcelable

data class CarLoanVo(
    val type: LoanType? = null,
    var carPrice: Int? = null,
    var monthlyLoan: Int? = null,
    var downPayment: Int? = null,
    var totalLoan: Int? = null,
    var loanRatio: Double? = null,
    var loanCount: Int? = null
): Parcelable{
    /**
     * The parcel stores the constant's name, not displayName. Labels can change freely, but
     * renaming a constant breaks reading parcels written before the rename.
     */
    enum class LoanType(val displayName: String) {
        SPECIAL("優惠方案"),
        CUSTOM("自訂方案")
    }


    override fun toString(): String {
        return "CarLoanVo(type=$type, carPrice=$carPrice, monthlyLoan=$monthlyLoan, downPayment=$downPayment, totalLoan=$totalLoan, loanRatio=$loanRatio, loanCount=$loanCount)"
    }

    // Each nullable field is written as a presence flag (0/1) followed by its value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            val type = type
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The constant is stored by name so createFromParcel can restore it with valueOf.
                // For example, CUSTOM is written as 1 followed by "CUSTOM".
                writeString(type.name)
            }
            val carPrice = carPrice
            if (carPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(carPrice)
            }
            val monthlyLoan = monthlyLoan
            if (monthlyLoan == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(monthlyLoan)
            }
            val downPayment = downPayment
            if (downPayment == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(downPayment)
            }
            val totalLoan = totalLoan
            if (totalLoan == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(totalLoan)
            }
            val loanRatio = loanRatio
            if (loanRatio == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // loanRatio is the only Double, so the reader must call readDouble at exactly this
                // position.
                writeDouble(loanRatio)
            }
            val loanCount = loanCount
            if (loanCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(loanCount)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarLoanVo> {
        override fun createFromParcel(parcel: Parcel): CarLoanVo {
            // Arguments are evaluated left to right, so each flag is read just before its value. A
            // 0 flag skips the value read, matching the writer. valueOf throws if the stored name
            // matches no LoanType constant.
            return CarLoanVo(
                if (parcel.readInt() == 0) null else LoanType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * The framework uses this when unparceling arrays. Every entry starts as null.
         */
        override fun newArray(size: Int): Array<CarLoanVo?> {
            return arrayOfNulls(size)
        }
    }
}

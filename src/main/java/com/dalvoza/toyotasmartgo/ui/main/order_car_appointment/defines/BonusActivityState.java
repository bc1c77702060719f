/*
 * A three-value state that travels in parcels by constant name: writeToParcel stores name() and
 * the Creator reads it back with valueOf. Renaming a constant therefore breaks reading any parcel
 * written under the old name.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

public enum BonusActivityState implements Parcelable {
    NoBonus,
    HasBonus,
    NoQuotas;

    /**
     * Kotlin EnumEntries view of values() in declaration order, built once when the class loads.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Parcelable.Creator<BonusActivityState> CREATOR = new BonusActivityState.Creator();

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero because only a string is written and no file descriptors are involved.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(name());
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final class Creator implements Parcelable.Creator<BonusActivityState> {
        @Override
        public final BonusActivityState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws IllegalArgumentException for a name that matches no constant. It
            // throws NullPointerException if the parcel holds a null string.
            return BonusActivityState.valueOf(parcel.readString());
        }

        @Override
        public final BonusActivityState[] newArray(int i) {
            return new BonusActivityState[i];
        }
    }
}

/*
 * Defines the radio-sheet kinds, a single constant here, and makes them Parcelable so a value can
 * travel in a Bundle or Intent. A value is written as its constant name and read back with
 * valueOf.
 */
package com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

public enum RadioButtonType implements Parcelable {
    INSTANT_APPOINTMENT_TIME;
    /**
     * Filled once in the static block from values(), giving a read-only list of the constants in
     * declaration order.
     */
    private static final EnumEntries entries;
    public static final Parcelable.Creator<RadioButtonType> CREATOR = new RadioButtonType.Creator();

    @Override
    public int describeContents() {
        return 0;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only the name is written, so createFromParcel depends on that constant still existing:
        // valueOf throws IllegalArgumentException for an unknown name.
        parcel.writeString(name());
    }

    static {
        RadioButtonType[] values;
        values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }

    public static final class Creator implements Parcelable.Creator<RadioButtonType> {
        @Override
        public final RadioButtonType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return RadioButtonType.valueOf(parcel.readString());
        }

        @Override
        public final RadioButtonType[] newArray(int size) {
            return new RadioButtonType[size];
        }
    }
}

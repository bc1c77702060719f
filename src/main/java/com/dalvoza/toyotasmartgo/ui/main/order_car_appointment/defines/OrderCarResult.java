/*
 * Maps each order outcome to the drawable, title, hint and primary-button string resources that a
 * result screen shows. Like BonusActivityState, it is parcelled by constant name.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.enums.EnumEntriesKt;
import com.dalvoza.toyotasmartgo.R;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

public enum OrderCarResult implements Parcelable {
    /**
     * Arguments follow constructor order: icon, title, hint, button. SUCCESS alone uses btn_game
     * for its button, while FAILURE and UNKNOWN both use btn_exit.
     */
    SUCCESS(R.drawable.img_order_success, R.string.req_success_title, R.string.req_success_hint, R.string.btn_game),
    FAILURE(R.drawable.img_order_failure, R.string.req_failure_title, R.string.req_failure_hint, R.string.btn_exit),
    UNKNOWN(R.drawable.img_order_unknown, R.string.req_unknown_title, R.string.req_unknown_hint, R.string.btn_exit);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Parcelable.Creator<OrderCarResult> CREATOR = new OrderCarResult.Creator();
    private final int hintId;
    private final int iconId;
    private final int primaryBtnStringId;
    private final int titleId;

    /**
     * The parameter order differs from the order the fields are declared in, so a new constant
     * must follow this signature: icon, title, hint, then button.
     */
    OrderCarResult(int iconId, int titleId, int hintId, int primaryBtnStringId) {
        this.iconId = iconId;
        this.titleId = titleId;
        this.hintId = hintId;
        this.primaryBtnStringId = primaryBtnStringId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getHintId() {
        return this.hintId;
    }

    public final int getIconId() {
        return this.iconId;
    }

    public final int getPrimaryBtnStringId() {
        return this.primaryBtnStringId;
    }

    public final int getTitleId() {
        return this.titleId;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only the name is written, never the resource ids. After reading, the ids come from the
        // constant itself; for example, a parcelled "FAILURE" yields img_order_failure and
        // btn_exit again.
        parcel.writeString(name());
    }

    public static final class Creator implements Parcelable.Creator<OrderCarResult> {
        @Override
        public final OrderCarResult createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf fails with IllegalArgumentException when the name is unknown.
            return OrderCarResult.valueOf(parcel.readString());
        }

        @Override
        public final OrderCarResult[] newArray(int i) {
            return new OrderCarResult[i];
        }
    }
}

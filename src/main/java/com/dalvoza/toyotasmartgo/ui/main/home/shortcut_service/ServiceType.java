/*
 * Defines six service kinds, each pairing an icon resource id with a text resource id; the
 * constructor stores both and the two getters return them unchanged.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ServiceType {
    ORDER_CAR_OFFER(2131230944, 2131755737),
    TEST_DRIVE(2131230999, 2131755739),
    ONLINE_SALES(2131230940, 2131755736),
    REDEEM_GIFT(2131230954, 2131755738),
    FAVORITE(2131230901, 2131755734),
    GR(2131230906, 2131755735);

    private final int iconResId;
    private final int textResId;

    /**
     * Lists the constants in declaration order, so iteration yields ORDER_CAR_OFFER first and GR
     * last, matching ordinals 0 through 5.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(new ServiceType[]{ORDER_CAR_OFFER, TEST_DRIVE, ONLINE_SALES, REDEEM_GIFT, FAVORITE, GR});

    public static EnumEntries getEntries() {
        return entries;
    }

    ServiceType(int iconResId, int textResId) {
        this.iconResId = iconResId;
        this.textResId = textResId;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getTextResId() {
        return this.textResId;
    }
}

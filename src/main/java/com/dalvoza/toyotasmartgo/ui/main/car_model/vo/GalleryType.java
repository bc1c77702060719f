/*
 * Exterior and interior gallery categories, each holding the string resource id of its title.
 * getEntries lists both in declaration order.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.vo;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum GalleryType {
    EXTERIOR(2131755217),
    INTERIOR(2131755218);
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int titleResId;

    private GalleryType(int titleResId) {
        this.titleResId = titleResId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }
}

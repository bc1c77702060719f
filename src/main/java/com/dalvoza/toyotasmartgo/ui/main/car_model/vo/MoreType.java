/*
 * Items of a "more" menu, each pairing a title string id with an icon id. Icons are not unique:
 * MANUAL and MANUAL_HV share one, and so do TECH and VIEW360.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.vo;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MoreType {
    TECH(2131755231, 2131230881),
    MENU(2131755227, 2131230876),
    SPEC(2131755230, 2131230880),
    MANUAL(2131755225, 2131230875),
    MANUAL_HV(2131755226, 2131230875),
    BRAND(2131755223, 2131230868),
    CHARGE(2131755224, 2131230871),
    QUESTION(2131755229, 2131230878),
    TRIAL(2131755232, 2131230882),
    VIEW360(2131755233, 2131230881),
    NEWBiE(2131755228, 2131230938);
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int iconResId;
    private final int titleResId;

    /**
     * Title comes first and icon second. Swapping them would still compile but would pass an icon
     * id where a title string id is read.
     */
    private MoreType(int titleResId, int iconResId) {
        this.titleResId = titleResId;
        this.iconResId = iconResId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }
}

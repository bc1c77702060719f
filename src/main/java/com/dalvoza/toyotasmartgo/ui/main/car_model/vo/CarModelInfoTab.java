/*
 * The fixed set of car-model info tabs, each carrying the string resource id of its title.
 * getEntries exposes the constants in declaration order, as a list built once when the enum loads.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.vo;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum CarModelInfoTab {
    INFORMATION(2131755220),
    PROOF(2131755240),
    VIDEO(2131755249),
    EVALUATE(2131755211),
    GALLERY(2131755216),
    PERFORMANCE(2131755234),
    SPEC(2131755243),
    DISCOUNT(2131755209),
    SITE(2131755241),
    CHARGE(2131755188),
    CONTACT(2131755198),
    MORE(2131755222);
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int titleResId;

    private CarModelInfoTab(int titleResId) {
        this.titleResId = titleResId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }
}

package com.dalvoza.toyotasmartgo.ui.main.car_model.vo;

import com.bumptech.glide.f_2;

import i6.a_2;

/**
 * Each tab holds its title string resource id. Reordering constants changes ordinals and the order
 * of values().
 */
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
    
    private static final a_2 $ENTRIES = f_2.i(values());
    private final int titleResId;

    private CarModelInfoTab(int titleResId) {
        this.titleResId = titleResId;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }
}

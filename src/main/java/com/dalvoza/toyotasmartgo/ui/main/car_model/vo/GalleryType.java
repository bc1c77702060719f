package com.dalvoza.toyotasmartgo.ui.main.car_model.vo;

import com.bumptech.glide.f_2;

import i6.a_2;

/**
 * Each constant holds the string resource id of its title.
 */
public enum GalleryType {
    EXTERIOR(2131755217),
    INTERIOR(2131755218);
    
    private static final a_2 $ENTRIES = f_2.i(values());
    private final int titleResId;

    private GalleryType(int titleResId) {
        this.titleResId = titleResId;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }
}

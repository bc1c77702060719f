package com.dalvoza.toyotasmartgo.ui.main.home.advertisement.dialog;

import com.bumptech.glide.f_2;

import enums.EnumEntries;

public enum RatingDialogStage {
    RATING,
    FEEDBACK,
    THANKS;

    /**
     * Built once from values(), so getEntries() hands back the same object on every call.
     */
    private static final EnumEntries $ENTRIES = f_2.i(values());

    public static EnumEntries<RatingDialogStage> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Three constants in fixed declaration order, RATING, FEEDBACK then THANKS, with their entries
 * exposed as a list for iteration.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.advertisement.dialog;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RatingDialogStage {
    RATING,
    FEEDBACK,
    THANKS;

    /**
     * Built once from values() when the class loads, so getEntries returns the same list on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RatingDialogStage> getEntries() {
        return $ENTRIES;
    }
}

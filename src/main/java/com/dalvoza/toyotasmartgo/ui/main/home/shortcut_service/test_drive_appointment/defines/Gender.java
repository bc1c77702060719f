/*
 * Defines two gender options, each holding a lowercase code string and a Chinese display label,
 * both read through the getters.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Gender {

    MALE("male", "先生"),
    FEMALE("female", "小姐");

    private static final EnumEntries $ENTRIES;
    private final String code;
    private final String chineseName;

    static {
        EnumEntries entries;
        entries = EnumEntriesKt.enumEntries(values());
        $ENTRIES = entries;
    }

    Gender(String code, String chineseName) {
        this.code = code;
        this.chineseName = chineseName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getChineseName() {
        return chineseName;
    }

    public final String getCode() {
        return code;
    }
}

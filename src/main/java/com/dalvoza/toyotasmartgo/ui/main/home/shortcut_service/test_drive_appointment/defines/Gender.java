package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines;

import com.bumptech.glide.f_2;

import enums.EnumEntryList;

public enum Gender {

    /**
     * The first value is the lowercase code and the second is the display label.
     */
    MALE("male", "先生"),
    FEMALE("female", "小姐");

    private static final EnumEntryList $ENTRIES;
    private final String code;
    private final String chineseName;

    static {
        EnumEntryList entries;
        // Built in the static block, after both constants are created.
        entries = f_2.i(values());
        $ENTRIES = entries;
    }

    Gender(String code, String chineseName) {
        this.code = code;
        this.chineseName = chineseName;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getChineseName() {
        return chineseName;
    }

    public final String getCode() {
        return code;
    }
}

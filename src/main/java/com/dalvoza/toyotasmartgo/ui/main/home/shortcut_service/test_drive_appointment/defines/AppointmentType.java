package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines;

import com.bumptech.glide.f_2;

import enums.EnumEntryList;

public enum AppointmentType {

    TEST_DRIVE,
    INSTANT;

    /**
     * Built once from values(), so the list keeps declaration order.
     */
    private static final EnumEntryList $ENTRIES = f_2.i(values());

    public static EnumEntryList getEntries() {
        return AppointmentType.$ENTRIES;
    }
}

/*
 * Lists the two appointment kinds, TEST_DRIVE and INSTANT, with no data attached to either
 * constant.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AppointmentType {

    TEST_DRIVE,
    INSTANT;

    /**
     * Built once from values() when the class loads; getEntries returns this same list on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return AppointmentType.$ENTRIES;
    }
}

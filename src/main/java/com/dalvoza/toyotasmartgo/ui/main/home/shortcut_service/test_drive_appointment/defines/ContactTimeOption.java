/*
 * Enumerates four contact time windows, each pairing a code string with a display range read
 * through the getters.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ContactTimeOption {
    /**
     * Codes run "0" to "3" in declaration order, matching each constant's ordinal. The ranges run
     * back to back from 8:00 to 20:00, each window ending where the next starts.
     */
    PERIOD_A("0", "8:00-12:00"),
    PERIOD_B("1", "12:00-15:00"),
    PERIOD_C("2", "15:00-18:00"),
    PERIOD_D("3", "18:00-20:00");
    
    private static final EnumEntries $ENTRIES;
    private final String code;
    private final String timeRange;

    static {
        EnumEntries entries;
        entries = EnumEntriesKt.enumEntries(values());
        $ENTRIES = entries;
    }

    ContactTimeOption(String code, String timeRange) {
        this.code = code;
        this.timeRange = timeRange;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return code;
    }

    public final String getTimeRange() {
        return timeRange;
    }
}

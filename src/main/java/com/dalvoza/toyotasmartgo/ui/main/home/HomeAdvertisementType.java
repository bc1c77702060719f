/*
 * The two kinds of home advertisement. entries wraps values() once, when the class loads.
 */
package com.dalvoza.toyotasmartgo.ui.main.home;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum HomeAdvertisementType {
    link,
    surveycake;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}

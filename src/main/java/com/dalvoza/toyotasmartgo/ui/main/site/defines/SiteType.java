/*
 * Lists the three site kinds, each with a fixed integer id from 0 to 2 that getId exposes.
 * getEntries returns the entries list built once from values().
 */
package com.dalvoza.toyotasmartgo.ui.main.site.defines;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SiteType {
    EXHIBITION(0),
    MAINTENANCE(1),
    BZ4X_EXHIBITION(2);
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int id;

    private SiteType(int id) {
        this.id = id;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return this.id;
    }
}

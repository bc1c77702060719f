/*
 * Two display modes, list and map, with getEntries returning the entry list built once from
 * values().
 */
package com.dalvoza.toyotasmartgo.ui.main.site.defines;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SiteViewMode {
    LIST_MODE,
    MAP_MODE;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

/*
 * Lists the two web-view kinds. getEntries returns a Kotlin EnumEntries view of values that is
 * built once, when the class loads.
 */
package com.dalvoza.toyotasmartgo.ui.web_view;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum WebviewType {
    Mayday,
    PRIVACY_POLICY;
    
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    
    WebviewType() {
    }
    
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

package com.dalvoza.toyotasmartgo.ui.web_view;

import com.bumptech.glide.f_2;

import enums.EnumEntries;

public enum WebviewType {
    Mayday,
    PRIVACY_POLICY;
    
    /**
     * Built once from values() when the enum loads; getEntries() returns this same object every
     * time.
     */
    private static final EnumEntries ENTRIES = f_2.i(values());
    
    WebviewType() {
    }
    
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

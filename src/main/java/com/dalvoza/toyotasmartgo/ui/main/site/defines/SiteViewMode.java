package com.dalvoza.toyotasmartgo.ui.main.site.defines;

import com.bumptech.glide.f_2;

import i6.a_2;

public enum SiteViewMode {
    LIST_MODE,
    MAP_MODE;
    
    /**
     * Built once from values() when the class is initialised.
     */
    private static final a_2 $ENTRIES = f_2.i(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}

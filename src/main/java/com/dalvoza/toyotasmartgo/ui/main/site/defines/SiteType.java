package com.dalvoza.toyotasmartgo.ui.main.site.defines;

import com.bumptech.glide.f_2;

import i6.a_2;

/**
 * Each constant has an explicit id (0–2). It equals the ordinal now, but reordering the constants
 * changes the ordinal and not the id.
 */
public enum SiteType {
    EXHIBITION(0),
    MAINTENANCE(1),
    BZ4X_EXHIBITION(2);
    
    private static final a_2 $ENTRIES = f_2.i(values());
    private final int id;

    private SiteType(int id) {
        this.id = id;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return this.id;
    }
}

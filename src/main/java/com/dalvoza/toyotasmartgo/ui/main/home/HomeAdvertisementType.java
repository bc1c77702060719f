package com.dalvoza.toyotasmartgo.ui.main.home;

import com.bumptech.glide.f_2;

import enums.EntryList;

/**
 * The constant names stay lowercase. Renaming one changes what name() and valueOf() give.
 */
public enum HomeAdvertisementType {
    link,
    surveycake;

    private static final EntryList entries = f_2.i(values());

    public static EntryList getEntries() {
        return entries;
    }
}

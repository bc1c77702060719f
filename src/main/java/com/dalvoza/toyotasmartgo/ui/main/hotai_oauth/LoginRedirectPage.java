/*
 * Names the pages a login can send the user back to, with a cached entries list built once from
 * values().
 */
package com.dalvoza.toyotasmartgo.ui.main.hotai_oauth;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LoginRedirectPage {
    Home,
    OrderCarAppointment,
    TestDriveAppointment,
    MaydayAd,
    FavoriteCar,
    CarModelInfo,
    ;

    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}

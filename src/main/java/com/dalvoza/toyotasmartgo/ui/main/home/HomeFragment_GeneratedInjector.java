/*
 * Contract the component implements to inject HomeFragment's fields.
 */
package com.dalvoza.toyotasmartgo.ui.main.home;

public interface HomeFragment_GeneratedInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}

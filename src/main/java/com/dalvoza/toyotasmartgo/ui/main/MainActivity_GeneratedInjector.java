/*
 * Declares the one method the activity component uses to fill MainActivity's injected members.
 */
package com.dalvoza.toyotasmartgo.ui.main;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}

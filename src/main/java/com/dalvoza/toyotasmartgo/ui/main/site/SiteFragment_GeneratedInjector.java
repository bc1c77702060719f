package com.dalvoza.toyotasmartgo.ui.main.site;

/**
 * Whatever generatedComponent() returns must implement this, or the cast in inject() fails.
 */
public interface SiteFragment_GeneratedInjector {
    void injectSiteFragment(SiteFragment fragment);
}

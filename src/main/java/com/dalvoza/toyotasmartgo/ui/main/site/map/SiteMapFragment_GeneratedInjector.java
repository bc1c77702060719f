/*
 * Interface the fragment's component is cast to, so that it can inject a SiteMapFragment.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.map;

public interface SiteMapFragment_GeneratedInjector {
    void injectSiteMapFragment(SiteMapFragment siteMapFragment);
}

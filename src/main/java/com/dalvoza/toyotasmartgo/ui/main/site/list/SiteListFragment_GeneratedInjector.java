/*
 * Interface the fragment's component is cast to, so that it can inject a SiteListFragment.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.list;

public interface SiteListFragment_GeneratedInjector {
    void injectSiteListFragment(SiteListFragment siteListFragment);
}

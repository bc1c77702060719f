/*
 * Injector contract that the generated component is cast to when the site info activity is
 * injected.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.info;

public interface SiteInfoActivity_GeneratedInjector {
    void injectSiteInfoActivity(SiteInfoActivity siteInfoActivity);
}

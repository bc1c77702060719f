/*
 * Lifecycle observer that routes each changed value, together with its UnaryInvoker target, to one
 * of several static handlers chosen by selector. A single class thus serves observers in the site
 * list, site map, terms view and web view classes. The selector is fixed at construction, so one
 * instance always calls the same handler.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.list;

import androidx.lifecycle.Observer;

import com.dalvoza.toyotasmartgo.ui.main.site.map.SiteMapFragment;
import com.dalvoza.toyotasmartgo.ui.main.site.map.SiteMapViewModel;
import com.dalvoza.toyotasmartgo.ui.main.terms.TermsViewActivity;
import com.dalvoza.toyotasmartgo.ui.web_view.GrWebviewActivity;

import app.functions.UnaryInvoker;

public final class SwitchObserver implements Observer {
    /**
     * Chooses the handler for every change; it cannot be changed after construction.
     */
    public final int selector;
    public final UnaryInvoker target;

    public SwitchObserver(int selector, UnaryInvoker target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        UnaryInvoker target = this.target;
        // Values 0 to 9 each map to one handler; any other selector, such as 10 or -1, falls to
        // the default and goes to GrWebviewActivity.invokeFunction. The value and the target are
        // passed on unchanged.
        switch (this.selector) {
            case 0:
                SiteListFragment.forwardObservedValue(obj, target);
                return;
            case 1:
                SiteListFragment.forwardObservedState(obj, target);
                return;
            case 2:
                SiteListViewModel.dispatchSiteDataChange(obj, target);
                return;
            case 3:
                SiteMapFragment.forwardSiteData(obj, target);
                return;
            case 4:
                SiteMapFragment.forwardDisplaySites(obj, target);
                return;
            case 5:
                SiteMapFragment.observeUserLocation(obj, target);
                return;
            case 6:
                SiteMapFragment.observeSiteType(obj, target);
                return;
            case 7:
                SiteMapFragment.observeSiteKeyword(obj, target);
                return;
            case 8:
                SiteMapViewModel.invokeListener(obj, target);
                return;
            case 9:
                TermsViewActivity.invokeOnChanged(obj, target);
                return;
            default:
                GrWebviewActivity.invokeFunction(obj, target);
                return;
        }
    }
}

/*
 * A single click listener class serves four click targets on the site info screen. The int mode
 * set at construction picks which static handler onClick forwards to, and that handler receives
 * the stored target and payload plus the clicked view. All fields are final, so a listener's
 * behaviour is fixed once it is built.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.info;

import app.ui.binding.SiteInfoBinding;

import android.view.View;

import com.dalvoza.toyotasmartgo.domain.entity.location_announcement.GetLocationAnnouncementEntity;

public final class ClickDispatchListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    public ClickDispatchListener(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Shortcut for mode 3, which takes the default branch. Payload holds the binding and target
     * holds the activity, matching the casts in that branch.
     */
    public ClickDispatchListener(SiteInfoActivity siteInfoActivity, SiteInfoBinding siteInfoBinding) {
        this.mode = 3;
        this.payload = siteInfoBinding;
        this.target = siteInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        Object payload = this.payload;
        // mode selects the handler; target and payload are cast to what that handler expects
        switch (mode) {
            case 0:
                SiteInfoActivity$initView$3.onAnnouncementClick((SiteInfoActivity) target, (GetLocationAnnouncementEntity) payload, view);
                return;
            case 1:
                SalespersonListAdapter.ViewHolder.onItemClick((SalespersonListAdapter) target, (SalespersonListAdapter.ViewHolder) payload, view);
                return;
            case 2:
                ShowCarListAdapter.ViewHolder.onItemClick((ShowCarListAdapter) target, (ShowCarListAdapter.ViewHolder) payload, view);
                return;
            // Any mode other than 0, 1 or 2 lands here, so target must be the activity and payload
            // the binding, or the casts throw ClassCastException.
            default:
                SiteInfoActivity.onViewClick((SiteInfoBinding) payload, (SiteInfoActivity) target, view);
                return;
        }
    }
}

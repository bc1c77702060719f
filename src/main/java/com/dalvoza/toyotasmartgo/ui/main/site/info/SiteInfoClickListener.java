/*
 * Click listener bound to one activity and one site. It forwards the clicked view to one of two
 * static site handlers, chosen by mode.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.info;

import android.view.View;

import com.dalvoza.toyotasmartgo.ui.main.site.defines.SiteVo;

public final class SiteInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final SiteInfoActivity activity;
    public final SiteVo site;

    public SiteInfoClickListener(SiteInfoActivity siteInfoActivity, SiteVo siteVo, int mode) {
        this.mode = mode;
        this.activity = siteInfoActivity;
        this.site = siteVo;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SiteVo siteVo = this.site;
        SiteInfoActivity siteInfoActivity = this.activity;
        // mode selects which of the two site actions handles the click
        switch (mode) {
            case 0:
                SiteInfoActivity$initView$1$5.onPrimaryClick(siteInfoActivity, siteVo, view);
                return;
            // Every mode other than 0 goes to the secondary handler, so values such as 1 and 5
            // behave the same.
            default:
                SiteInfoActivity$initView$1$5.onSecondaryClick(siteInfoActivity, siteVo, view);
                return;
        }
    }
}

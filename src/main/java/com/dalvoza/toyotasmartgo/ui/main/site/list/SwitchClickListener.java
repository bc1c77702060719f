/*
 * One click-listener class that picks its handler by selector, so a single type serves both the
 * announcement link and the site-list rows.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.list;

import android.view.View;

import com.dalvoza.toyotasmartgo.domain.entity.location_announcement.GetLocationAnnouncementEntity;

public final class SwitchClickListener implements View.OnClickListener {
    public final int selector;
    public final Object owner;
    public final Object item;

    public SwitchClickListener(int selector, Object owner, Object item) {
        this.selector = selector;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Object item = this.item;
        Object owner = this.owner;
        // Selector 0 needs owner to be a SiteListFragment and item a
        // GetLocationAnnouncementEntity; any other value needs a SiteListAdapter and its
        // ViewHolder, otherwise the casts throw ClassCastException.
        switch (this.selector) {
            case 0:
                SiteListFragment$initView$1$6.openAnnouncementLink((SiteListFragment)owner, (GetLocationAnnouncementEntity)item, v);
                return;
            default:
                SiteListAdapter.ViewHolder.onItemClick((SiteListAdapter)owner, (SiteListAdapter.ViewHolder)item, v);
                return;
        }
    }
}

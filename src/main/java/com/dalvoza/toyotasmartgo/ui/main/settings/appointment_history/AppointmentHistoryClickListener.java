/*
 * Click listener shared by two screens. Index 0 calls onMapLinkClick with an appointment entity
 * and AppointmentHistoryActivity. Any other index calls the list adapter's onItemClicked with the
 * adapter and a view holder.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history;

import android.view.View;

import com.dalvoza.toyotasmartgo.domain.entity.appointment_history.AppointmentHistoryInfoEntity;

/** Forwards a click to the handler selected by {@code actionIndex}. */
public final class AppointmentHistoryClickListener implements View.OnClickListener {
    public final int actionIndex;
    /**
     * Its type depends on actionIndex: an AppointmentHistoryInfoEntity for 0, otherwise an
     * AppointmentHistoryListAdapter.
     */
    public final Object privateMember;
    /**
     * An AppointmentHistoryActivity for index 0, otherwise the adapter's ViewHolder; objects that
     * do not match the index throw ClassCastException at click time.
     */
    public final Object owner;

    public AppointmentHistoryClickListener(int actionIndex, Object privateMember, Object owner) {
        this.actionIndex = actionIndex;
        this.privateMember = privateMember;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int actionIndex = this.actionIndex;
        Object owner = this.owner;
        Object privateMember = this.privateMember;
        switch (actionIndex) {
            case 0:
                AppointmentHistoryActivity$initView$1$1.onMapLinkClick(((AppointmentHistoryInfoEntity) privateMember), (AppointmentHistoryActivity) owner, it);
                return;
            // Every index but 0, for example 1 or -1, takes this branch.
            default:
                AppointmentHistoryListAdapter.ViewHolder.onItemClicked(((AppointmentHistoryListAdapter) privateMember), (AppointmentHistoryListAdapter.ViewHolder) owner, it);
                return;
        }
    }
}

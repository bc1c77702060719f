/*
 * Click listener that calls one of fifteen static SettingsFragment handlers, picked by an index
 * fixed at construction, and passes each the fragment and the clicked view.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings;

import android.view.View;

/** Forwards a click to the {@link SettingsFragment} handler selected by {@code actionIndex}. */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Values 0 to 13 pick the matching case below; any other value, negative ones included,
     * reaches onQaClick.
     */
    public final int actionIndex;
    /**
     * Passed as the first argument to whichever handler runs; the listener holds this reference
     * for as long as it is kept by a view.
     */
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both fields are final, so every click on one listener calls the same handler.
        int actionIndex = this.actionIndex;
        SettingsFragment owner = this.fragment;
        switch (actionIndex) {
            case 0:
                SettingsFragment.onAccountClick(owner, view);
                return;
            case 1:
                SettingsFragment.onMemberBenefitsClick(owner, view);
                return;
            case 2:
                SettingsFragment.onAppTermsClick(owner, view);
                return;
            case 3:
                SettingsFragment.onAppPrivacyClick(owner, view);
                return;
            case 4:
                SettingsFragment.onLogoutOrLoginClick(owner, view);
                return;
            case 5:
                SettingsFragment.onOpenUrlClick(owner, view);
                return;
            case 6:
                SettingsFragment.onNotificationClick(owner, view);
                return;
            case 7:
                SettingsFragment.onPaymentClick(owner, view);
                return;
            case 8:
                SettingsFragment.onFavoriteCarClick(owner, view);
                return;
            case 9:
                SettingsFragment.onAppointmentClick(owner, view);
                return;
            case 10:
                SettingsFragment.onCustomerServiceClick(owner, view);
                return;
            case 11:
                SettingsFragment.onAppIntroClick(owner, view);
                return;
            case 12:
                SettingsFragment.onExchangeClick(owner, view);
                return;
            case 13:
                SettingsFragment.onHtGroupsClick(owner, view);
                return;

            // Index 14 and every out-of-range value end here; for example, actionIndex 20 calls
            // onQaClick.
            default:
                SettingsFragment.onQaClick(owner, view);
                return;
        }
    }
}

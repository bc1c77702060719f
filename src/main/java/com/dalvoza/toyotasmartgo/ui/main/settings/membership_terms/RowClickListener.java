/*
 * Click listener bound to a stored kind value that routes each click to one of two static handlers
 * on MembershipTermsListActivity, passing along the stored activity, the stored container and the
 * clicked view.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms;

import android.view.View;
import android.widget.LinearLayout;

public final class RowClickListener implements View.OnClickListener {

    /**
     * Selects the handler: 0 goes to onBenefitsTermsClick, and every other value, such as 1 or -1,
     * goes to onPrivacyTermsClick.
     */
    public final int kind;

    public final MembershipTermsListActivity activity;

    public final LinearLayout container;

    public RowClickListener(MembershipTermsListActivity membershipTermsListActivity, LinearLayout linearLayout, int kind) {
        this.kind = kind;
        this.activity = membershipTermsListActivity;
        this.container = linearLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        int kind = this.kind;
        LinearLayout linearLayout = this.container;
        MembershipTermsListActivity membershipTermsListActivity = this.activity;
        switch (kind) {
            case 0:
                MembershipTermsListActivity.onBenefitsTermsClick(membershipTermsListActivity, linearLayout, view);
                return;
            // Any kind other than 0 lands here.
            default:
                MembershipTermsListActivity.onPrivacyTermsClick(membershipTermsListActivity, linearLayout, view);
                return;
        }
    }
}

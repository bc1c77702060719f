/*
 * Lets inject populate a MembershipTermsListActivity's fields through the activity component.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms;

public interface MembershipTermsListActivity_GeneratedInjector {
    void injectMembershipTermsListActivity(MembershipTermsListActivity membershipTermsListActivity);
}

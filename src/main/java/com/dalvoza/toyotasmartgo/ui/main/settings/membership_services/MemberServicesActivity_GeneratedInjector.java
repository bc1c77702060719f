/*
 * Lets inject fill a MemberServicesActivity's fields through the activity component.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.membership_services;

public interface MemberServicesActivity_GeneratedInjector {
    void injectMemberServicesActivity(MemberServicesActivity memberServicesActivity);
}

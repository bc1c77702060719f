/*
 * Stand-in for the Huawei install-referrer SDK's listener type (not served by the registries here). The Branch
 * SDK's Huawei referrer class implements it; the JVM that hosts Robolectric verifies that class when Branch
 * starts its session and needs the type to exist (a device does not). Branch calls Huawei's client only when
 * the SDK is present, and it is not, so nothing calls these methods.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}

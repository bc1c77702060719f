/*
 * Implements the Huawei install-referrer state listener with empty methods, so both setup results
 * and disconnections are ignored.
 */
package referrer.identifiers;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;

public final class HuaweiInstallReferrerListener implements InstallReferrerStateListener {
    @Override
    public final void onInstallReferrerSetupFinished(int response) {
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}

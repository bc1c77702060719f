/*
 * Implements the MIUI apps-referrer state listener with empty callbacks, so setup results and
 * service disconnections have no effect.
 */
package referrer.identifiers;

import com.miui.referrer.api.GetAppsReferrerStateListener;

public final class MiuiReferrerListener implements GetAppsReferrerStateListener {
    @Override
    public final void onGetAppsReferrerSetupFinished(int responseCode) {
    }

    @Override
    public final void onGetAppsReferrerServiceDisconnected() {
    }
}

/*
 * Switches tracking on or off and persists the choice. Turning it off drops queued requests,
 * overwrites each stored session, identity, referrer and link value with one constant string, and
 * empties the JSON data and in-memory link data. Turning it on builds and registers an init
 * request with a new listener. Asking for the current state again returns early with no work.
 */
package tracking;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import logging.ObservableWrapper;
import mediator.LoanTabMediatorListener;

public final class TrackingController {
    /**
     * In-memory copy of the last state passed in; it starts false, so a first call with false does
     * nothing, not even the preference write.
     */
    public boolean trackingDisabled;

    public final void disableTracking(final Context context, boolean disableTracking) {
        ObservableWrapper.logDebug("disableTracking context: " + context + 
            " disableTracking: " + disableTracking + " callback: " + null);

        if (trackingDisabled == disableTracking) {
            return;
        }

        trackingDisabled = disableTracking;
        // The preference is written before any clearing, so the stored state matches the flag even
        // if a later step throws.
        PreferenceStore.getInstance(context).editor.putBoolean(
            "bnc_tracking_state", disableTracking
        ).apply();

        if (disableTracking) {
            ObservableWrapper.logDebug("Tracking disabled. Clearing all pending requests");
            TrackingClient.getInstance().requestQueue.clear();
            PreferenceStore prefs = PreferenceStore.getInstance(context);
            prefs.setString(
                "bnc_session_id", "bnc_no_value"
            );
            prefs.setUserIdentity("bnc_no_value");
            prefs.setString(
                "bnc_link_click_identifier", "bnc_no_value"
            );
            prefs.setString(
                "bnc_app_link", "bnc_no_value"
            );
            prefs.setString(
                "bnc_install_referrer", "bnc_no_value"
            );
            prefs.setString(
                "bnc_google_play_install_referrer_extras", "bnc_no_value"
            );
            // The tested literal is non-empty, so this branch always runs and the app store source
            // is reset like the other values.
            if (!TextUtils.isEmpty("bnc_no_value")) {
                prefs.setString("bnc_app_store_source", "bnc_no_value");
            }
            prefs.setString(
                "bnc_google_search_install_identifier", "bnc_no_value"
            );
            prefs.setSearchReferrer("bnc_no_value");
            prefs.setString(
                "bnc_external_intent_uri", "bnc_no_value"
            );
            prefs.setString(
                "bnc_external_intent_extra", "bnc_no_value"
            );
            prefs.setExternalReferrer("bnc_no_value");
            prefs.setString(
                "bnc_anon_id", "bnc_no_value"
            );
            JSONObject jsonObject = new JSONObject();
            // An empty JSONObject replaces the stored JSON data instead of the constant string
            // used for the other values.
            prefs.setJsonData(jsonObject);

            // Link data held in memory on the client is emptied as well, in addition to the
            // persisted values.
            TrackingClient.getInstance().state.linkData.entries.clear();
        } else {
            ObservableWrapper.logDebug("Tracking enabled. Registering app init");
            LoanTabMediatorListener savedCallback = new LoanTabMediatorListener(26, null);

            ObservableWrapper.logDebug(
                "onTrackingEnabled callback: " + savedCallback
            );

            TrackingClient branch = TrackingClient.getInstance();

            // When getInstance returns null, enabling only updates the flag and the preference,
            // and no init request is registered.
            if (branch != null) {
                InstallListener installRequestCallback = branch.buildInitRequest(
                    savedCallback, true
                );

                branch.registerInitRequest(installRequestCallback, false);
            }
        }
    }
}

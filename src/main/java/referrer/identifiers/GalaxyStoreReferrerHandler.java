/*
 * Completes a referrer deferred from the Galaxy Store install-referrer setup callback. On response
 * 0, it reads timestamps and the referrer string from the bound service's bundle into an
 * InstallReferrerResult; any other code, or any failure, completes with null. Every path of
 * onSetupFinished then sets the binding state to 3 and unbinds. completeWithNull completes with
 * null only when the job is already in CancelledState. The fields must really be a
 * ReferrerCompletable and a ReferrerJob, since both are cast.
 */
package referrer.identifiers;

import android.os.BaseBundle;

import app.install.referrer.InstallReferrerResult;

import com.bumptech.glide.f_2;

import com.google.firebase.messaging.p_2;

import services.ServiceConnectionImpl;

import logging.ObservableWrapper;

import binding.ServiceBinding;

import tracking.ReferrerTokenType;

import jobs.CancelledState;
import jobs.ReferrerCompletable;
import jobs.ReferrerDeferred;
import jobs.ReferrerJob;

public final class GalaxyStoreReferrerHandler {
    public final ReferrerDeferred referrerClient;
    public final ServiceBinding connection;

    public GalaxyStoreReferrerHandler(ReferrerCompletable referrerCompletable, ServiceBinding serviceBinding) {
        this.referrerClient = referrerCompletable;
        this.connection = serviceBinding;
    }

    public final void completeWithNull() {
        ReferrerDeferred referrerDeferred = this.referrerClient;
        // If the job is in any state other than CancelledState, this call does nothing.
        if (((ReferrerJob) this.referrerClient).getState() instanceof CancelledState) {
            ((ReferrerCompletable) referrerDeferred).complete(null);
        }
    }

    public final void onSetupFinished(int responseCode) {
        ObservableWrapper.logInfo("getSamsungGalaxyStoreReferrerDetails onInstallReferrerSetupFinished response code: " + responseCode);
        ServiceBinding serviceBinding = this.connection;
        ReferrerDeferred referrerDeferred = this.referrerClient;
        InstallReferrerResult installReferrerResult = null;
        if (responseCode == 0) {
            try {
                // Reading needs state 2 together with a non-null service and connection; anything
                // else throws, the catch below takes it, and the result stays null.
                if (serviceBinding.state == 2 && serviceBinding.service != null && serviceBinding.serviceConnection != null) {
                    p_2 messageBundleHolder = ((ServiceConnectionImpl) serviceBinding.serviceConnection).referrerDetails;
                    ReferrerTokenType referrerTokenType = ReferrerTokenType.RandomizedBundleToken;
                    BaseBundle baseBundle = messageBundleHolder.a;
                    // Both timestamps use integer division by 1000, which drops the remainder:
                    // 12345 becomes 12.
                    long installBeginTimestamp = baseBundle.getLong("install_begin_timestamp") / 1000;
                    String string = baseBundle.getString("install_referrer");
                    installReferrerResult = new InstallReferrerResult("GalaxyStore", installBeginTimestamp, string, baseBundle.getLong("referrer_click_timestamp") / 1000, null, null, true);
                } else {
                    throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
                }
            } catch (Exception e) {
                // The exception is only logged, so the deferred is still completed, with null, and
                // waiting callers are not left pending.
                ObservableWrapper.logError("Caught getSamsungGalaxyStoreReferrerDetails exception: " + e);
            }
            ((ReferrerCompletable) referrerDeferred).complete(installReferrerResult);
        } else {
            ObservableWrapper.logWarning("Caught getSamsungGalaxyStoreReferrerDetails response code: " + responseCode);
            ((ReferrerCompletable) referrerDeferred).complete(null);
        }

        // The teardown runs after completion on every branch, and nulling serviceConnection makes
        // a later pass skip unbindService.
        serviceBinding.state = 3;
        if (serviceBinding.serviceConnection != null) {
            f_2.u("Unbinding from service.");
            serviceBinding.context.unbindService(serviceBinding.serviceConnection);
            serviceBinding.serviceConnection = null;
        }
        serviceBinding.service = null;
    }
}

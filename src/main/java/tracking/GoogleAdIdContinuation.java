/*
 * Receives the result of a Google Play advertising-id lookup as a resume callback. It stores the
 * id and the limit-tracking flag in the shared holder, then releases the waiting continuation. The
 * holder fields are written before the release call, so the values are set by the time release
 * runs.
 */
package tracking;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import async.EmptyResumeContext;
import async.ResumeContext;
import async.ResumeHandler;
import client.ApiClientHolder;
import logging.ObservableWrapper;

public final class GoogleAdIdContinuation implements ResumeHandler {

    public final AdIdHolder adIdHolder;

    public final ApiClientHolder continuation;

    public GoogleAdIdContinuation(
        DeviceAdIdHolder adIdHolder, ApiClientHolder continuation
    ) {
        this.adIdHolder = adIdHolder;
        this.continuation = continuation;
    }

    @Override
    public final ResumeContext getContext() {
        return EmptyResumeContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
        AdIdHolder adIdHolder = this.adIdHolder;
        ApiClientHolder continuation = this.continuation;

        // A null result means no info arrived: the holder is left untouched and the waiter is only
        // released.
        if (result == null) {

            if (continuation != null) {
                continuation.release();
            }
        } else {

            try {
                AdvertisingIdClient.Info adInfo = (AdvertisingIdClient.Info) result;

                int limitAdTracking = adInfo.isLimitAdTrackingEnabled() ? 1 : 0;
                // The id is kept only when tracking is not limited; for example, limiting turned
                // on stores flag 1 and a null id.
                String id = limitAdTracking == 0 ? adInfo.getId() : null;
                adIdHolder.limitedTracking = limitAdTracking;
                adIdHolder.adIdString = id;
            } catch (Exception e) {
                // A result of another type fails the cast and lands here, leaving the holder with
                // its previous values.
                ObservableWrapper.logError("Error in continuation: " + e);
            } finally {
                // The waiting caller is released exactly once, whatever the outcome.
                if (continuation != null) {
                    continuation.release();
                }
            }
        }
    }
}

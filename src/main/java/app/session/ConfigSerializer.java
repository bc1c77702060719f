/*
 * Builds a JSON snapshot of session settings read from the shared tracking session's preferences,
 * and also supplies fixed, non-pooling implementations of bitmap recycling, cache key updating and
 * several reflective helper hooks. Serialization never passes an Exception subclass to its caller:
 * a missing session or missing preferences map to defaults, and any error logs a message and
 * returns an empty object.
 */
package app.session;

import adapters.DefaultAdapterFactory;

import android.graphics.Bitmap;

import bitmap.BitmapRecycler;

import cache.KeyUpdater;

import com.airbnb.epoxy.CallbackExecutor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

import logging.ObservableWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import utils.ComparisonUtils;

public class ConfigSerializer implements BitmapRecycler, KeyUpdater {
    public static JSONObject serializeConfig() {
        try {
            JSONObject jO = new JSONObject();
            
            // Branch configuration flags
            tracking.TrackingSession sessionBuilder = tracking.TrackingSession.getInstance();
            // Each flag re-fetches the singleton and reads false when the session or its
            // preferences are absent, so a missing session yields all-false flags rather than an
            // error.
            boolean expectDelayedSessionInitialization = sessionBuilder != null && sessionBuilder.preferences != null && 
                sessionBuilder.preferences.getBoolean("bnc_delayed_session_init_used");
            jO.put("expectDelayedSessionInitialization", expectDelayedSessionInitialization);
            jO.put("testMode", ComparisonUtils.testMode);
            
            tracking.TrackingSession sessionBuilder2 = tracking.TrackingSession.getInstance();
            boolean instantDeepLinkingEnabled = sessionBuilder2 != null && sessionBuilder2.preferences != null && 
                sessionBuilder2.preferences.getBoolean("bnc_instant_deep_linking_enabled");
            jO.put("instantDeepLinkingEnabled", instantDeepLinkingEnabled);
            
            tracking.TrackingSession sessionBuilder3 = tracking.TrackingSession.getInstance();
            boolean deferInitForPluginRuntime = sessionBuilder3 != null && sessionBuilder3.preferences != null && 
                sessionBuilder3.preferences.getBoolean("bnc_defer_init_for_plugin_runtime");
            jO.put("deferInitForPluginRuntime", deferInitForPluginRuntime);
            
            // Branch key source
            tracking.TrackingSession sessionBuilder4 = tracking.TrackingSession.getInstance();
            String branchKeySource = (sessionBuilder4 != null && sessionBuilder4.preferences != null) ? 
                sessionBuilder4.preferences.getString("bnc_branch_key_source") : null;
            // A missing session, missing preferences or an unset key all end up reported as
            // "unknown".
            jO.put("branch_key_source", branchKeySource != null ? branchKeySource : "unknown");
            
            // Fallback is reported when the key source is "branchKey"
            tracking.TrackingSession sessionBuilder5 = tracking.TrackingSession.getInstance();
            String branchKeySourceInfo = (sessionBuilder5 != null && sessionBuilder5.preferences != null) ? 
                sessionBuilder5.preferences.getString("bnc_branch_key_source") : "unknown";
            // Here a missing session or missing preferences give "unknown", which never matches,
            // so the flag is false; a null stored value also compares false.
            jO.put("branch_key_fallback_used", "branchKey".equals(branchKeySourceInfo));
            
            return jO;
            
        } catch (NullPointerException e) {
            ObservableWrapper.log("Error serializing configuration - null reference: " + e.getMessage());
            return new JSONObject();
        } catch (JSONException e) {
            ObservableWrapper.log("Error serializing configuration - JSON error: " + e.getMessage());
            return new JSONObject();
        } catch (Exception e) {
            ObservableWrapper.log("Error serializing configuration - unexpected error: " + e.getMessage());
            return new JSONObject();
        }
    }

    public String parameterName(Method parameter, int idx) {
        // Labels are 1-based: index 0 gives "parameter #1".
        return "parameter #" + (idx + 1);
    }

    public boolean shouldSkip(Method m) {
        return false;
    }

    @Override
    public Bitmap obtain(int targetWidth, int targetHeight, Bitmap.Config config) {
        // Every request allocates a new bitmap, so nothing is reused between obtain and release.
        return Bitmap.createBitmap(targetWidth, targetHeight, config);
    }

    @Override
    public void release(Bitmap bitmap) {
        // Released bitmaps are recycled at once instead of being kept for later requests.
        bitmap.recycle();
    }

    @Override
    public Bitmap obtainDirty(int targetWidth, int targetHeight, Bitmap.Config config) {
        return Bitmap.createBitmap(targetWidth, targetHeight, config);
    }

    /**
     * Adds nothing to the digest, so this value has no effect on the computed key.
     */
    @Override
    public void updateDigest(byte[] keyBytes, Object value, MessageDigest digest) {
    }

    public List noTransformations() {
        return Collections.emptyList();
    }

    public List transformations(CallbackExecutor executor) {
        // Returns a one-element list holding an adapter factory bound to the given executor.
        return Collections.singletonList(new DefaultAdapterFactory(executor));
    }

    public Object invokeUnsupported(Method method, Class returnType, Object proxy, Object[] args) throws InvocationTargetException, IllegalAccessException, InstantiationException, NoSuchMethodException {
        throw new AssertionError();
    }

    /**
     * Nothing is pooled, so trimming and clearing have nothing to release.
     */
    @Override
    public void trim(int level) {
    }

    @Override
    public void clear() {
    }
}

package registration;

import app.callback.ResultCallback;
import app.dralerio.DraleRioManager;

import callback.RegisterCallback;

import android.util.Log;

import java.util.Map;

/**
 * The result of one try to send the register form: the answer goes to the register callback, a
 * failure sends the form again with one try fewer.
 */
public final class RegisterRetryHandler implements ResultCallback {
    public final DraleRioManager manager;
    public final String url;
    public final Map params;
    public final int times;
    public final String token;
    public final RegisterCallback callback;

    public RegisterRetryHandler(DraleRioManager manager, String url, Map params, int times, String token, RegisterCallback callback) {
        this.manager = manager;
        this.url = url;
        this.params = params;
        this.times = times;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String response) {
        if (callback != null) callback.onSuccess(response);
    }

    @Override
    public final void onError(int code, String message) {
        Log.w("DraleRioManager", "註冊到App主機失敗:" + code + " " + message);
        DraleRioManager.registerWithRetry(manager, url, params, times - 1, token, callback);
    }
}

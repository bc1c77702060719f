package tasks;

import app.callback.ResultCallback;
import app.dralerio.DraleRioManager;

import callback.RegisterCallback;

import endpoints.PushEndpoints;

import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;

/**
 * The device registration, one class in two roles picked by kind. Kind 13 is the task the ApiClient
 * runs: it gets an access token, then sends the register data to the push server with five tries.
 * Kind 12 takes the push server's answer: it keeps the register id and the token in the preferences
 * and the inbox store, then fetches the messages not sent yet.
 */
public final class RegisterTask implements Runnable, ResultCallback, RegisterCallback {
    public final int kind;
    public final DraleRioManager manager;
    public final SharedPreferences prefs;
    public final String regToken;
    public final HashMap<String, String> registerData;
    public final RegisterTask onDone;

    public RegisterTask(DraleRioManager manager, SharedPreferences prefs, String regToken, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.prefs = prefs;
        this.regToken = regToken;
        this.registerData = null;
        this.onDone = null;
    }

    public RegisterTask(DraleRioManager manager, HashMap<String, String> registerData, RegisterTask onDone, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.prefs = null;
        this.regToken = null;
        this.registerData = registerData;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        // Kind 13: the access token's answer comes back to onSuccess / onError.
        manager.deviceInfo.fetchUrl(this);
    }

    @Override
    public final void onSuccess(String response) {
        if (kind == 13) {
            // response is the access token.
            DraleRioManager.registerWithRetry(manager, PushEndpoints.registerUrl, registerData, 5, response, onDone);
            return;
        }
        try {
            long registerId = new JSONObject(response).getLong("RegisterId");
            prefs.edit().putLong("REG_ID", registerId).putString("FCM_TOKEN", regToken).apply();
            manager.store.saveRegister(registerId, regToken, new Date().getTime() / 1000L);
            Log.i("DraleRioManager", "註冊成功, register id:" + registerId);
            DraleRioManager.registering = false;
            manager.store.fetchNotSentMessages();
        } catch (JSONException e) {
            onFailure(-1, e.getMessage());
        }
    }

    @Override
    public final void onError(int code, String message) {
        // Kind 13: no access token, so the registration ends here.
        onDone.onFailure(code, message);
    }

    @Override
    public final void onFailure(int code, String message) {
        Log.e("DraleRioManager", "註冊失敗:" + code + " " + message);
        DraleRioManager.registering = false;
    }
}

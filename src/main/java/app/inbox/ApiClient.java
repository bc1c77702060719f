package app.inbox;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.callback.ResultCallback;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The four untyped fields get their meaning from whichever constructor built the instance. Each
 * method casts them to the types its own constructor assigned, so calling it on an instance built
 * another way may throw ClassCastException. The library roles that R8 merged into this class are kept
 * in ApiClientLibraryRoles, out of the build.
 */
public final class ApiClient {
    public Object store;
    public Object cache;
    public Object context;
    public Object options;

    public static ApiClient instance;
    public static ApiClient fallback;

    /**
     * Only the first caller's context is kept, and later arguments are ignored.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            ApiClient client = new ApiClient();
            client.store = "application/json;charset=utf-8";
            // fetchUrl compares cache by reference against the literal "". That is this same
            // interned instance, so only this initial value triggers a token request.
            client.cache = "";
            client.context = context;
            client.options = Volley.newRequestQueue(context);
            instance = client;
        }
        return instance;
    }

    public ApiClient(Object store, Object cache, Object context, Object options) {
        this.store = store;
        this.cache = cache;
        this.context = context;
        this.options = options;
    }

    /**
     * Leaves every field null; getInstance fills them in.
     */
    public ApiClient() {
        //default constructor
    }

    public final void broadcastMessage(String message) {
        Intent intent = new Intent("SSACTION_DISPLAY_MESSAGE");
        intent.putExtra("ExtraMessage", message);
        // The action and extra names must match what receivers register for.
        LocalBroadcastManager.getInstance((Context) this.context).sendBroadcast(intent);
    }

    public final String getStringByName(String name) {
        Context context1 = (Context) this.context;
        // name has the form "type/entry" and is resolved in this package. An unknown name gives
        // identifier 0, and getString(0) throws Resources.NotFoundException.
        String value = context1.getString(context1.getResources().getIdentifier(name, null, ((Context) this.context).getPackageName()));
        // The system property app.baseUrl points the push server's URLs at a server on this machine:
        // it takes the place of the scheme and host, and the path stays.
        String baseUrl = System.getProperty("app.baseUrl");
        if (baseUrl != null && name.endsWith("_server_url")) {
            value = baseUrl.replaceAll("/+$", "") + value.replaceFirst("^[a-z]+://[^/]+", "");
        }
        return value;
    }

    public final void fetchUrl(ResultCallback listener) {
        String url = (String) cache;
        // Only the interned "" from getInstance counts as unset. Any other value is the access
        // token cached by TokenCallback and is returned without a request.
        if (url != "") {
            listener.onSuccess(url);
            return;
        }
        // The resource must exist in this package, or getStringByName throws.
        url = getStringByName("string/hipushcoresdk_ids4_server_url");
        // TokenCallback kind 0 parses the token and stores it in cache for later calls.
        TokenRequest request = new TokenRequest(1, url,
                new TokenCallback(this, listener, 0),
                new ListenerHolder(listener, 0));
        ((RequestQueue) options).add(request);
    }

    // Runs a task of the SDK (such as the device registration) off the caller's thread.
    public final void submit(Runnable task) {
        new Thread(task).start();
    }
}

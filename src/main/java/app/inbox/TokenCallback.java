/*
 * A Volley success listener whose kind chooses the handling: kind 0 reads access_token from a JSON
 * reply, stores it in the client's cache field and passes it on, while every other kind passes the
 * raw reply unchanged.
 */
package app.inbox;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.ResultCallback;

import com.android.volley.Response;

public final class TokenCallback implements Response.Listener<String> {
    public final int kind;
    public final ApiClient client;
    public final ResultCallback listener;

    public TokenCallback(ApiClient client, ResultCallback listener, int kind) {
        this.kind = kind;
        this.client = client;
        this.listener = listener;
    }

    @Override // r0.m_2
    public final void onResponse(String response) {
        int kind = this.kind;
        ResultCallback listener = this.listener;
        switch (kind) {
            case 0:
                try {
                    String token = new JSONObject(response).getString("access_token");
                    // fetchUrl returns this cached token on later calls without sending another
                    // request.
                    client.cache = token;
                    listener.onSuccess(token);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not JSON or lacks access_token reports code -1 and leaves
                    // cache unchanged.
                    listener.onError(-1, e.getMessage());
                    return;
                }
            case 1:
                listener.onSuccess(response);
                return;
            default:
                listener.onSuccess(response);
                return;
        }
    }
}

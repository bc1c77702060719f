/*
 * A Volley GET string request (method code 0) that sends a bearer token with a JSON content type;
 * replies go to the given TokenCallback, failures to the ListenerHolder.
 */
package app.inbox;

import java.util.HashMap;

import com.android.volley.toolbox.StringRequest;

public final class BearerRequest extends StringRequest {
    public final String token;

    public BearerRequest(String url, TokenCallback callback, ListenerHolder listener, String token) {
        super(0, url, callback, listener);
        this.token = token;
    }

    @Override // s0.i_2
    public final HashMap getHeaders() {
        HashMap headers = new HashMap();
        headers.put("Authorization", "Bearer " + token);
        headers.put("Content-Type", "application/json");
        return headers;
    }
}
